package com.peltenia.ptphoto.ui.fragment.ssgj

import android.app.Activity
import android.content.Intent
import android.os.Looper
import android.view.View
import android.widget.EditText
import android.widget.FrameLayout
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import com.baidu.mapapi.realtimebus.nearbybus.RealTimeNearbyBusDirectionInfo
import com.baidu.mapapi.realtimebus.nearbybus.RealTimeNearbyBusLineInfo
import com.baidu.mapapi.realtimebus.nearbybus.RealTimeNearbyBusVehicleInfo
import com.peltenia.ptphoto.app.util.MmkvStore2
import com.peltenia.ptphoto.helper.SelectCityHelper
import com.peltenia.ptphoto.ui.activity.BusPathDetailActivity
import com.peltenia.ptphoto.ui.activity.LocalActivity
import com.peltenia.ptphoto.ui.activity.MainActivity
import com.peltenia.ptphoto.ui.activity.SearchBusLineActivity
import com.peltenia.ptphoto.ui.adapter.NearbyStationsListAdapter
import com.peltenia.ptphoto.ui.holder.NearbyStationsListHolder
import com.xzy.tqgjz.R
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

/** The bus tab (page 46): nearby stations, line search and detail, search history, city choice. */
@RunWith(RobolectricTestRunner::class)
class BusHomeFragmentTest {

    @After
    fun clearLocation() {
        listOf("lat", "lng", "city").forEach { System.clearProperty("baidu.location.$it") }
    }

    @Test
    fun nearbyStationsOfTheDeviceLocation() {
        locateAt(31.2325, 121.4752, "上海市") // 人民广场, Shanghai
        val host = hostTab(BusHomeFragment())

        val nearby = host.findViewById<RecyclerView>(R.id.recycler_view)
        assertEquals(3, nearby.adapter!!.itemCount) // the stations of the data file within 1 km
        val station = nearby.itemAt(0)
        assertEquals("人民广场", station.findViewById<TextView>(R.id.tv_site).text.toString())

        // its lines (20路 to 外滩, 71路), each row with its direction and next bus; a tap opens the line's detail
        val lines = station.findViewById<RecyclerView>(R.id.rv_bus1)
        assertEquals(2, lines.childCount)
        val line = lines.getChildAt(0)
        assertEquals("20路", line.findViewById<TextView>(R.id.tv_bus_name).text.toString())
        assertTrue(line.findViewById<TextView>(R.id.tv_bus_des).text.endsWith("外滩"))
        // minutes and stops of the coming buses ("arriving" and "at the stop" are hidden words, so one may be blank)
        val coming = line.findViewById<TextView>(R.id.tv_current_state).text.toString() +
            line.findViewById<TextView>(R.id.tv_next_bus).text
        assertTrue(coming.isNotEmpty())
        assertEquals(2, station.findViewById<RecyclerView>(R.id.rv_bus_name).childCount)
        line.findViewById<View>(R.id.cl_root).performClick()
        val detail = shadowOf(host).nextStartedActivity
        assertEquals(BusPathDetailActivity::class.java.name, detail.component!!.className)
        assertEquals("sh-l01", detail.getStringExtra(""))
    }

    @Test
    fun searchALineByNumberAndOpenItsRealTimeDetail() {
        val host = hostTab(BusHomeFragment())
        val search = searchAndTap(host, "1路")

        val detailIntent = shadowOf(search).nextStartedActivity
        assertEquals(BusPathDetailActivity::class.java.name, detailIntent.component!!.className)
        assertTrue(search.isFinishing)
        val detail = Robolectric.buildActivity(BusPathDetailActivity::class.java, detailIntent).setup().get()
        idle()
        assertEquals("1路", detail.findViewById<TextView>(R.id.tv_line_name).text.toString())
        assertEquals("西单", detail.findViewById<TextView>(R.id.tv_start_station).text.toString())
        assertEquals("东单", detail.findViewById<TextView>(R.id.tv_end_station).text.toString())
        // the stop of the line nearest to the located point (Beijing centre)
        assertEquals(View.VISIBLE, detail.findViewById<View>(R.id.layout_nearest_station).visibility)
        assertEquals("王府井", detail.findViewById<TextView>(R.id.tv_nearest_station).text.toString())
        assertEquals(5, detail.findViewById<RecyclerView>(R.id.recycler_view).adapter!!.itemCount)
    }

    @Test
    fun historyPageAfterASearch() {
        val host = hostTab(BusHomeFragment())
        searchAndTap(host, "1路")

        // the history page was told to refresh; the history and the chosen city share one hidden key, so the
        // entry could not be added to the city's value and the page still shows its empty note
        assertEquals(true, com.peltenia.ptphoto.app.eventViewModel.refreshBusLineHistory.value)
        assertEquals(View.VISIBLE, host.findViewById<View>(R.id.content).visibility)
        assertEquals(View.GONE, host.findViewById<View>(R.id.recycler_history).visibility)

        // the entry as the search would have kept it under a key of its own; a tap on its row opens the line's detail
        MmkvStore2.putString(SelectCityHelper.busLineHistoryKey, """[{"name":"1路","direction":"西单-东单","uid":"bj-l01"}]""")
        com.peltenia.ptphoto.app.eventViewModel.refreshBusLineHistory.value = true
        idle()
        val history = host.findViewById<RecyclerView>(R.id.recycler_history)
        assertEquals(View.VISIBLE, history.visibility)
        shadowOf(host).clearNextStartedActivities() // the search's own opening of the detail
        history.itemAt(0).findViewById<View>(R.id.cl_root).performClick()
        val detail = shadowOf(host).nextStartedActivity
        assertEquals(BusPathDetailActivity::class.java.name, detail.component!!.className)
        assertEquals("bj-l01", detail.getStringExtra(""))
    }

    @Test
    fun locateMeOnTheCityPageReloadsTheNearbyStations() {
        val host = hostTab(BusHomeFragment())
        val nearby = host.findViewById<RecyclerView>(R.id.recycler_view)
        assertEquals("南河沿", nearby.itemAt(0).findViewById<TextView>(R.id.tv_site).text.toString())

        host.findViewById<View>(R.id.tv_city).performClick()
        val localIntent = shadowOf(host).nextStartedActivity
        assertEquals(LocalActivity::class.java.name, localIntent.component!!.className)
        // the location permission was granted before (its hidden name is what the app asks for)
        shadowOf(host.application).grantPermissions("")
        locateAt(23.129112, 113.264385, "广州市") // the device is now in Guangzhou
        val local = Robolectric.buildActivity(LocalActivity::class.java, localIntent).setup().get()
        local.findViewById<View>(R.id.p).performClick()
        idle()

        assertEquals(MainActivity::class.java.name, shadowOf(local).nextStartedActivity.component!!.className)
        assertTrue(local.isFinishing)
        // back on the bus tab the nearby stations were searched again around the new location
        assertEquals("公园前", nearby.itemAt(0).findViewById<TextView>(R.id.tv_site).text.toString())
    }

    @Test
    fun aLocationThatNamesNoCityLeavesTheCityPageOpen() {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions("")
        locateAt(23.129112, 113.264385, "") // a fix without its city
        val local = Robolectric.buildActivity(LocalActivity::class.java).setup().get()
        local.findViewById<View>(R.id.p).performClick()
        idle()

        assertNull(shadowOf(local).nextStartedActivity)
        assertFalse(local.isFinishing)
    }

    @Test
    fun aStationRowShownAgainForALineWithOneBusShowsNoNextBus() {
        val adapter = NearbyStationsListAdapter(RuntimeEnvironment.getApplication())
        val row = adapter.onCreateViewHolder(FrameLayout(RuntimeEnvironment.getApplication()), 0) as NearbyStationsListHolder
        fun showLineWith(vararg buses: RealTimeNearbyBusVehicleInfo) {
            adapter.updateLines(listOf(RealTimeNearbyBusLineInfo("1路", listOf(
                RealTimeNearbyBusDirectionInfo("bj-l01", "东单", "05:00", "23:00", "", buses.toList())))), 1)
            adapter.onBindViewHolder(row, 0)
        }
        showLineWith(RealTimeNearbyBusVehicleInfo(120, 1, 0), RealTimeNearbyBusVehicleInfo(600, 4, 0))
        assertTrue(row.nextBusView.text.isNotEmpty())

        showLineWith(RealTimeNearbyBusVehicleInfo(300, 2, 0)) // the row is used for a line with one bus
        assertEquals("", row.nextBusView.text.toString())
    }

    /** Opens the line search from the tab, types [keyword] in the chosen city and taps the first line found. */
    private fun searchAndTap(host: Activity, keyword: String): SearchBusLineActivity {
        // the chosen city: saving a city loses it (one hidden key), so it is stored here under the helper's key
        MmkvStore2.putString(SelectCityHelper.primaryCityKey, "北京市")
        host.findViewById<View>(R.id.tv_search).performClick()
        val intent: Intent = shadowOf(host).nextStartedActivity
        assertEquals(SearchBusLineActivity::class.java.name, intent.component!!.className)
        val search = Robolectric.buildActivity(SearchBusLineActivity::class.java, intent).setup().get()
        search.findViewById<EditText>(R.id.p).setText(keyword)
        idle()
        val lines = search.findViewById<RecyclerView>(R.id.r)
        assertEquals(1, lines.adapter!!.itemCount)
        lines.itemAt(0).findViewById<View>(R.id.cl_root).performClick()
        idle()
        return search
    }

    private fun locateAt(lat: Double, lng: Double, city: String) {
        System.setProperty("baidu.location.lat", lat.toString())
        System.setProperty("baidu.location.lng", lng.toString())
        System.setProperty("baidu.location.city", city)
    }

    private fun hostTab(page: Fragment): AppCompatActivity {
        val host = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
        host.supportFragmentManager.beginTransaction().add(android.R.id.content, page).commitNow()
        idle()
        return host
    }

    private fun RecyclerView.itemAt(position: Int): View {
        measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
            View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY))
        layout(0, 0, 1080, 4000)
        return findViewHolderForAdapterPosition(position)!!.itemView
    }

    private fun idle() = shadowOf(Looper.getMainLooper()).idle()
}
