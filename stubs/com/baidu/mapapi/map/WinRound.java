// Stand-in for the Baidu map SDK (not served): the map window's bounds in pixels.
package com.baidu.mapapi.map;

public class WinRound {
    public int left;
    public int right;
    public int top;
    public int bottom;
}
