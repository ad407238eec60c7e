/*
 * Encrypts and decrypts strings with DES in CBC mode with PKCS5 padding, using a fixed IV and a
 * key taken from the bytes of the given string. encode encrypts the message bytes and
 * Base64-encodes the result without line wraps; decode reverses both steps and reads the plaintext
 * as UTF-8.
 */
package com.jalvabex.baselib.utils;

import android.util.Base64;

import javax.crypto.Cipher;
import javax.crypto.SecretKey;
import javax.crypto.SecretKeyFactory;
import javax.crypto.spec.DESKeySpec;
import javax.crypto.spec.IvParameterSpec;

public class Des {
    private static final String IV = "12345678";
    private static final String DES = "DES";
    /**
     * A null message returns null. Any failure, such as bad Base64, a key under eight bytes or a
     * padding mismatch, is printed, and the input is returned unchanged instead of an exception.
     */
    public static String decode(String key, String message) {
        if (message==null)return null;
        try {
            DESKeySpec e = new DESKeySpec(key.getBytes());
            SecretKeyFactory e1 = SecretKeyFactory.getInstance(DES);
            SecretKey desKey = e1.generateSecret(e);
            Cipher cipher = Cipher.getInstance("DES/CBC/PKCS5Padding");
            IvParameterSpec iv = new IvParameterSpec(IV.getBytes());
            cipher.init(Cipher.DECRYPT_MODE, desKey, iv);
            byte[] decryptData = cipher.doFinal(Base64.decode(message.getBytes(), Base64.NO_WRAP));
            return new String(decryptData, "UTF-8");
        } catch (Exception e) {
            e.printStackTrace();
        }
        return message;
    }

    /**
     * On failure the plaintext message comes back as it was; key and message bytes use the
     * platform charset.
     */
    public static String encode(String key, String message) {
        if (message==null)return null;
        try {
            DESKeySpec e = new DESKeySpec(key.getBytes());
            SecretKeyFactory e1 = SecretKeyFactory.getInstance(DES);
            SecretKey desKey = e1.generateSecret(e);
            Cipher cipher = Cipher.getInstance("DES/CBC/PKCS5Padding");
            IvParameterSpec iv = new IvParameterSpec(IV.getBytes());
            cipher.init(Cipher.ENCRYPT_MODE, desKey, iv);
            byte[] encyptData = cipher.doFinal(message.getBytes());
            return Base64.encodeToString(encyptData, Base64.NO_WRAP);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return message;
    }

}
