/*
 * Robolectric tests for the route search page, started with a PoiInfo destination as the place
 * page builds it. Setup is expected to throw StringIndexOutOfBoundsException, so each test keeps
 * the controller and gets the activity from it after the throw. The first test checks that the
 * start point is the map centre from MapHelper and that the transit plans use the expected buses.
 * It also checks that the walking button stops before any search. The other tests check that
 * repeated focus never duplicates a recent, and that the pick button opens the place search for a
 * result. An @After step clears recents through the view model, because the store persists.
 */
package com.peltenia.ptphoto.ui.activity

import android.os.Looper
import org.robolectric.RuntimeEnvironment
import com.baidu.mapapi.model.LatLng
import com.baidu.mapapi.search.core.PoiInfo
import com.baidu.mapapi.search.route.MassTransitRouteLine.TransitStep.StepVehicleInfoType
import com.baidu.mapapi.search.sug.SuggestionResult
import com.peltenia.ptphoto.helper.MapHelper
import com.peltenia.ptphoto.viewmodel.state.BusLineSearchRecordViewModel
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertThrows
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class BusLineSearchLineActivityTest {

    private val app = RuntimeEnvironment.getApplication()

    /**
     * Drains the main looper, so search results posted there reach the view model before
     * assertions.
     */
    private fun idle() = shadowOf(Looper.getMainLooper()).idle()

    // Every store key is the hidden "", and the store outlives a test: leave no recent behind for the next one.
    @After
    fun forgetRecents() = BusLineSearchRecordViewModel().saveRecentLineSuggestions(null)

    @Test
    fun plansTransitFromTheMapCentreToThePlaceAndStopsAtTheHiddenModeColours() {
        // "route" on the place page of the station 东单 (data file), as BusLineDestinationDetailActivity builds it
        BusLineSearchLineActivity.start(PoiInfo().also {
            it.name = "东单"
            it.address = "东城区东单北大街"
            it.uid = "bj-s04"
            it.location = LatLng(39.908, 116.418)
        })
        val intent = shadowOf(app).nextStartedActivity
        // Keeps the controller so the activity can still be read after setup throws.
        val controller = Robolectric.buildActivity(BusLineSearchLineActivity::class.java, intent)

        // The transit search is sent while the page is set up; the colours of the unselected modes are hidden.
        assertThrows(StringIndexOutOfBoundsException::class.java) { controller.setup() }
        val page = controller.get()
        assertEquals("东单", page.mViewBind.etEnd.text.toString())
        // Delta 0.0 demands exact equality: the start point carries MapHelper's centre coordinates
        // unchanged.
        assertEquals(MapHelper.instance.centerLat, page.startPoi.location.latitude, 0.0)
        assertEquals(MapHelper.instance.centerLng, page.startPoi.location.longitude, 0.0)
        // Lets the transit search answer arrive in massTransitResult.
        idle()

        val plans = page.mViewModel.massTransitResult.value!!.routeLines
        val buses = plans.map { plan ->
            plan.newSteps.flatten().single { it.vehileType == StepVehicleInfoType.ESTEP_BUS }.busInfo.name
        }
        // The message prints every bus name on failure. Each plan must ride 1路 or 52路, and there
        // must be at least one plan.
        assertTrue(buses.toString(), buses.isNotEmpty() && buses.all { it == "1路" || it == "52路" })

        // Walking: the mode button repaints the buttons first, and stops there before any search.
        assertThrows(StringIndexOutOfBoundsException::class.java) { page.mViewBind.tvLineWalk.performClick() }
        idle()
        // The walking result stays null, showing that no walking search was answered.
        assertNull(page.mViewModel.walkingResult.value)
    }

    @Test
    fun theRecentListHoldsEachRecentOnceHoweverOftenTheFieldsAreFocused() {
        // Seeds exactly one recent suggestion into the shared store.
        BusLineSearchRecordViewModel().addRecentLine(SuggestionResult.SuggestionInfo().also {
            it.key = "王府井"
            it.uid = "bj-s05"
        })
        BusLineSearchLineActivity.start(PoiInfo().also { it.name = "东单"; it.location = LatLng(39.908, 116.418) })
        val controller = Robolectric.buildActivity(BusLineSearchLineActivity::class.java, shadowOf(app).nextStartedActivity)
        assertThrows(StringIndexOutOfBoundsException::class.java) { controller.setup() }
        val page = controller.get()

        // Switches focus three times between the two fields. The list must still hold the single
        // seeded recent, so focusing never appends a duplicate.
        page.mViewBind.etStart.requestFocus()
        page.mViewBind.etEnd.requestFocus()
        page.mViewBind.etStart.requestFocus()
        assertEquals(1, page.mViewBind.rvHistory.adapter!!.itemCount)
    }

    @Test
    fun thePickButtonsOpenThePlaceSearch() {
        BusLineSearchLineActivity.start(PoiInfo().also { it.name = "东单"; it.location = LatLng(39.908, 116.418) })
        val controller = Robolectric.buildActivity(BusLineSearchLineActivity::class.java, shadowOf(app).nextStartedActivity)
        assertThrows(StringIndexOutOfBoundsException::class.java) { controller.setup() }
        val page = controller.get()

        page.mViewBind.tvPickEnd.performClick()
        // The pick button starts an activity for a result, so the request is read from the
        // activity's shadow, not the application's.
        val search = shadowOf(page).nextStartedActivityForResult.intent
        assertEquals(BusLineDestinationSelectActivity::class.java.name, search.component?.className)
    }
}
