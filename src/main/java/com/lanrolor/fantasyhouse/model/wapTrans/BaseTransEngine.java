/*
 * Base class for engines that carry an EngineCode and read rule text from a file. getType and
 * getVersion read through getEngineCode, which returns an invalid placeholder when no code was
 * set. superLoadRule reads the whole file as UTF-8, can pass it through DesUtils.customdecrypt,
 * and returns null for an empty path, an empty file or any failure.
 */
package com.lanrolor.fantasyhouse.model.wapTrans;

import android.text.TextUtils;

import java.io.File;
import java.io.FileInputStream;
import java.nio.charset.StandardCharsets;

public abstract class BaseTransEngine {
    public EngineCode code;

    public BaseTransEngine() {
        // The subclass override runs here, before the subclass's own field initializers, so it
        // must not depend on them.
        code = createEngineCode();
    }

    public abstract EngineCode createEngineCode();

    public EngineCode getEngineCode() {
        if (code == null) {
            return new EngineCode(Integer.MIN_VALUE, Integer.MIN_VALUE, "null");
        }
        return code;
    }

    public int getType() {
        return getEngineCode().getType();
    }

    public long getVersion() {
        return getEngineCode().getVersion();
    }

    public String superLoadRule(String filePath, boolean needCDecode) {
        if (TextUtils.isEmpty(filePath)) return null;
        try {
            File file = new File(filePath);
            FileInputStream in = new FileInputStream(file);
            byte[] buffer = new byte[in.available()];
            in.read(buffer);
            in.close();
            if (buffer.length == 0) return null;
            String t = new String(buffer, StandardCharsets.UTF_8);
            return needCDecode ? DesUtils.customdecrypt(t) : t;
        } catch (Exception e) {
            return null;
        }
    }
}
