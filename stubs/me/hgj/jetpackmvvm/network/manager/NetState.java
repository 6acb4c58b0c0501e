// Stand-in for JetpackMvvm (not served): whether the device has a network, as passed to onNetworkStateChanged.
package me.hgj.jetpackmvvm.network.manager;

public class NetState {

    private final boolean success;

    public NetState(boolean success) {
        this.success = success;
    }

    public boolean isSuccess() {
        return success;
    }
}
