/*
 * Displays desktop widgets for config items: DeskWidgetBuilder turns an item into RemoteViews, and
 * updateWidget maps style 1–6 to a widget provider class. updateWidget then either asks the
 * launcher to pin that widget or updates the existing instances. A pin request is made only when
 * showChange is true and two counters, one per start and one overall, are below the limits
 * DeskWidgetConfigManager stored. Each pin request raises both counters. requestConfig only
 * forwards to DeskWidgetConfigManager.
 */
package com.peltenia.ptphoto.commonfunction.desktopWidget;

import android.appwidget.AppWidgetManager;
import android.content.ComponentName;
import android.content.Context;
import android.os.Build;
import android.widget.RemoteViews;

import androidx.annotation.RequiresApi;

import com.blankj.utilcode.util.LogUtils;
import com.systanti.fraud.widget.DeskWidgetFiveProvider;
import com.systanti.fraud.widget.DeskWidgetFourProvider;
import com.systanti.fraud.widget.DeskWidgetOneProvider;
import com.systanti.fraud.widget.DeskWidgetSixProvider;
import com.systanti.fraud.widget.DeskWidgetThreeProvider;
import com.systanti.fraud.widget.DeskWidgetTwoProvider;
import com.peltenia.ptphoto.StringDecoder;
import com.peltenia.ptphoto.app.YoYoApplication;
import com.peltenia.ptphoto.app.util.MmkvStore2;
import com.peltenia.ptphoto.commonfunction.desktopWidget.bean.DeskWidgetConfigBean;

public class DeskWidgetUpdater {
    public static String TAG = StringDecoder.decrypt("", "");

    public static DeskWidgetUpdater getInstance(){
        return DeskWidgetUpdater.InstanceHolder.instance;
    }

    private static class InstanceHolder{
        static DeskWidgetUpdater instance = new DeskWidgetUpdater();
    }

    /**
     * Set lazily in showNotice; updateWidget uses it without a check, so it is reached only
     * through showNotice.
     */
    public AppWidgetManager appWidgetManager;

    private void updateWidget(int style, boolean showChange, RemoteViews remoteViews) {
        int sdk = android.os.Build.VERSION.SDK_INT;
        ComponentName mWidgetName;
        // Styles 1 to 6 each map to one provider class; any other value leaves the component null.
        switch (style) {
            case 1:
                mWidgetName = new ComponentName(YoYoApplication.instance.getApplicationContext(),
                        DeskWidgetOneProvider.class);
                break;
            case 2:
                mWidgetName = new ComponentName(YoYoApplication.instance.getApplicationContext(),
                        DeskWidgetTwoProvider.class);
                break;
            case 3:
                mWidgetName = new ComponentName(YoYoApplication.instance.getApplicationContext(),
                        DeskWidgetThreeProvider.class);
                break;
            case 4:
                mWidgetName = new ComponentName(YoYoApplication.instance.getApplicationContext(),
                        DeskWidgetFourProvider.class);
                break;
            case 5:
                mWidgetName = new ComponentName(YoYoApplication.instance.getApplicationContext(),
                        DeskWidgetFiveProvider.class);
                break;
            case 6:
                mWidgetName = new ComponentName(YoYoApplication.instance.getApplicationContext(),
                        DeskWidgetSixProvider.class);
                break;
            default:
                mWidgetName = null;
        }
        // Both counts default to 0 when nothing has been stored.
        int singleSendNumber = MmkvStore2.INSTANCE.getInt(DeskWidgetConfigManager.KEY_SINGLE_SEND_COUNT, 0);
        int allSendNumber = MmkvStore2.INSTANCE.getInt(DeskWidgetConfigManager.KEY_ALL_SEND_COUNT, 0);
        try {
            // The limits default to 1. Example: with a per-start limit of 1 and a count of 0, a
            // pin request is made and the count becomes 1. A later call with showChange takes the
            // update path instead.
            if (showChange && singleSendNumber < MmkvStore2.INSTANCE.getInt(DeskWidgetConfigManager.KEY_SINGLE_START_REQUEST_ADD_MAX_NUM,1) &&
                    allSendNumber < MmkvStore2.INSTANCE.getInt(DeskWidgetConfigManager.KEY_ALL_REQUEST_ADD_MAX_NUM,1)) {
                if (sdk > Build.VERSION_CODES.O) {
                    appWidgetManager.requestPinAppWidget(mWidgetName, null, null);
                }
                MmkvStore2.INSTANCE.putInt(DeskWidgetConfigManager.KEY_SINGLE_SEND_COUNT, singleSendNumber + 1);
                MmkvStore2.INSTANCE.putInt(DeskWidgetConfigManager.KEY_ALL_SEND_COUNT, allSendNumber + 1);
                LogUtils.i(TAG, StringDecoder.decrypt("", ""));
            } else {
                LogUtils.i(TAG, StringDecoder.decrypt("", ""));
                if (sdk > Build.VERSION_CODES.O) {
                    appWidgetManager.updateAppWidget(mWidgetName, remoteViews);
                }
            }
        } catch (Exception e) {
            // Any exception from the widget manager is logged here, so it never reaches the config
            // callback.
            LogUtils.d(TAG, e.toString());
        }
    }

    /**
     * Gets the AppWidgetManager once from the application context. DeskWidgetBuilder hands the
     * built RemoteViews to the lambda, which calls updateWidget, and any Throwable from building
     * or updating is logged rather than thrown.
     */
    @RequiresApi(api = Build.VERSION_CODES.O)
    public void showNotice(DeskWidgetConfigBean.OrdinaryNoticeConfigVOBean info, int style, boolean showChange) {
        if (appWidgetManager == null) {
            appWidgetManager = AppWidgetManager.getInstance(YoYoApplication.instance.getApplicationContext());
        }
        try {
            DeskWidgetBuilder.buildViewsByStyle(info, remoteViews ->
                    updateWidget(style, showChange, remoteViews)
            );
        } catch (Throwable e) {
            LogUtils.e(TAG, StringDecoder.decrypt("", "") + e);
        }
    }

    /**
     * Reorders the arguments into fetchAndApplyConfig's (style, showChange) order; the result is
     * applied asynchronously.
     */
    public void requestConfig(Context mContext, boolean showChange, int style) {
        DeskWidgetConfigManager.getInstance().fetchAndApplyConfig(style, showChange);
    }

}
