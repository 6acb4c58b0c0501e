/*
 * Implements BaiduMap's draw-frame listener with both onMapDrawFrame overloads left empty, so
 * frame updates arrive and are ignored.
 */
package com.peltenia.ptphoto.ui.fragment

import com.baidu.mapapi.map.BaiduMap
import com.baidu.mapapi.map.MapStatus

import javax.microedition.khronos.opengles.GL10

/**
 * 地图绘制回调
 */
class MapDrawFrameCallback : BaiduMap.OnMapDrawFrameCallback {
    override fun onMapDrawFrame(gl: GL10?, status: MapStatus?) {
    }

    override fun onMapDrawFrame(status: MapStatus?) {
    }
}
