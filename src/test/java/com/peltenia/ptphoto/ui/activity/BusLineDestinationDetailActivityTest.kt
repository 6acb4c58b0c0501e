package com.peltenia.ptphoto.ui.activity

import android.os.Looper
import android.view.View
import org.robolectric.RuntimeEnvironment
import com.baidu.mapapi.search.sug.SuggestionResult
import com.baidu.mapapi.search.sug.SuggestionSearch
import com.baidu.mapapi.search.sug.SuggestionSearchOption
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class BusLineDestinationDetailActivityTest {

    private val app = RuntimeEnvironment.getApplication()

    private fun idle() = shadowOf(Looper.getMainLooper()).idle()

    @Test
    fun placeIsLostUnderTheHiddenExtraKeyAndLocatingStopsAtTheHiddenSensorService() {
        // The suggestion "王府井" from the data file, as the search page hands it on.
        var place: SuggestionResult.SuggestionInfo? = null
        SuggestionSearch.newInstance().apply {
            setOnGetSuggestionResultListener { place = it.allSuggestions[0] }
            requestSuggestion(SuggestionSearchOption().city("北京市").keyword("王府井"))
        }
        idle()
        BusLineDestinationDetailActivity.start(app, place!!, false)
        val intent = shadowOf(app).nextStartedActivity
        // place and set-address flag are both put under the hidden key "": the flag overwrites the place
        assertEquals(false, intent.extras!!.get(""))

        val page = Robolectric.buildActivity(BusLineDestinationDetailActivity::class.java, intent).setup().get()
        val binding = page.mViewBind
        assertEquals("", binding.z.text.toString())
        assertEquals(View.VISIBLE, binding.x.visibility) // map loaded: locate button shown
        assertTrue(binding.A.map.isMyLocationEnabled)
        assertEquals(View.VISIBLE, binding.o.visibility) // "route" (not set-address mode)
        assertEquals(View.GONE, binding.p.visibility)

        // Locating first asks for the sensor service by a hidden name: none comes, so no location and no place
        // details (name, address, distance) follow.
        idle()
        assertNull(binding.A.map.locationData)
        assertEquals("", binding.w.text.toString())
    }
}
