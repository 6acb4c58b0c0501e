// Stand-in for the Baidu map SDK (not served): the text label of a marker.
package com.baidu.mapapi.map;

public final class TitleOptions {
    private String text;
    private int titleBgColor;
    private int titleFontColor;
    private int titleFontSize;

    public TitleOptions text(String text) { this.text = text; return this; }
    public TitleOptions titleBgColor(int color) { this.titleBgColor = color; return this; }
    public TitleOptions titleFontColor(int color) { this.titleFontColor = color; return this; }
    public TitleOptions titleFontSize(int size) { this.titleFontSize = size; return this; }

    public String getText() { return text; }
    public int getTitleBgColor() { return titleBgColor; }
    public int getTitleFontColor() { return titleFontColor; }
    public int getTitleFontSize() { return titleFontSize; }
}
