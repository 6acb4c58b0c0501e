/*
 * Navigation direction factory. sitemapToBusLineSearch wraps five values in a private
 * NavDirections, whose actionId is the sitemapToBusLineSearch action and whose Bundle carries the
 * values under keys named after the parameters. The constructor is private, so the companion
 * function is the way to get instances.
 */
package com.peltenia.ptphoto.ui.fragment

import android.os.Bundle
import androidx.navigation.NavDirections
import com.xzy.tqgjz.R

/**
 * SitemapNew6Fragment 的导航方向（按 Safe Args 的生成方式手写）：全局动作 sitemapToBusLineSearch（nav_main.xml）
 * 带上跟随定位、缩放级别、中心坐标与城市名。
 */
class SitemapNew6FragmentDirections private constructor() {
    /**
     * As a data class, two directions with the same five values are equal.
     */
    private data class SitemapToBusLineSearch(
        val followLocation: Boolean,
        val zoom: Float,
        val centerLat: Double,
        val centerLng: Double,
        val cityName: String
    ) : NavDirections {
        override val actionId: Int = R.id.sitemapToBusLineSearch

        /**
         * Builds a new Bundle on each access. The receiver must read the same key strings and
         * types, for example zoom as a Float, not a Double.
         */
        override val arguments: Bundle
            get() {
                val result = Bundle()
                result.putBoolean("followLocation", this.followLocation)
                result.putFloat("zoom", this.zoom)
                result.putDouble("centerLat", this.centerLat)
                result.putDouble("centerLng", this.centerLng)
                result.putString("cityName", this.cityName)
                return result
            }
    }

    companion object {
        fun sitemapToBusLineSearch(
            followLocation: Boolean,
            zoom: Float,
            centerLat: Double,
            centerLng: Double,
            cityName: String
        ): NavDirections = SitemapToBusLineSearch(followLocation, zoom, centerLat, centerLng, cityName)
    }
}
