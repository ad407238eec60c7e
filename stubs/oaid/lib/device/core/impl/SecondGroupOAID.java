// Stand-in for the OAID library (not served): a vendor's OAID service, which this machine doesn't have.
package oaid.lib.device.core.impl;

import android.content.Context;

public class SecondGroupOAID extends DefaultOAID {
    public SecondGroupOAID(Context context) {
    }
}
