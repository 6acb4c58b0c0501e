/*
 * Routes each click on the route-search screen to an action on the owning activity: closing it,
 * swapping the start and end points, checking both points before a search, changing the selected
 * route type, opening the route plan screen, or enabling location. The listener keeps no state of
 * its own. It reads and writes the activity's startPoi, endPoi, curSelectLineType,
 * curSelectLineIndex and route lists, so the activity must set these before a click arrives. The
 * clicked view is compared with binding fields using ==, and the first match wins. Several
 * branches send an analytics event after their action.
 */
package com.peltenia.ptphoto.ui.activity

import android.view.View
import androidx.collection.arrayMapOf
import com.blankj.utilcode.util.ToastUtils
import com.blankj.utilcode.util.LogUtils
import com.peltenia.ptphoto.StringDecoder
import com.peltenia.ptphoto.databinding.ActivityBusLineGoThereBinding
import com.peltenia.ptphoto.utils.AdLoader
import com.peltenia.ptphoto.utils.AnalyticsTracker
import com.peltenia.ptphoto.utils.TransitLineHelper

/**
 * 点击事件监听器
 */
internal class BusLineSearchLineOnclickListener(
    private val binding: ActivityBusLineGoThereBinding,
    private val activity: BusLineSearchLineActivity
) : (View) -> Unit {
    /**
     * Each branch is exclusive, and a view that matches no binding field is ignored.
     */
    override fun invoke(v: View) {
        if (v == binding.z) {
            AdLoader.showAdById(activity, 212, null)
            // finish() only schedules the activity to close, so the analytics call below still
            // runs.
            activity.finish()
            AnalyticsTracker.trackEventWithProps(
                StringDecoder.decode("", ""),
                arrayMapOf(
                    StringDecoder.decode("", "") to StringDecoder.decode("", ""),
                    StringDecoder.decode("", "") to StringDecoder.decode("", "")
                )
            )
        } else if (v == binding.C) {
            // 交换起点和终点
            val tmp = activity.startPoi
            // The points are swapped through tmp, and refreshInputs() then brings the shown inputs
            // in line with the swapped values.
            activity.startPoi = activity.endPoi
            activity.endPoi = tmp
            activity.refreshInputs()
            AnalyticsTracker.trackEventWithProps(
                StringDecoder.decode("", ""),
                arrayMapOf(
                    StringDecoder.decode("", "") to StringDecoder.decode("", ""),
                    StringDecoder.decode("", "") to StringDecoder.decode("", "")
                )
            )
        } else if (v == binding.B) {
            // The checks run in this order: empty start name, empty end name, missing start
            // location, missing end location. The first one that fails ends the click. For
            // example, a named start with a null location opens the destination selector with 0,
            // and no search runs.
            val startText = activity.startPoi.name
            val endText = activity.endPoi.name
            if (startText.isEmpty()) {
                ToastUtils.showShort(StringDecoder.decode("", ""))
                return
            }
            if (activity.endPoi.name.isEmpty()) {
                ToastUtils.showShort(StringDecoder.decode("", ""))
                return
            }
            if (activity.startPoi.location == null) {
                // Apart from the text, this call and the one for the end point differ only in the
                // last argument: 0 here and 1 below.
                BusLineDestinationSelectActivity.start(activity, activity.startAc, startText, 0)
                return
            }
            if (activity.endPoi.location == null) {
                BusLineDestinationSelectActivity.start(activity, activity.startAc, endText, 1)
                return
            }
            // The search runs only when both points have a name and a location, and it uses
            // whichever route type is selected at that moment.
            activity.searchRoute(activity.curSelectLineType)
            AnalyticsTracker.trackEventWithProps(
                StringDecoder.decode("", ""),
                arrayMapOf(
                    StringDecoder.decode("", "") to StringDecoder.decode("", ""),
                    StringDecoder.decode("", "") to StringDecoder.decode("", "")
                )
            )
        } else if (v == binding.M) {
            // The four type buttons work the same way. Picking the current type again only logs.
            // Otherwise the type changes only when isAllowSearch is true; if not, the code logs,
            // shows a toast and leaves the type unchanged.
            if (activity.curSelectLineType == BusLineSearchLineActivity.LINE_TYPE_BUS) {
                LogUtils.d(StringDecoder.decode("", ""), StringDecoder.decode("", ""))
                return
            }
            if (activity.isAllowSearch) {
                // Only the type field changes here; no search is started.
                activity.curSelectLineType = BusLineSearchLineActivity.LINE_TYPE_BUS
            } else {
                LogUtils.d(StringDecoder.decode("", ""), StringDecoder.decode("", ""))
                ToastUtils.showShort(StringDecoder.decode("", ""))
            }
        } else if (v == binding.O) {
            if (activity.curSelectLineType == BusLineSearchLineActivity.LINE_TYPE_WALK) {
                LogUtils.d(StringDecoder.decode("", ""), StringDecoder.decode("", ""))
                return
            }
            if (activity.isAllowSearch) {
                activity.curSelectLineType = BusLineSearchLineActivity.LINE_TYPE_WALK
            } else {
                LogUtils.d(StringDecoder.decode("", ""), StringDecoder.decode("", ""))
                ToastUtils.showShort(StringDecoder.decode("", ""))
            }
        } else if (v == binding.N) {
            if (activity.curSelectLineType == BusLineSearchLineActivity.LINE_TYPE_DRIVE) {
                LogUtils.d(StringDecoder.decode("", ""), StringDecoder.decode("", ""))
                return
            }
            if (activity.isAllowSearch) {
                activity.curSelectLineType = BusLineSearchLineActivity.LINE_TYPE_DRIVE
            } else {
                LogUtils.d(StringDecoder.decode("", ""), StringDecoder.decode("", ""))
                ToastUtils.showShort(StringDecoder.decode("", ""))
            }
        } else if (v == binding.L) {
            if (activity.curSelectLineType == BusLineSearchLineActivity.LINE_TYPE_BIKING) {
                LogUtils.d(StringDecoder.decode("", ""), StringDecoder.decode("", ""))
                return
            }
            if (activity.isAllowSearch) {
                activity.curSelectLineType = BusLineSearchLineActivity.LINE_TYPE_BIKING
            } else {
                LogUtils.d(StringDecoder.decode("", ""), StringDecoder.decode("", ""))
                ToastUtils.showShort(StringDecoder.decode("", ""))
            }
        } else if (v == binding.K) { // 查看路线
            // The bus type returns early, so the check below can match only drive, biking or walk.
            if (activity.curSelectLineType == BusLineSearchLineActivity.LINE_TYPE_BUS) {
                LogUtils.d(StringDecoder.decode("", ""), StringDecoder.decode("", ""))
                return
            }
            // prepareRoutePlan() runs before the names and route lists are read.
            activity.prepareRoutePlan()
            val start = activity.startPoi.name
            val end = activity.endPoi.name
            activity.curSelectLineIndex
            activity.curSelectLineType
            if (listOf(BusLineSearchLineActivity.LINE_TYPE_DRIVE, BusLineSearchLineActivity.LINE_TYPE_BIKING, BusLineSearchLineActivity.LINE_TYPE_WALK).contains(activity.curSelectLineType)) {
                // Only the selected type's list is copied into a new ArrayList, and the other two
                // are null. For drive, setRoutes receives (copy of drivingRouteLines, null, null).
                val driving = if (activity.curSelectLineType == BusLineSearchLineActivity.LINE_TYPE_DRIVE) ArrayList(
                    activity.drivingRouteLines
                ) else null
                val biking = if (activity.curSelectLineType == BusLineSearchLineActivity.LINE_TYPE_BIKING) ArrayList(
                    activity.bikingRouteLines
                ) else null
                val walking = if (activity.curSelectLineType == BusLineSearchLineActivity.LINE_TYPE_WALK) ArrayList(
                    activity.walkingRouteLines
                ) else null
                // The routes go to TransitLineHelper before the plan screen starts, because that
                // screen is given only the names, the type and the index.
                TransitLineHelper.setRoutes(driving, biking, walking)
                BusLineSearchLinePlan2Activity.start(start, end, activity.curSelectLineType, activity.curSelectLineIndex)
            }
        } else if (v == binding.A) {
            activity.enableMyLocation()
        }
    }
}
