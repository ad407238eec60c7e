/*
 * Byte-stream helpers for the file utilities. copy moves bytes in 1 KB chunks and closes neither
 * stream, and readBytes uses it to buffer a whole stream into an array. The close helpers pass any
 * IOException to ErrorReporter instead of throwing, so they can run in finally blocks.
 */
package io.files;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.io.ByteArrayOutputStream;
import java.io.Closeable;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

import logging.ErrorReporter;

/**
 * stream读写相关的工具方法
 */
public final class StreamUtils {
    public static void copy(@NonNull InputStream is, @NonNull OutputStream os) throws IOException{
        byte[] buffer = new byte[1024];
        int bytesRead;
        // Only -1 ends the loop. A zero-length read writes nothing and reading continues.
        while((bytesRead = is.read(buffer, 0, 1024)) != -1) {
            if (bytesRead != 0) {
                os.write(buffer, 0, bytesRead);
            }
        }
    }

    public static void flushAndClose(@Nullable OutputStream os) {
        if (os == null) {
            return;
        }

        try {
            // Flushed before closing so that buffered bytes reach the target. A failure in either
            // call is reported, not thrown.
            os.flush();
            os.close();
        } catch (IOException e) {
            ErrorReporter.report(e);
        }
    }

    public static void closeQuietly(@Nullable Closeable closeable) {
        if (closeable == null) {
            return;
        }
        try {
            closeable.close();
        } catch (IOException e) {
            ErrorReporter.report(e);
        }
    }

    @NonNull
    public static byte[] readBytes(@NonNull InputStream is) throws IOException {
        ByteArrayOutputStream baos = null;
        try {
            baos = new ByteArrayOutputStream();
            StreamUtils.copy(is, baos);
            return baos.toByteArray();
        } finally {
            StreamUtils.closeQuietly(baos);
        }
    }

    /** Buffers the whole stream in memory and closes it. */
    @NonNull
    public static byte[] readBytesClosing(@NonNull InputStream is) throws IOException {
        try {
            return readBytes(is);
        } finally {
            closeQuietly(is);
        }
    }
}
