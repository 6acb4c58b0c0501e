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
        binding.searchDestinationView -> {
            context?.let {
                if (!checkLocationPermission()) {
                    requestPermission()
                    return@let
                }

                BusLineSearchDestinationActivity.start(it)

                AnalyticsTracker.trackEventWithProps(StringDecoder.decode("", ""),
                    arrayMapOf(StringDecoder.decode("", "") to StringDecoder.decode("", ""), StringDecoder.decode("", "") to StringDecoder.decode("", "")),
                )
            }
        }

        binding.permissionPromptView -> {
            if (!checkLocationPermission()) {
                requestPermission()
            }
        }

        binding.nearbySearchButton -> {
            searchNearbyPoi()

            AnalyticsTracker.trackEventWithProps(StringDecoder.decode("", ""),
                arrayMapOf(StringDecoder.decode("", "") to StringDecoder.decode("", ""), StringDecoder.decode("", "") to StringDecoder.decode("", "")),
            )
        }

        binding.mapToggleButton -> {
            expanded = !expanded

            if (expanded) {
                binding.mapToggleButton.setImageResource(R.drawable.ic_bus_line_map_fold)
            } else {
                binding.mapToggleButton.setImageResource(R.drawable.ic_bus_line_map_spread)
            }

            adjustMapHeight(expanded)
        }

        binding.locationHintCloseButton -> {
            hideLocationHint()

            AnalyticsTracker.trackEventWithProps(StringDecoder.decode("", ""),
                arrayMapOf(StringDecoder.decode("", "") to StringDecoder.decode("", ""), StringDecoder.decode("", "") to StringDecoder.decode("", "")),
            )
        }

        binding.permissionPromptButton -> {
            if (!checkLocationPermission()) {
                requestPermission()
            }
        }

        binding.firstModeTab -> {
            setListMode(0)
        }

        binding.secondModeTab -> {
            setListMode(1)
        }

    }
}
