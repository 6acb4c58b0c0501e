/*
 * Fixes style 3 for the base provider's shared refresh on update.
 */
package com.systanti.fraud.widget;

/**
 * 样式3的桌面小组件
 */
public class DeskWidgetThreeProvider extends DeskWidgetProvider {

    public DeskWidgetThreeProvider() {
        super(3);
    }
}
