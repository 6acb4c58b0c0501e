/*
 * Robolectric tests for the station detail page. The station is the first result of a nearby POI
 * search around a fixed point. The first test starts the page with the full POI, then checks the
 * name, the distance to the map centre formatted by TransitLineHelper, one row per line parsed
 * from the address, the arrival colour of a row and the route page opened by a tap. The second
 * test starts the page with a copy that has no address, and expects the same line count as the
 * full address gives. Teardown resets ConfigManager, because the page's ad request changes its
 * state for later tests.
 */
package com.peltenia.ptphoto.ui.activity

import android.os.Looper
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.baidu.mapapi.model.LatLng
import com.baidu.mapapi.search.core.PoiInfo
import com.baidu.mapapi.search.poi.PoiNearbySearchOption
import com.baidu.mapapi.utils.DistanceUtil
import com.peltenia.ptphoto.databinding.ItemRecycleBusLineListNew2Binding
import com.peltenia.ptphoto.helper.MapHelper
import com.peltenia.ptphoto.utils.TransitLineHelper
import com.peltenia.ptphoto.viewmodel.state.BusLineSearchRecordViewModel
import com.xzy.tqgjz.R
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class BusLineStationDetailActivityTest {

    @After
    fun tearDown() = freshConfigManager()

    /** The nearest station around the map centre, as the map's nearby search gives it. */
    private fun nearestStation() = firstPoi {
        // Radius 1000 metres around the fixed point.
        searchNearby(PoiNearbySearchOption().location(LatLng(39.9146, 116.4108)).radius(1000))
    }

    @Test
    fun stationDetailListsItsLinesWithArrivalsAndDistance() {
        val station = nearestStation()
        BusLineStationDetailActivity.start(RuntimeEnvironment.getApplication(), station)
        val intent = shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity
        val activity = Robolectric.buildActivity(BusLineStationDetailActivity::class.java, intent).setup().get()
        shadowOf(Looper.getMainLooper()).idle()

        assertEquals(station.name, activity.findViewById<TextView>(R.id.t).text.toString())
        val centre = LatLng(MapHelper.instance.centerLat, MapHelper.instance.centerLng)
        // The straight-line distance from station to centre is truncated to whole metres before
        // formatting, so the expected text matches the page's.
        val metres = DistanceUtil.getDistance(station.location, centre).toInt()
        assertEquals(TransitLineHelper.formatDistance(metres), activity.findViewById<TextView>(R.id.s).text.toString())

        // The expected lines are parsed from the station's address with the view model's
        // parseKeywords.
        val lines = BusLineSearchRecordViewModel().parseKeywords(station.address)
        val list = activity.findViewById<RecyclerView>(R.id.r)
        // The tall layout gives the list room to create several rows; row 1 is read below.
        list.measure(0, 0); list.layout(0, 0, 1000, 5000)
        assertEquals(lines.size, list.adapter!!.itemCount)
        // Reading the second row assumes the station has at least two lines.
        val row = ItemRecycleBusLineListNew2Binding.bind(list.getChildAt(1))
        assertEquals(lines[1].lineName, row.busName.text.toString())
        // Arrivals are looked up by station name and line name. Time 0 means arrived, 1 means
        // arriving, anything else means not yet arrived.
        val arrival = TransitLineHelper.getArriveBean(station.name, lines[1].lineName)!!
        val colour = when (arrival.time) {
            0 -> R.color.bus_line_arrived_color
            1 -> R.color.bus_line_arriving_color
            else -> R.color.bus_line_not_arrive_color
        }
        assertEquals(activity.getColor(colour), row.busStatus.currentTextColor)

        // tapping a line opens its route detail
        row.clRoot.performClick()
        val next = shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity
        assertEquals(BusLineBusRouteDetailActivity::class.java.name, next.component!!.className)
    }

    @Test
    fun stationPickedFromASuggestionFetchesItsLinesFromThePlaceDetail() {
        val station = nearestStation()
        // as the destination search starts it from a suggestion: no address, so no lines yet
        val picked = PoiInfo().apply { name = station.name; uid = station.uid; city = station.city; location = station.location }
        BusLineStationDetailActivity.start(RuntimeEnvironment.getApplication(), picked)
        val intent = shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity
        val activity = Robolectric.buildActivity(BusLineStationDetailActivity::class.java, intent).setup().get()
        shadowOf(Looper.getMainLooper()).idle()

        val list = activity.findViewById<RecyclerView>(R.id.r)
        assertEquals(BusLineSearchRecordViewModel().parseKeywords(station.address).size, list.adapter!!.itemCount)
    }
}
