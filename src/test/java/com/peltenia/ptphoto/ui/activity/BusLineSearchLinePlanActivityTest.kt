package com.peltenia.ptphoto.ui.activity

import android.os.Looper
import org.robolectric.RuntimeEnvironment
import com.baidu.mapapi.model.LatLng
import com.baidu.mapapi.search.route.PlanNode
import com.peltenia.ptphoto.viewmodel.state.BusLineSearchPoiViewModel
import org.junit.Assert.assertEquals
import org.junit.Assert.assertThrows
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class BusLineSearchLinePlanActivityTest {

    private val app = RuntimeEnvironment.getApplication()

    @Test
    fun transitPlanPageLosesItsRouteUnderTheHiddenKeyAndStopsAtTheHiddenTagColour() {
        // a transit plan 西单 -> 东单 of the data file, opened as the plan list of the route page opens it
        val search = BusLineSearchPoiViewModel()
        search.searchRoute(1, PlanNode.withLocation(LatLng(39.907, 116.374)), PlanNode.withLocation(LatLng(39.908, 116.418)))
        shadowOf(Looper.getMainLooper()).idle()
        BusLineSearchLinePlanActivity.start(search.massTransitResult.value!!.routeLines[0], "西单", "东单", true)
        val intent = shadowOf(app).nextStartedActivity
        // route, start, end and the same-city flag all go under the hidden key "": the flag is what is left
        assertEquals(true, intent.extras!!.get(""))

        val controller = Robolectric.buildActivity(BusLineSearchLinePlanActivity::class.java, intent)
        assertThrows(StringIndexOutOfBoundsException::class.java) { controller.setup() }
        assertEquals(0, controller.get().mViewBind.s.childCount)
    }
}
