/*
 * Fixes style 1 for the base provider's shared refresh on update.
 */
package com.systanti.fraud.widget;

/**
 * 样式1的桌面小组件
 */
public class DeskWidgetOneProvider extends DeskWidgetProvider {

    public DeskWidgetOneProvider() {
        super(1);
    }
}
