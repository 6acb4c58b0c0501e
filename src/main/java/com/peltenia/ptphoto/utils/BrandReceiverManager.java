/*
 * Wraps a BroadcastReceiver for one intent action and turns two values of a string extra into
 * StateListener callbacks. setListener must be called before registerReceiver, because the
 * receiver object is created there and registerReceiver does nothing while it is null. The
 * listener is read from the outer instance at delivery time.
 */
package com.peltenia.ptphoto.utils;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;

import com.peltenia.ptphoto.StringDecoder;

public class BrandReceiverManager {
    private Context context;
    private BrandReceiverManager.StateListener listener;
    private IntentFilter intentFilter;
    private BrandReceiverManager.ActionReceiver receiver;

    static {
        StringDecoder.decode("", "");
    }

    public BrandReceiverManager(Context context) {
        this.context = context;
        // The filter holds a single action fixed at construction.
        this.intentFilter = new IntentFilter(StringDecoder.decode("", ""));
    }

    public void setListener(BrandReceiverManager.StateListener listener) {
        this.listener = listener;
        // Each call builds a fresh receiver; only the latest one is registered by a following
        // registerReceiver.
        this.receiver = new BrandReceiverManager.ActionReceiver();
    }

    public void registerReceiver() {
        if (this.receiver != null) {
            this.context.registerReceiver(this.receiver, this.intentFilter);
        }

    }

    class ActionReceiver extends BroadcastReceiver {
        final String actionKey = StringDecoder.decode("", "");
        final String firstStateValue;
        final String secondStateValue;

        ActionReceiver() {
            StringDecoder.decode("", "");
            this.firstStateValue = StringDecoder.decode("", "");
            this.secondStateValue = StringDecoder.decode("", "");

        }

        @Override
        public void onReceive(Context context, Intent intent) {
            // The action is checked again inside onReceive before the extra is read.
            if (intent.getAction().equals(StringDecoder.decode("", ""))) {
                String stateValue = intent.getStringExtra(this.actionKey);
                    // A missing extra, no listener, or a value matching neither constant is
                    // ignored. The second value is tested first, so if both constants were equal
                    // only onSecondaryEvent would fire.
                    if (stateValue != null && BrandReceiverManager.this.listener != null) {
                        if (stateValue.equals(this.secondStateValue)) {
                            BrandReceiverManager.this.listener.onSecondaryEvent();
                        } else if (stateValue.equals(this.firstStateValue)) {
                            BrandReceiverManager.this.listener.onPrimaryEvent();
                        }
                    }
            }

        }
    }

    /**
     * Callbacks run on the thread where onReceive is delivered, the main thread for
     * context.registerReceiver without a Handler.
     */
    public interface StateListener {
        void onSecondaryEvent();

        void onPrimaryEvent();
    }
}
