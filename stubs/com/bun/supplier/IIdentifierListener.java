// Stand-in for the MSA OAID SDK (not served): the listener told whether device ids are supported.
package com.bun.supplier;

public interface IIdentifierListener {

    void OnSupport(boolean isSupported, IdSupplier supplier);
}
