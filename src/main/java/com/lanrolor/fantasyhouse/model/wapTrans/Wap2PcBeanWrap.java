/*
 * Holds a list of Wap2PcBean entries with one long version.
 */
package com.lanrolor.fantasyhouse.model.wapTrans;

import java.util.List;

public class Wap2PcBeanWrap {
    public long version;
    public List<Wap2PcBean> data;

}
