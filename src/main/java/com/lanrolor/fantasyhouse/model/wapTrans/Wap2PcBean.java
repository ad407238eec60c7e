/*
 * Plain data holder with no behavior: a host, a pc_host, pattern, pattern1, dest_pattern and an
 * int version, plus alt, a list of extra pattern and dest_pattern pairs.
 */
package com.lanrolor.fantasyhouse.model.wapTrans;

import java.util.List;

public class Wap2PcBean {
    public String host;
    public String pc_host;
    public String pattern;
    public String pattern1;
    public String dest_pattern;
    public int version;

    public List<BeanChild> alt;

    public static class BeanChild {
        public String pattern;
        public String dest_pattern;
    }
}
