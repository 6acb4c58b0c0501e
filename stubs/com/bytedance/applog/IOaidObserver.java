// Stand-in for the ByteDance AppLog analytics SDK (not served): the OAID listener and the OAID it would hand over.
package com.bytedance.applog;

public interface IOaidObserver {

    void onOaidLoaded(Oaid oaid);

    final class Oaid {
        public final String id;

        public Oaid(String id) {
            this.id = id;
        }
    }
}
