// Stand-in for the Baidu location SDK (not served): the listener LocationClient reports its location to.
package com.baidu.location;

public abstract class BDAbstractLocationListener {
    public abstract void onReceiveLocation(BDLocation location);
}
