/*
 * Hashes a string with SHA-256 and writes the digest as hex, one two-digit pair per byte.
 */
package com.syvavel.taskGuide.utils;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

public class SHA256 {

    /** The SHA-256 of the text's UTF-8 bytes, as 64 lower-case hex digits. */
    public static String getSHA256(String text) {
        try {
            // A null text throws NullPointerException here.
            byte[] hash = MessageDigest.getInstance("SHA-256").digest(text.getBytes(StandardCharsets.UTF_8));
            StringBuilder hex = new StringBuilder();
            for (byte b : hash) {
                // %02x formats a negative byte as its unsigned value, so -1 gives ff and 10 gives
                // 0a; every byte takes exactly two digits.
                hex.append(String.format("%02x", b));
            }
            return hex.toString();
        } catch (NoSuchAlgorithmException e) {
            // Every Java platform must provide SHA-256, so this only turns that checked exception
            // into an unchecked one.
            throw new IllegalStateException(e);
        }
    }
}
