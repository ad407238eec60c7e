/*
 * Mutable holder for a success flag and the catalogUrl and url strings.
 */
package com.lanrolor.fantasyhouse.model.wapTrans;

/**
 * 书目地址/章节地址转换后的地址
 */
public class WapToPcTransResult {
    public boolean isTransSucc;
    public String catalogUrl;
    public String url;
}
