/*
 * DES string codec: encode returns Base64 (NO_WRAP) of DES/CBC/PKCS5Padding ciphertext, and decode
 * reverses it. Only the first 8 bytes of the key string form the key. Neither method throws: a
 * null input returns null, and on any failure the stack trace is printed and the input is returned
 * unchanged.
 */
package com.lanrolor.fantasyhouse.model.wapTrans;

import android.util.Base64;

import java.nio.charset.StandardCharsets;

import javax.crypto.Cipher;
import javax.crypto.SecretKey;
import javax.crypto.SecretKeyFactory;
import javax.crypto.spec.DESKeySpec;
import javax.crypto.spec.IvParameterSpec;

public class Des {

    /**
     * DES解密字符串
     * @param key 解密密钥，至少8字节
     * @param data 待解密字符串
     * @return 解密后的内容
     */
    public static String decode(String key, String data) {
        if( data == null )
            return null;
        try {
            DESKeySpec dks = new DESKeySpec(key.getBytes());
            SecretKeyFactory keyFactory = SecretKeyFactory.getInstance("DES");
            SecretKey secretKey = keyFactory.generateSecret(dks);
            Cipher cipher = Cipher.getInstance("DES/CBC/PKCS5Padding");
            // Decode must use the same IV bytes as encode, or the first 8-byte block comes out
            // wrong.
            IvParameterSpec iv = new IvParameterSpec("12345678".getBytes());
            cipher.init(Cipher.DECRYPT_MODE, secretKey, iv);
            // 真正开始解密操作
            return  new String(cipher.doFinal(Base64.decode(data.getBytes(),Base64.NO_WRAP)),StandardCharsets.UTF_8);
        } catch (Exception e) {
            e.printStackTrace();
            // A failed decode returns the ciphertext itself, so callers cannot tell it apart from
            // a success by type. A key shorter than 8 bytes makes DESKeySpec throw and ends up
            // here.
            return data;
        }
    }

    /**
     * DES加密字符串
     * @param key 加密密钥，至少8字节
     * @param data 待加密字符串
     * @return 加密后的内容
     */
    public static String encode(String key, String data) {
        if( data == null )
            return null;
        try {
            DESKeySpec dks = new DESKeySpec(key.getBytes());
            SecretKeyFactory keyFactory = SecretKeyFactory.getInstance("DES");
            SecretKey secretKey = keyFactory.generateSecret(dks);
            Cipher cipher = Cipher.getInstance("DES/CBC/PKCS5Padding");
            IvParameterSpec iv = new IvParameterSpec("12345678".getBytes());
            cipher.init(Cipher.ENCRYPT_MODE, secretKey, iv);
            // 真正开始加密操作
            return  Base64.encodeToString(cipher.doFinal(data.getBytes()),Base64.NO_WRAP);
        } catch (Exception e) {
            e.printStackTrace();
            return data;
        }
    }
}
