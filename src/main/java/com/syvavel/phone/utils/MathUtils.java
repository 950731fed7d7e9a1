/*
 * Tests a float against zero within one millionth and strips leading zeros from number text.
 */
package com.syvavel.phone.utils;

public class MathUtils {
    private static final float EPSILON = 0.000001f;

    public static boolean isFloatZero(float value) {
        return Math.abs(value) < EPSILON;
    }

    /** A number written with leading zeros ("05") as its plain form ("5"). */
    public static String convertToNum(String text) {
        // Text that isn't an int throws.
        return String.valueOf(Integer.parseInt(text.trim()));
    }
}
