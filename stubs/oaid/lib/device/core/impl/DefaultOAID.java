// Stand-in for the OAID library (not served): a device without an OAID service reports an error.
package oaid.lib.device.core.impl;

import com.milavia.tv.oaid.FSIGetter;

import oaid.lib.device.core.IOAID;

public class DefaultOAID implements IOAID {
    @Override
    public boolean supported() {
        return false;
    }

    @Override
    public void doGet(FSIGetter getter) {
        getter.onOAIDGetError(new UnsupportedOperationException("OAID not supported on this device"));
    }
}
