/*
 * Mutable type, version and fileName record. isValid holds only when type and version are both
 * positive. Objects from the no-argument constructor, whose fields are zero, are therefore
 * invalid, and so is BaseTransEngine's Integer.MIN_VALUE placeholder.
 */
package com.lanrolor.fantasyhouse.model.wapTrans;

import org.jetbrains.annotations.NotNull;

public class EngineCode {
    public int type;
    public long version;
    public String fileName;

    public EngineCode() {
    }

    @NotNull
    @Override
    public String toString() {
        return "EngineCode{" +
                "type=" + type +
                ", version=" + version +
                ", fileName='" + fileName + '\'' +
                '}';
    }

    public EngineCode(int type, long version, String fileName) {
        this.type = type;
        this.version = version;
        this.fileName = fileName;
    }


    public String getFileName() {
        return fileName;
    }

    public int getType() {
        return type;
    }

    public long getVersion() {
        return version;
    }


    public boolean isValid(){
        return type > 0 && version > 0;
    }

    public void setFileName(String fileName) {
        this.fileName = fileName;
    }

    public void setType(int type) {
        this.type = type;
    }

    public void setVersion(long version) {
        this.version = version;
    }




}
