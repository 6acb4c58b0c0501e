/*
 * Runs BusLineSearchPoiViewModel against the Beijing bus data and checks four of its answers:
 * station suggestions, a walking plan, a transit plan and an empty plan-detail list. Each test
 * calls the model and then drains the main looper, where the search answers are posted, before
 * reading the model's LiveData.
 */
package com.peltenia.ptphoto.viewmodel.state

import android.os.Looper
import com.baidu.mapapi.model.LatLng
import com.baidu.mapapi.search.route.MassTransitRouteLine
import com.baidu.mapapi.search.route.PlanNode
import com.peltenia.ptphoto.helper.MapHelper
import com.peltenia.ptphoto.ui.activity.BusLineSearchLineActivity
import com.peltenia.ptphoto.utils.TransitLineHelper
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class BusLineSearchPoiViewModelTest {

    // stations of the Beijing data file
    private val tiananmenEast = LatLng(39.9075, 116.4013)
    private val dongdan = LatLng(39.908, 116.418)
    private val xidan = LatLng(39.907, 116.374)

    /**
     * Runs everything queued on the main looper, so a result LiveData stays empty until this is
     * called.
     */
    private fun idle() = shadowOf(Looper.getMainLooper()).idle()

    @Test
    fun suggestsTheStationsOfTheCityThatMatchTheKeyword() {
        // Suggestions are looked up in the city MapHelper holds, so Beijing, the city of the
        // stations below, is set before the model is built.
        MapHelper.instance.cityName = "北京市"
        val viewModel = BusLineSearchPoiViewModel()

        viewModel.requestSuggestion("天安")
        idle()

        val keys = viewModel.suggestionResult.value!!.allSuggestions.map { it.key }
        // Compared as sets, so the order of the suggestions doesn't matter, but a third station
        // containing 天安 would fail the test.
        assertEquals(setOf("天安门东", "天安门西"), keys.toSet())
    }

    @Test
    fun walkingPlanIsOneLegAsLongAsTheWayBetweenThePoints() {
        val viewModel = BusLineSearchPoiViewModel()

        viewModel.searchRoute(3, PlanNode.withLocation(tiananmenEast), PlanNode.withLocation(dongdan))
        idle()

        val line = viewModel.walkingResult.value!!.routeLines[0]
        // The straight-line gap is about 1.43 km: 0.0167° of longitude at 39.9°N is about 1425 m,
        // plus about 56 m of latitude. The range allows some slack around that.
        assertTrue("distance ${line.distance}", line.distance in 1350..1500)
        assertTrue(line.duration > 0)
    }

    @Test
    fun transitPlanRidesTheLineThatJoinsBothEnds() {
        val viewModel = BusLineSearchPoiViewModel()

        // Type 1 yields the transit plan, which is read back from massTransitResult.
        viewModel.searchRoute(1, PlanNode.withLocation(xidan), PlanNode.withLocation(dongdan))
        idle()

        val route = viewModel.massTransitResult.value!!.routeLines[0]
        // newSteps holds one list of steps per leg, so flatten yields every step of the route.
        val busSteps = route.newSteps.flatten()
            .filter { it.vehileType == MassTransitRouteLine.TransitStep.StepVehicleInfoType.ESTEP_BUS }
        // The name only has to start with 1路, so text after it, such as a direction, still passes.
        assertTrue(busSteps.any { it.busInfo.name.startsWith("1路") })
    }

    @Test
    fun aPlanTypeWithoutLinesShowsAnEmptyDetailList() {
        // Empties what TransitLineHelper holds, so the drive type has no lines whatever an earlier
        // test left there.
        TransitLineHelper.clearRoutes() // no driving route was found
        val viewModel = BusLineSearchPoiViewModel()

        viewModel.refreshPlanDetails(BusLineSearchLineActivity.LINE_TYPE_DRIVE, "西单", "东单", 0)
        // Polls at most 250 times at 20 ms, about 5 s. A value still null after that fails the
        // equality below.
        repeat(250) { // the lines are gathered off the main thread
            if (viewModel.planDetailBeans.value == null) { Thread.sleep(20); idle() }
        }

        // An empty list, not null, is expected when there are no lines.
        assertEquals(emptyList<Any>(), viewModel.planDetailBeans.value)
    }
}
