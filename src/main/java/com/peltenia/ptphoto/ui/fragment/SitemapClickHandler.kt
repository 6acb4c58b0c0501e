/*
 * Routes clicks on the sitemap fragment's bound views to fragment actions, as a (View) -> Unit
 * matched by view in a when. Several branches check location permission first and show the
 * permission dialog when it is missing. Only p then stops; v and y go on to open the station list
 * anyway. The p, s and q branches record an analytics event with two properties after acting, and
 * views not listed are ignored.
 */
package com.peltenia.ptphoto.ui.fragment

import android.content.Intent
import android.view.View

import androidx.collection.arrayMapOf

import com.xzy.tqgjz.R
import com.peltenia.ptphoto.StringDecoder
import com.peltenia.ptphoto.databinding.FragmentSitemapNewBinding
import com.peltenia.ptphoto.ui.activity.BusLineSearchDestinationActivity
import com.peltenia.ptphoto.ui.activity.BusLineStationDetailActivity
import com.peltenia.ptphoto.utils.AnalyticsTracker

/**
 * 地图页面各控件的点击事件
 */
class SitemapClickHandler(
    private val binding: FragmentSitemapNewBinding,
    private val fragment: SitemapNewFragment
) : (View) -> Unit {

    /**
     * View does not override equals, so each branch matches only the exact bound instance.
     */
    override fun invoke(view: View) {
        when (view) {
            binding.p -> {
                // When the fragment has no context, the whole branch, tracking included, is
                // skipped.
                fragment.context?.let {
                    if (!fragment.hasLocationPermission()) {
                        fragment.showRequestPermissionDialog()
                        // This is a non-local return through the inline let, so it leaves invoke
                        // and neither the activity nor the event happens.
                        return
                    }
                    BusLineSearchDestinationActivity.start(it)
                    AnalyticsTracker.trackEventWithProps(
                        StringDecoder.decode("", ""),
                        arrayMapOf(
                            StringDecoder.decode("", "") to StringDecoder.decode("", ""),
                            StringDecoder.decode("", "") to StringDecoder.decode("", "")
                        )
                    )
                }
            }

            binding.w -> {
                // Once permission is granted, clicking w does nothing.
                if (!fragment.hasLocationPermission()) {
                    fragment.showRequestPermissionDialog()
                }
            }

            binding.s -> {
                // The event is recorded whenever searchNearbyPoi returns, whatever it found.
                fragment.searchNearbyPoi()
                AnalyticsTracker.trackEventWithProps(
                    StringDecoder.decode("", ""),
                    arrayMapOf(
                        StringDecoder.decode("", "") to StringDecoder.decode("", ""),
                        StringDecoder.decode("", "") to StringDecoder.decode("", "")
                    )
                )
            }

            binding.t -> {
                // 展开/收缩 地图
                fragment.isAutoLocate = !fragment.isAutoLocate
                // The flag is read after toggling, so true becomes false, which sets the spread
                // icon and passes false to updateMapHeight.
                if (fragment.isAutoLocate) {
                    binding.t.setImageResource(R.drawable.ic_bus_line_map_fold)
                } else {
                    binding.t.setImageResource(R.drawable.ic_bus_line_map_spread)
                }
                fragment.updateMapHeight(fragment.isAutoLocate)
            }

            binding.q -> {
                fragment.hideBottomPanel()
                AnalyticsTracker.trackEventWithProps(
                    StringDecoder.decode("", ""),
                    arrayMapOf(
                        StringDecoder.decode("", "") to StringDecoder.decode("", ""),
                        StringDecoder.decode("", "") to StringDecoder.decode("", "")
                    )
                )
            }

            binding.v,
            binding.y -> {
                // There is no return here, so the station detail screen starts even while the
                // dialog is shown.
                if (!fragment.hasLocationPermission()) {
                    fragment.showRequestPermissionDialog()
                }
                // 查看网点列表
                fragment.startActivity(
                    Intent(fragment.requireContext(), BusLineStationDetailActivity::class.java)
                )
            }
        }
    }

}
