/*
 * Subclasses fix a style number through the constructor. onUpdate ignores the manager and widget
 * ids and asks DeskWidgetUpdater for the config of that style, passing false.
 */
package com.systanti.fraud.widget;

import android.appwidget.AppWidgetManager;
import android.appwidget.AppWidgetProvider;
import android.content.Context;

import com.peltenia.ptphoto.commonfunction.desktopWidget.DeskWidgetUpdater;

/**
 * 桌面小组件：系统要求刷新时，按本组件的样式取配置并更新内容
 */
public abstract class DeskWidgetProvider extends AppWidgetProvider {

    private final int style;

    protected DeskWidgetProvider(int style) {
        this.style = style;
    }

    @Override
    public void onUpdate(Context context, AppWidgetManager appWidgetManager, int[] appWidgetIds) {
        DeskWidgetUpdater.getInstance().requestConfig(context, false, style);
    }
}
