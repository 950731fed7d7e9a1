package com.syvavel.phone.utils;

import java.util.Random;

public class MathUtils {
    private static final float EPSILON = 0.000001f;
    private static final Random RANDOM = new Random();

    public static boolean isFloatZero(float value) {
        return Math.abs(value) < EPSILON;
    }

    /** A number written with leading zeros ("05") as its plain form ("5"). */
    public static String convertToNum(String text) {
        return String.valueOf(Integer.parseInt(text.trim()));
    }

    /** True with the given chance in percent. */
    public static boolean doProperty(int percent) {
        return RANDOM.nextInt(100) < percent;
    }
}
