/*
 * Hashes a string's UTF-8 bytes with MessageDigest and prints two hex digits per byte: 32
 * characters for MD5 and 64 for SHA-256.
 */
package com.zalrelin.utils;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

/**
 * Lowercase hex digests of the UTF-8 bytes of a string.
 */
public class DigestUtils {

    public static String md5Hex(String data) {
        return hex("MD5", data);
    }

    public static String sha256Hex(String data) {
        return hex("SHA-256", data);
    }

    private static String hex(String algorithm, String data) {
        try {
            byte[] digest = MessageDigest.getInstance(algorithm).digest(data.getBytes(StandardCharsets.UTF_8));
            StringBuilder sb = new StringBuilder();
            for (byte b : digest) {
                // Each byte is formatted as unsigned, so -1 prints "ff" and 10 prints "0a".
                sb.append(String.format("%02x", b));
            }
            return sb.toString();
        } catch (NoSuchAlgorithmException e) {
            // Rethrown as unchecked, so callers need no throws clause.
            throw new IllegalStateException(e);
        }
    }
}
