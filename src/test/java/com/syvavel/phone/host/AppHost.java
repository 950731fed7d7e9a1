/*
 * Runs HostSession through JUnitCore, prints each failure's trace to standard error, and exits
 * with 0 on success and 1 otherwise.
 */
package com.syvavel.phone.host;

import org.junit.runner.JUnitCore;
import org.junit.runner.Result;
import org.junit.runner.notification.Failure;

/**
 * The start: runs the app as its host would, under Robolectric (HostSession), reading commands
 * from standard input. See the README.
 */
public class AppHost {
    public static void main(String[] args) {
        Result result = JUnitCore.runClasses(HostSession.class);
        for (Failure failure : result.getFailures()) {
            System.err.println(failure.getTrace());
        }
        // Robolectric keeps a non-daemon main thread alive.
        System.exit(result.wasSuccessful() ? 0 : 1);
    }
}
