/*
 * Fixes style 4 for the base provider's shared refresh on update.
 */
package com.systanti.fraud.widget;

/**
 * 样式4的桌面小组件
 */
public class DeskWidgetFourProvider extends DeskWidgetProvider {

    public DeskWidgetFourProvider() {
        super(4);
    }
}
