// Stand-in for the MSA OAID SDK (not served): the device ids, when supported.
package com.bun.supplier;

public interface IdSupplier {

    String getOAID();
}
