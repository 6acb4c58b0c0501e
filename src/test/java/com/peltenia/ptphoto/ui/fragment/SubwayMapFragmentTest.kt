package com.peltenia.ptphoto.ui.fragment

import android.app.Activity
import android.content.Intent
import android.os.Looper
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import com.peltenia.ptphoto.app.util.MmkvStore2
import com.peltenia.ptphoto.databinding.FragmentSubwayMapBinding
import com.peltenia.ptphoto.helper.MapHelper
import com.peltenia.ptphoto.ui.activity.SubwayStationSelectActivity
import com.xzy.tqgjz.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
class SubwayMapFragmentTest {

    private lateinit var host: AppCompatActivity

    /** The store object outlives one test in the shared sandbox: start without a cached weather (all keys are ""). */
    @Before
    fun emptyStore() = MmkvStore2.clear()

    /** Opens the subway tab (tab type 51) in a host activity, after the home map located the user in [city]. */
    private fun openSubwayTab(city: String, district: String): FragmentSubwayMapBinding {
        MapHelper.instance.cityName = city
        MapHelper.instance.region = district
        host = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
        val page = SubwayMapFragment()
        host.supportFragmentManager.beginTransaction().add(android.R.id.content, page).commitNow()
        idle(1000)
        return page.mViewBind
    }

    private fun idle(ms: Long) = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms))

    /** The station chosen on the selection page, delivered under the (hidden, empty) key the page reads. */
    private fun chooseStation(b: FragmentSubwayMapBinding, tapped: View, name: String) {
        tapped.performClick()
        val request = shadowOf(host).nextStartedActivityForResult.intent
        assertEquals(SubwayStationSelectActivity::class.java.name, request.component!!.className)
        shadowOf(host).receiveResult(request, Activity.RESULT_OK, Intent().putExtra("", name))
        idle(600)
    }

    @Test
    fun twoStationsChosenAndTheRouteAskedOfTheMapPage() {
        val b = openSubwayTab("北京市", "东城区")
        assertEquals("东城区", b.s.text.toString())

        // the map page hands over its station names through the JS bridge
        val bridge = shadowOf(b.z).getJavascriptInterface("") as SubwayMapFragment.StationJsBridge
        bridge.onStationNamesReceived("""[{"name":"天安门东"},{"name":"王府井"},{"name":"东单"}]""")
        idle(10)
        assertEquals(View.VISIBLE, b.q.visibility)

        b.t.performClick() // route without stations: nothing is asked of the page
        assertNull(shadowOf(b.z).lastEvaluatedJavascript)
        idle(600)

        chooseStation(b, b.v, "天安门东")
        b.o.performClick() // swap: the first choice becomes the end station
        idle(600)
        chooseStation(b, b.v, "王府井")
        assertEquals("王府井", b.v.text.toString())
        assertEquals("天安门东", b.u.text.toString())

        b.t.performClick()
        assertEquals("", shadowOf(b.z).lastEvaluatedJavascript) // the route script's pattern is hidden
    }

    @Test
    fun weatherCardShowsTheLocatedCitysCurrentWeather() {
        val b = openSubwayTab("上海市", "黄浦区")

        assertEquals("27", b.x.text.toString())
        assertEquals("68", b.w.text.toString())
        assertEquals("东南风", b.y.text.toString())
        assertEquals(R.drawable.ic_weather_unknown, shadowOf(b.p.drawable).createdFromResId)
    }
}
