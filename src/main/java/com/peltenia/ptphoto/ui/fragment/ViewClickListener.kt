/*
 * Builds one click handler for SitemapNew4Fragment's views and picks a branch by which binding
 * view was clicked. Location-dependent entries check permission first and request it instead of
 * acting. The other branches search, relocate, toggle the map size, hide the hint or switch list
 * mode, and some of them then log an analytics event.
 */
package com.peltenia.ptphoto.ui.fragment

import android.view.View
import androidx.collection.arrayMapOf
import com.xzy.tqgjz.R
import com.peltenia.ptphoto.StringDecoder
import com.peltenia.ptphoto.databinding.FragmentSitemapNew4Binding
import com.peltenia.ptphoto.ui.activity.BusLineSearchDestinationActivity
import com.peltenia.ptphoto.utils.AnalyticsTracker

internal fun SitemapNew4Fragment.viewClickListener(binding: FragmentSitemapNew4Binding): (View) -> Unit = { view: View ->
    when (view) {
        binding.searchEntryView -> {
            context?.let {
                if (!checkLocationPermission()) {
                    requestPermission()
                    // Returning from let skips both the screen launch and the analytics event
                    // until permission is granted.
                    return@let
                }

                BusLineSearchDestinationActivity.start(it)

                AnalyticsTracker.trackEventWithProps(StringDecoder.decode("", ""),
                    arrayMapOf(StringDecoder.decode("", "") to StringDecoder.decode("", ""), StringDecoder.decode("", "") to StringDecoder.decode("", "")),
                )
            }
        }

        binding.permissionTipLayout -> {
            if (!checkLocationPermission()) {
                requestPermission()
            }
        }

        binding.relocateView -> {
            searchNearbyPoi()

            AnalyticsTracker.trackEventWithProps(StringDecoder.decode("", ""),
                arrayMapOf(StringDecoder.decode("", "") to StringDecoder.decode("", ""), StringDecoder.decode("", "") to StringDecoder.decode("", "")),
            )
        }

        binding.topActionView -> {
            // The flag is flipped before it is used, so the icon and adjustMapHeight both see the
            // new state: the fold icon while expanded, the spread icon otherwise.
            expanded = !expanded

            if (expanded) {
                binding.topActionView.setImageResource(R.drawable.ic_bus_line_map_fold)
            } else {
                binding.topActionView.setImageResource(R.drawable.ic_bus_line_map_spread)
            }

            adjustMapHeight(expanded)
        }

        binding.locationHintLayout -> {
            hideLocationHint()

            AnalyticsTracker.trackEventWithProps(StringDecoder.decode("", ""),
                arrayMapOf(StringDecoder.decode("", "") to StringDecoder.decode("", ""), StringDecoder.decode("", "") to StringDecoder.decode("", "")),
            )
        }

        binding.districtText -> {
            if (!checkLocationPermission()) {
                requestPermission()
            }
        }

        binding.stationTab -> {
            setListMode(0)
        }

        binding.historyTab -> {
            setListMode(1)
        }

    }
}

/** SitemapNew4Fragment 以此名注册顶部与列表页签的点击 */
internal fun BusLineHomeStockClicks(binding: FragmentSitemapNew4Binding, fragment: SitemapNew4Fragment) = fragment.viewClickListener(binding)
