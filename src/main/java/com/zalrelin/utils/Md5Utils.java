/*
 * Produces lowercase hexadecimal MD5 digests of strings, byte arrays and file contents with
 * MessageDigest. The string and file variants catch every exception and return an empty string,
 * while the byte-array variant lets NoSuchAlgorithmException propagate to its caller.
 */
package com.zalrelin.utils;

import com.zalrelin.report.SALog;

import java.io.File;
import java.io.FileInputStream;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

/**
 * md5加密工具类
 */
public class Md5Utils {

    private static final String logTag = "Md5Utils";

    public static String hash(String str) {
        // A null string throws inside the try and yields "". getBytes uses the platform default
        // charset, so the digest depends on that encoding.
        String buf = "";
        try {
            buf = hash(str.getBytes());
        } catch (Exception e) {
        }
        return buf;
    }

    public static String hash(byte[] byteValue) throws NoSuchAlgorithmException {
        MessageDigest md5 = MessageDigest.getInstance("MD5");
        md5.update(byteValue);
        byte[] byteDigest = md5.digest();
        StringBuilder md5code = new StringBuilder();
        for (int i = 0; i < byteDigest.length; i++) {
            // Masking with 0xFF makes the byte unsigned, and one-digit results are zero-padded.
            // For example byte 0x0A becomes "a" and then "0a", so 16 digest bytes always give 32
            // characters.
            String tmp = Integer.toHexString(0xFF & byteDigest[i]);
            if (tmp.length() == 1) {
                tmp = "0" + tmp;
            }
            md5code.append(tmp.toLowerCase());
        }

        return md5code.toString();
    }

    public static String hashFile(String filename, int offset){
        File file = new File(filename);
        if(!file.isFile())
            return "";
        int bytes = 1024;
        byte[] buffer = new byte[bytes];
        int len = 0;
        MessageDigest md = null;
        FileInputStream in = null;
        try {
            md = MessageDigest.getInstance("MD5");
            in = new FileInputStream(file);
            // Bytes before the offset are left out of the digest. InputStream.skip may skip fewer
            // bytes than asked, and the result is not checked.
            if(offset != 0)
                in.skip(offset);
            while((len = in.read(buffer, 0, bytes)) != -1){
                md.update(buffer, 0, len);
            }
            in.close();
            byte[] b = md.digest();
            int v;
            StringBuffer buf = new StringBuffer("");
            for(int i=0; i<b.length; i++){
                v = b[i];
                // Maps a signed byte to the range 0 to 255, for example -1 to 255, which is "ff".
                // Values below 16 get a leading zero, so the output matches hash(byte[]).
                v = v<0 ? 256+v : v;
                if(v<16)
                    buf.append("0");
                buf.append(Integer.toHexString(v));
            }
            return buf.toString();
        } catch (Exception e) {
            SALog.e(logTag, "\u54c8\u5e0c\u6587\u4ef6\u5f02\u5e38 e=" + e);
            return "";
        }
    }

    /**
     * Hashes the whole file from its first byte.
     */
    public static String hashFile(String filename){
        return hashFile(filename, 0);
    }
}
