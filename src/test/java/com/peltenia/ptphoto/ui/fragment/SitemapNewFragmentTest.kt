/*
 * Hosts SitemapNewFragment the way a one-page ViewPager2 with a FragmentStateAdapter adds it, and
 * measures the window to 1080×4000 so the RecyclerViews bind their rows. The location comes from
 * the baidu.location.lat and baidu.location.lng system properties, which tearDown clears after
 * each test. With location granted at 39.914, 116.406, both the station list and the map markers
 * read 南河沿 then 王府井. The tests then recreate the view, tap a station or a line and check the
 * started activity, grant the permission late and resume, or tap without permission and expect
 * LocationPermissionTipsDialog.
 */
package com.peltenia.ptphoto.ui.fragment

import android.Manifest
import android.os.Looper
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.adapter.FragmentStateAdapter
import androidx.viewpager2.widget.ViewPager2
import com.baidu.mapapi.map.Marker
import com.peltenia.ptphoto.helper.MapHelper
import com.peltenia.ptphoto.ui.activity.BusLineBusRouteDetailActivity
import com.peltenia.ptphoto.ui.activity.BusLineStationDetailActivity
import com.peltenia.ptphoto.ui.adapter.BusLineStation1Adapter
import com.peltenia.ptphoto.ui.adapter.BusLineStationBusLine1Adapter
import com.peltenia.ptphoto.ui.widget.dialog.LocationPermissionTipsDialog
import com.peltenia.ptphoto.utils.AppConstants
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.shadows.ShadowDialog

/** The map home this build chooses, as a tab page, around the location device's position. */
@RunWith(RobolectricTestRunner::class)
class SitemapNewFragmentTest {

    /**
     * Set only in openHomeTab; reading activity before that throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var host: ActivityController<AppCompatActivity>
    private val activity: AppCompatActivity get() = host.get()

    @After
    fun tearDown() {
        // Without clearing, the next test would start at this test's position instead of having
        // none set.
        System.clearProperty("baidu.location.lat")
        System.clearProperty("baidu.location.lng")
    }

    /** The home tab as MainFragment's ViewPager2 adds it (tab 47 with every map switch off). */
    private fun openHomeTab(): SitemapNewFragment {
        // Fails early if any map switch is on, because the build would then choose another map
        // home and the test would not reach this fragment.
        assertFalse(AppConstants.usesSitemapNew1() || AppConstants.usesSitemapNew2() || AppConstants.usesSitemapNew3()
                || AppConstants.usesSitemapNew4() || AppConstants.usesSitemapNew5() || AppConstants.usesSitemapNew6())
        host = Robolectric.buildActivity(AppCompatActivity::class.java).setup()
        val pager = ViewPager2(activity)
        activity.setContentView(pager)
        // One item, whose page is always a new SitemapNewFragment, as the home tab would be.
        pager.adapter = object : FragmentStateAdapter(activity) {
            override fun getItemCount() = 1
            override fun createFragment(position: Int): Fragment = SitemapNewFragment()
        }
        idle()
        // single() fails if the pager added no fragment or more than one.
        return activity.supportFragmentManager.fragments.filterIsInstance<SitemapNewFragment>().single()
    }

    private fun idle() {
        // The looper runs first so the fragment's posted work lands. A measure and layout follow,
        // because findViewHolderForAdapterPosition returns null for rows never laid out. A second
        // idle then runs work that layout posted; the 4000 px height lets every row fit.
        shadowOf(Looper.getMainLooper()).idle()
        activity.window.decorView.run {
            measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY))
            layout(0, 0, 1080, 4000)
        }
        shadowOf(Looper.getMainLooper()).idle()
    }

    private fun stations(fragment: SitemapNewFragment): RecyclerView =
        fragment.requireView().findViewById(com.xzy.tqgjz.R.id.rv_stations)

    private fun stationNames(rv: RecyclerView): List<String> = (0 until rv.adapter!!.itemCount).map {
        // This cast fails if row it was not laid out, which is what idle's layout step guards
        // against.
        val holder = rv.findViewHolderForAdapterPosition(it) as BusLineStation1Adapter.StationHolder
        holder.binding.t.text.toString()
    }

    /** Located near Wangfujing (Beijing): the stations within 800 m, nearest first, in the list and on the map. */
    private fun openAtWangfujing(): SitemapNewFragment {
        // Set before the tab opens, so the fragment's first location read already gets this point.
        System.setProperty("baidu.location.lat", "39.914")
        System.setProperty("baidu.location.lng", "116.406")
        // Granted before opening, so the fragment locates right away instead of showing the
        // permission tip.
        shadowOf(RuntimeEnvironment.getApplication())
            .grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION)
        val fragment = openHomeTab()
        assertEquals(listOf("南河沿", "王府井"), stationNames(stations(fragment)))
        return fragment
    }

    @Test
    fun homeTabListsTheStationsNearTheLocation() {
        val fragment = openAtWangfujing()
        val map = fragment.requireView().findViewById<com.baidu.mapapi.map.TextureMapView>(com.xzy.tqgjz.R.id.map_view).map
        assertEquals(listOf("南河沿", "王府井"), map.overlays.map { (it as Marker).titleOptions.text })
        // The map centre takes the given latitude, 39.914, within 1e-9.
        assertEquals(39.914, MapHelper.instance.centerLat, 1e-9)
        assertEquals("北京市", MapHelper.instance.cityName)
        // View w stays hidden once located with permission; withoutPermissionAStationTapAsksForIt
        // expects it visible.
        assertEquals(View.GONE, fragment.requireView().findViewById<View>(com.xzy.tqgjz.R.id.w).visibility)
    }

    /** The tab's view made again while the fragment stays (detached and attached): its new map marks the stations again. */
    @Test
    fun aViewMadeAgainSearchesTheStationsAgain() {
        val fragment = openAtWangfujing()
        // Detach destroys the fragment's view while keeping the fragment; attach builds a new view
        // and a new map.
        activity.supportFragmentManager.beginTransaction().detach(fragment).commitNow()
        activity.supportFragmentManager.beginTransaction().attach(fragment).commitNow()
        idle()
        val map = fragment.requireView().findViewById<com.baidu.mapapi.map.TextureMapView>(com.xzy.tqgjz.R.id.map_view).map
        assertEquals(listOf("南河沿", "王府井"), map.overlays.map { (it as Marker).titleOptions.text })
    }

    @Test
    fun tappingAStationOpensItsDetail() {
        val rv = stations(openAtWangfujing())
        // Position 1 is 王府井, the second of the two listed stations.
        val holder = rv.findViewHolderForAdapterPosition(1) as BusLineStation1Adapter.StationHolder
        holder.binding.o.performClick()
        // nextStartedActivity takes the intent the tap started; it is null if none was started.
        val started = shadowOf(activity).nextStartedActivity
        assertEquals(BusLineStationDetailActivity::class.java.name, started.component!!.className)
    }

    @Test
    fun tappingALineOpensTheRouteDetail() {
        val rv = stations(openAtWangfujing())
        val station = rv.findViewHolderForAdapterPosition(1) as BusLineStation1Adapter.StationHolder
        val lines = station.binding.r
        assertTrue(lines.adapter is BusLineStationBusLine1Adapter && lines.adapter!!.itemCount > 0)
        // Takes the second line in that station's nested list.
        val line = lines.findViewHolderForAdapterPosition(1) as BusLineStationBusLine1Adapter.StationBusLineHolder
        line.binding.o.performClick()
        val started = shadowOf(activity).nextStartedActivity
        assertEquals(BusLineBusRouteDetailActivity::class.java.name, started.component!!.className)
    }

    /**
     * Denied at first, granted later (in the system settings), back on the page: the location arrives, its stations
     * list, and the ask-for-location tip and panel are gone.
     */
    @Test
    fun aLaterGrantLocatesOnResume() {
        // A point that, once located, must list only 西单.
        System.setProperty("baidu.location.lat", "39.907")
        System.setProperty("baidu.location.lng", "116.374")
        val fragment = openHomeTab()
        // View q shows while permission is missing; after the grant and resume it must be gone.
        assertEquals(View.VISIBLE, fragment.requireView().findViewById<View>(com.xzy.tqgjz.R.id.q).visibility)
        shadowOf(RuntimeEnvironment.getApplication())
            .grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION)
        // Pausing and then resuming runs the fragment's onResume, where the late grant is noticed.
        host.pause().resume()
        idle()
        assertEquals(listOf("西单"), stationNames(stations(fragment)))
        assertEquals(View.GONE, fragment.requireView().findViewById<View>(com.xzy.tqgjz.R.id.w).visibility)
        assertEquals(View.GONE, fragment.requireView().findViewById<View>(com.xzy.tqgjz.R.id.q).visibility)
    }

    /** Without the location permission: the tip shows and a tapped station asks for the permission first. */
    @Test
    fun withoutPermissionAStationTapAsksForIt() {
        // No location properties and no grant, so the page opens unlocated.
        val rv = stations(openHomeTab())
        assertEquals(View.VISIBLE, activity.findViewById<View>(com.xzy.tqgjz.R.id.w).visibility)
        val holder = rv.findViewHolderForAdapterPosition(0) as BusLineStation1Adapter.StationHolder
        holder.binding.o.performClick()
        idle()
        assertTrue(ShadowDialog.getLatestDialog() is LocationPermissionTipsDialog)
        // assertNull proves the tap opened no detail page while permission is missing.
        assertNull(shadowOf(activity).nextStartedActivity)
    }
}
