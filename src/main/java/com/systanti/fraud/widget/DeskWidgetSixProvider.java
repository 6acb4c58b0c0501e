/*
 * Fixes style 6 for the base provider's shared refresh on update.
 */
package com.systanti.fraud.widget;

/**
 * 样式6的桌面小组件
 */
public class DeskWidgetSixProvider extends DeskWidgetProvider {

    public DeskWidgetSixProvider() {
        super(6);
    }
}
