/*
 * Robolectric test for the bus route detail page opened from a station. Two places are found with
 * firstPoi, passed to the page's start helper, and the started intent is fed to buildActivity. The
 * test checks the station name, the arrival badge and the empty stop list. It then fires the
 * queued timer on a TestScheduler and checks that the arrival counted down. Setup swaps RxJava's
 * io scheduler for trampoline and its computation scheduler for the test clock, so timing is
 * deterministic. Teardown restores ConfigManager, TransitLineHelper and both Rx plugin sets,
 * because all of them outlive a test.
 */
package com.peltenia.ptphoto.ui.activity

import android.os.Looper
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.baidu.mapapi.search.poi.PoiCitySearchOption
import com.peltenia.ptphoto.data.model.bean.BusLineArriveBean
import com.peltenia.ptphoto.utils.TransitLineHelper
import com.xzy.tqgjz.R
import io.reactivex.android.plugins.RxAndroidPlugins
import io.reactivex.plugins.RxJavaPlugins
import io.reactivex.schedulers.Schedulers
import io.reactivex.schedulers.TestScheduler
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class BusLineBusRouteDetailActivityTest {

    /**
     * Virtual clock: actions scheduled on it run only when the test triggers them.
     */
    private val clock = TestScheduler()

    @Before
    fun setUp() {
        // Trampoline runs io work on the calling thread, so results are in place once setup and
        // idle return.
        RxJavaPlugins.setIoSchedulerHandler { Schedulers.trampoline() }
        RxJavaPlugins.setComputationSchedulerHandler { clock }
        // Starts each test from the helper's reset state rather than arrivals left by an earlier
        // test.
        TransitLineHelper.reset()
    }

    @After
    fun tearDown() {
        freshConfigManager()
        TransitLineHelper.reset()
        RxJavaPlugins.reset()
        RxAndroidPlugins.reset()
    }

    /**
     * Searches Beijing for the keyword and returns the first POI the search answers.
     */
    private fun place(name: String) = firstPoi { searchInCity(PoiCitySearchOption().city("北京市").keyword(name)) }

    /** The badge as the screen sets it for an arrival: 0 arrived, 1 arriving, else N stops away. */
    private fun assertBadge(activity: BusLineBusRouteDetailActivity, bean: BusLineArriveBean) {
        val num = activity.findViewById<TextView>(R.id.tv_station_num)
        val offset = activity.findViewById<TextView>(R.id.tv_offset_time)
        // Example: time 3 picks the not-arrived colour, keeps the offset visible and expects the
        // number text to equal stationNum.
        val colour = when (bean.time) {
            0 -> R.color.bus_line_arrived_color
            1 -> R.color.bus_line_arriving_color
            else -> R.color.bus_line_not_arrive_color
        }
        assertEquals(activity.getColor(colour), num.currentTextColor)
        assertEquals(if (bean.time == 0) View.GONE else View.VISIBLE, offset.visibility)
        if (bean.time > 1) assertEquals(bean.stationNum.toString(), num.text.toString())
    }

    @Test
    fun lineFromAStationShowsTheArrivalBadgeCountingDownEachMinute() {
        val station = place("天安门东")
        val line = place("1路")
        BusLineBusRouteDetailActivity.start(RuntimeEnvironment.getApplication(), line, station)
        // The start helper only fires an intent; nextStartedActivity takes it from the shadow
        // application so it can be fed to buildActivity.
        val intent = shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity
        val activity = Robolectric.buildActivity(BusLineBusRouteDetailActivity::class.java, intent).setup().get()
        shadowOf(Looper.getMainLooper()).idle()

        // both places go under the same hidden extra key: the station, put last, is read back for the line too
        assertEquals("天安门东", activity.busLinePoiInfo.name)
        assertEquals("天安门东", activity.findViewById<TextView>(R.id.station_tv).text.toString())
        // copy() keeps the values from before the tick, even if the helper later changes this same
        // object in place.
        val before = TransitLineHelper.getArriveBean("天安门东", "天安门东")!!.copy()
        assertBadge(activity, before)
        // so the line is looked up by the station's uid and not found: no stops are listed
        assertEquals(0, activity.findViewById<RecyclerView>(R.id.station_detail_list).adapter!!.itemCount)

        // Runs the actions queued on the test clock at its current virtual time.
        clock.triggerActions() // the helper's timer fires (every 60 s)
        shadowOf(Looper.getMainLooper()).idle()
        val after = TransitLineHelper.getArriveBean("天安门东", "天安门东")!!
        // Example: before.time 3 must become 2. An arrived bus (time 0) must instead show 6
        // stations.
        if (before.time == 0) assertEquals(6, after.stationNum) else assertEquals(before.time - 1, after.time)
        assertBadge(activity, after)
    }
}
