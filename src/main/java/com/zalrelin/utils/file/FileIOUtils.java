/*
 * Reads and writes whole files as UTF-8 text, reporting failure with null or false instead of
 * throwing.
 */
package com.zalrelin.utils.file;

import com.zalrelin.report.SALog;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.nio.charset.StandardCharsets;

public class FileIOUtils {

    /**
     * Null when the file can't be read.
     */
    public static String readFile2String(File file) {
        byte[] data = FileUtils.readFile(file);
        // Invalid UTF-8 bytes decode to replacement characters rather than failing.
        return data == null ? null : new String(data, StandardCharsets.UTF_8);
    }

    /**
     * Writes the UTF-8 text, after the current contents when append is set.
     */
    public static boolean writeFileFromString(File file, String content, boolean append) {
        // Without append the file is truncated. try-with-resources closes the stream on every
        // path, and a missing parent directory ends in the catch.
        try (FileOutputStream out = new FileOutputStream(file, append)) {
            out.write(content.getBytes(StandardCharsets.UTF_8));
            return true;
        } catch (IOException e) {
            SALog.w("FileIOUtils", "write fail " + e.getMessage());
            return false;
        }
    }
}
