/*
 * Turns each click into a fragment action by comparing the clicked view with six binding fields,
 * and ignores a view that matches none of them. The q, y, t and x branches first check location
 * permission and show the permission dialog when it is missing; the q and t branches then stop.
 * The q, t and r branches also send an analytics event built from StringDecoder strings. The u
 * branch flips the fragment's shared isExpanded flag.
 */
package com.peltenia.ptphoto.ui.fragment

import android.view.View
import androidx.collection.arrayMapOf
import com.xzy.tqgjz.R
import com.peltenia.ptphoto.StringDecoder
import com.peltenia.ptphoto.databinding.FragmentSitemapNew5Binding
import com.peltenia.ptphoto.ui.activity.BusLineSearchDestination2Activity
import com.peltenia.ptphoto.utils.AnalyticsTracker

class SitemapClickListener(private val binding: FragmentSitemapNew5Binding,
                           private val fragment: SitemapNew5Fragment) : (View) -> Unit {
    override fun invoke(view: View) {
        when (view) {
            binding.q -> {
                fragment.context?.let {
                    // This return leaves invoke itself, not just the let block, because let is
                    // inline. Without permission, no activity starts and no event is tracked.
                    if (!fragment.callHasLocationPermission()) {
                        fragment.callShowPermissionDialog()
                        return
                    }

                    BusLineSearchDestination2Activity.Companion.start(it)
                    AnalyticsTracker.trackEventWithProps(
                        StringDecoder.decode("", ""),
                        arrayMapOf(
                            StringDecoder.decode("", "") to StringDecoder.decode("", ""),
                            StringDecoder.decode("", "") to StringDecoder.decode("", "")
                        )
                    )
                }
            }
            binding.y -> {
                if (!fragment.callHasLocationPermission()) {
                    fragment.callShowPermissionDialog()
                }
            }
            // Location updates start only with permission, and the event is tracked only after the
            // start call.
            binding.t -> {
                if (!fragment.callHasLocationPermission()) {
                    fragment.callShowPermissionDialog()
                    return
                }

                fragment.callStartLocationUpdates()
                AnalyticsTracker.trackEventWithProps(
                    StringDecoder.decode("", ""),
                    arrayMapOf(
                        StringDecoder.decode("", "") to StringDecoder.decode("", ""),
                        StringDecoder.decode("", "") to StringDecoder.decode("", "")
                    )
                )
            }
            binding.u -> {
                // The flag is flipped before the icon and height are set, so both follow the new
                // state. For example, false becomes true, which gives the fold icon and
                // callSetMapHeight(true).
                fragment.isExpanded = !fragment.isExpanded
                if (fragment.isExpanded) {
                    binding.u.setImageResource(R.drawable.ic_bus_line_map_fold)
                } else {
                    binding.u.setImageResource(R.drawable.ic_bus_line_map_spread)
                }

                // Passes the flag after it has been flipped, so the map height matches the icon
                // that was just set.
                fragment.callSetMapHeight(fragment.isExpanded)
            }
            binding.r -> {
                fragment.callHideTipView()
                AnalyticsTracker.trackEventWithProps(
                    StringDecoder.decode("", ""),
                    arrayMapOf(
                        StringDecoder.decode("", "") to StringDecoder.decode("", ""),
                        StringDecoder.decode("", "") to StringDecoder.decode("", "")
                    )
                )
            }
            binding.x -> {
                if (!fragment.callHasLocationPermission()) {
                    fragment.callShowPermissionDialog()
                }
            }
        }
    }

}
