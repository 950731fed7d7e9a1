/*
 * Small demo. main stores "hello" in the static ThreadLocal A.ss and prints it twice. Creating a
 * second A does not clear the value, because the field is static and both reads happen on the same
 * thread.
 */
package com.syvavel.phone;

import java.util.Map;
import java.util.function.Supplier;

public class Test {

    public static void main(String[] args) {
        new Test.A();
        A.ss.set("hello");
        System.out.println(A.ss.get());

        new Test.A();
        System.out.println(A.ss.get());
    }

    public static class A {
        public static ThreadLocal<String> ss = new ThreadLocal<>();
    }

    public void print (Map.Entry<String,String> entry){
        System.out.println("print => " + entry);
    }

    static Test shit(Supplier<Test> supplier) {
        Test test = supplier.get();
        System.out.println("test => " + test);
        return test;
    }
}
