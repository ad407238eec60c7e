// Stand-in for the OAID library (not served): a vendor's OAID service.
package oaid.lib.device.core;

import com.milavia.tv.oaid.FSIGetter;

public interface IOAID {
    boolean supported();

    void doGet(FSIGetter getter);
}
