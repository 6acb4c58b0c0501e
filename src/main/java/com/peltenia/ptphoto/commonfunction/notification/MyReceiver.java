/*
 * Reacts to one decoded broadcast action by opening the app with a numeric extra copied across. It
 * picks MainActivity when the application reports being in the background and SplashActivity
 * otherwise. It copies the extra only when the value is 1 to 8 and starts the chosen activity in a
 * new task. Any failure, such as a missing application instance, is caught and logged.
 */
package com.peltenia.ptphoto.commonfunction.notification;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.blankj.utilcode.util.LogUtils;
import com.peltenia.ptphoto.StringDecoder;
import com.peltenia.ptphoto.app.YoYoApplication;
import com.peltenia.ptphoto.ui.activity.MainActivity;
import com.peltenia.ptphoto.ui.activity.SplashActivity;

public class MyReceiver extends BroadcastReceiver {
    public final String LOG_TAG = StringDecoder.decode("", "");
    @Override
    public void onReceive(Context context, Intent intent) {
        try {
            String action = intent.getAction();
            LogUtils.e(LOG_TAG, StringDecoder.decode("", "") + action);
            // Every other action is only logged and otherwise ignored.
            if (StringDecoder.decode("", "").equals(action)) {
                // -1 marks an absent extra and, like any value outside 1 to 8, leads to no
                // forwarded extra.
                int extra = intent.getIntExtra(StringDecoder.decode("", ""), -1);
                Intent intentBack = null;
                if (YoYoApplication.instance.isBackground()) {
                    intentBack = new Intent(context, MainActivity.class);
                } else {
                    intentBack = new Intent(context, SplashActivity.class);
                }

                switch (extra) {
                    case 1:
                        intentBack.putExtra(StringDecoder.decode("", ""), 1);
                        break;
                    case 2:
                        intentBack.putExtra(StringDecoder.decode("", ""), 2);
                        break;
                    case 3:
                        intentBack.putExtra(StringDecoder.decode("", ""), 3);
                        break;
                    case 4:
                        intentBack.putExtra(StringDecoder.decode("", ""), 4);
                        break;
                    case 5:
                        intentBack.putExtra(StringDecoder.decode("", ""), 5);
                        break;
                    case 6:
                        intentBack.putExtra(StringDecoder.decode("", ""), 6);
                        break;
                    case 7:
                        intentBack.putExtra(StringDecoder.decode("", ""), 7);
                        break;
                    case 8:
                        intentBack.putExtra(StringDecoder.decode("", ""), 8);
                        break;
                }
                // A receiver's context is not an activity, so starting an activity from it needs
                // FLAG_ACTIVITY_NEW_TASK.
                intentBack.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                context.startActivity(intentBack);
            }
        } catch (Throwable e) {
            LogUtils.e(LOG_TAG, StringDecoder.decode("", "") + e);
        }
    }
}
