// Stand-in for the MSA device-identifier SDK (not served): the ids a device gives.
package com.bun.miitmdid.interfaces;

public interface IdSupplier {
    boolean isSupported();

    String getOAID();

    String getVAID();

    String getAAID();
}
