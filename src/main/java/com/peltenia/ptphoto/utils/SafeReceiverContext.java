/*
 * Wraps a Context so that registering a receiver for any of three specific actions is silently
 * skipped while AppConstants.canUseFeature returns false. Skipped receivers are remembered in a
 * shared weak set. unregisterReceiver checks that set first, so unregistering a skipped receiver
 * never reaches the real context.
 */
package com.peltenia.ptphoto.utils;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.Intent;
import android.content.IntentFilter;

import com.peltenia.ptphoto.StringDecoder;

import java.util.Collections;
import java.util.Set;
import java.util.WeakHashMap;

/** 模块名：安全广播接收器上下文封装 */
public class SafeReceiverContext extends ContextWrapper {
    /**
     * Weak keys let a skipped receiver be garbage collected without ever being unregistered. The
     * set is static, so every wrapper instance shares it.
     */
    private static final Set<BroadcastReceiver> blockedReceivers = Collections.newSetFromMap(new WeakHashMap<>());

    public SafeReceiverContext(Context base) {
        super(base);
    }

    @Override
    public Intent registerReceiver(BroadcastReceiver receiver, IntentFilter filter) {
        if (receiver != null && filter != null) {
            if (hasBlockedAction(filter) && !AppConstants.canUseFeature()) {
                blockedReceivers.add(receiver);
                // An empty Intent is returned in place of what a real registration would return,
                // so callers that test for null see a non-null result.
                return new Intent();
            }
            return super.registerReceiver(receiver, filter);
        }

        // A null receiver or filter goes straight to the base context unchanged.
        return super.registerReceiver(receiver, filter);
    }

    @Override
    public void unregisterReceiver(BroadcastReceiver receiver) {
        // Unregistering a receiver the system never registered would throw
        // IllegalArgumentException, so a skipped receiver is only dropped from the set.
        if (blockedReceivers.remove(receiver)) return;
        super.unregisterReceiver(receiver);
    }

    private boolean hasBlockedAction(IntentFilter filter) {
        // A filter matches if any one of its actions equals one of the three values. A failure
        // reading an action skips just that action.
        for (int i = 0; i < filter.countActions(); i++) {
            try {
                String action = filter.getAction(i);
                if (StringDecoder.decode("", "").equals(action)) return true;
                if (StringDecoder.decode("", "").equals(action)) return true;
                if (StringDecoder.decode("", "").equals(action)) return true;
            } catch (Exception ignore) {
            }
        }
        return false;
    }
    static {
        StringDecoder.decode("", "");
    }



}
