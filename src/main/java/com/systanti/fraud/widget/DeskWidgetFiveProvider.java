/*
 * Fixes style 5 for the base provider's shared refresh on update.
 */
package com.systanti.fraud.widget;

/**
 * 样式5的桌面小组件
 */
public class DeskWidgetFiveProvider extends DeskWidgetProvider {

    public DeskWidgetFiveProvider() {
        super(5);
    }
}
