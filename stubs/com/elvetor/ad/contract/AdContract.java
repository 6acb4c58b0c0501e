// Stand-in for the ad SDK's contract (not served): the listener told when the ad config has loaded or failed.
package com.elvetor.ad.contract;

public interface AdContract {
    interface View {
        void onAdSuccess();

        void onAdFail(String msg);
    }
}
