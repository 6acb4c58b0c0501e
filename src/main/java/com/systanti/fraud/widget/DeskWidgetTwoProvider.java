/*
 * Fixes style 2 for the base provider's shared refresh on update.
 */
package com.systanti.fraud.widget;

/**
 * 样式2的桌面小组件
 */
public class DeskWidgetTwoProvider extends DeskWidgetProvider {

    public DeskWidgetTwoProvider() {
        super(2);
    }
}
