/*
 * Shows real-time details for one bus line. initView reads the line uid from the launching intent
 * and creates the stop-list adapter. When the uid is non-empty, getBusLineInfo registers a
 * listener with RealTimeBusManager and starts a line search built from MapHelper position values.
 * The listener's line callback passes the result to setData, which fills the header texts, the
 * nearest-stop panel with up to two vehicles and the adapter, then scrolls the list toward the
 * nearest stop. mBusLineUid is the shared state: initView sets it before the search runs, and the
 * search is built from it.
 */
package com.peltenia.ptphoto.ui.activity

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import com.baidu.mapapi.model.LatLng
import com.baidu.mapapi.realtimebus.RealTimeBusDataListener
import com.baidu.mapapi.realtimebus.RealTimeBusManager
import com.baidu.mapapi.realtimebus.nearbybus.RealTimeNearbyBusResult
import com.baidu.mapapi.realtimebus.stationbus.RealTimeBusStationInfoListResult
import com.baidu.mapapi.realtimebus.uidlinebus.RealTimeBusLineResult
import com.baidu.mapapi.realtimebus.uidlinebus.RealTimeBusLineStationInfo
import com.baidu.mapsdkplatform.realtimebus.realtimebusoption.RealTimeBusLineOption
import com.blankj.utilcode.util.ToastUtils
import com.blankj.utilcode.util.BarUtils
import com.blankj.utilcode.util.LogUtils
import com.peltenia.ptphoto.StringDecoder
import com.peltenia.ptphoto.app.base.BaseActivity1
import com.peltenia.ptphoto.databinding.ActivityBusPathDetailBinding
import com.peltenia.ptphoto.helper.MapHelper
import com.peltenia.ptphoto.helper.SelectCityHelper
import com.peltenia.ptphoto.ui.adapter.BusPathDetailAdapter
import me.hgj.jetpackmvvm.base.viewmodel.BaseViewModel
import me.hgj.jetpackmvvm.ext.util.dp2px
import me.hgj.jetpackmvvm.ext.util.setOnclickNoRepeat

class BusPathDetailActivity : BaseActivity1<BaseViewModel, ActivityBusPathDetailBinding>() {

    companion object {
        @JvmField
        val TAG = StringDecoder.StringDecoder("", "")
        @JvmField
        val BUS_LINE_UID = StringDecoder.StringDecoder("", "")

        /**
         * Puts line_id into a new extras bundle and launches this activity from the given context,
         * so any Context, not only an Activity, can call it.
         */
        fun start(context: Context, line_id: String) {
            val intent = Intent(context, BusPathDetailActivity::class.java)
            val bundle = Bundle()
            bundle.putString(StringDecoder.StringDecoder("", ""), line_id)
            intent.putExtras(bundle)
            context.startActivity(intent)
        }

    }

    /**
     * Stays null until initView creates it; setData updates it through a safe call, so a result
     * arriving before creation skips the list update.
     */
    var mBusPathDetailAdapter: BusPathDetailAdapter? = null

    /**
     * An empty value means no line to query; initView calls getBusLineInfo only when this is
     * non-empty.
     */
    var mBusLineUid: String = ""

    private fun initOnclick() {
        // Only the back view is registered, so the when has a single branch, which closes the
        // page.
        setOnclickNoRepeat(mViewBind.back) { v ->
            when (v) {
                //返回
                mViewBind.back -> {
                    finish()
                }
            }
        }
    }

    fun getBusLineInfo() {
        try {
            //获取数据
            val realTimeBusListener: RealTimeBusDataListener = object : RealTimeBusDataListener {
                // Location timeouts are only logged; the page keeps whatever it already shows.
                override fun onGetLocationTimeOut() {
                    LogUtils.d(StringDecoder.StringDecoder("", ""), StringDecoder.StringDecoder("", ""))
                }

                override fun onGetRealTimeBusLineDataListener(realTimeBusLineResult: RealTimeBusLineResult?) {
                    // 公交线实时数据，更新页面
                    LogUtils.d(StringDecoder.StringDecoder("", ""), StringDecoder.StringDecoder("", "") + realTimeBusLineResult)
                    // Only line results drive the UI; the station and nearby-bus callbacks below
                    // only log their results.
                    setData(realTimeBusLineResult)
                }

                override fun onGetRealTimeBusStationDataListener(realTimeBusStationInfoListResult: RealTimeBusStationInfoListResult?) {
                    LogUtils.d(StringDecoder.StringDecoder("", ""), StringDecoder.StringDecoder("", "") + realTimeBusStationInfoListResult)
                }

                override fun onGetRealTimeNearbyBusDataListener(realTimeNearbyBusInfoResult: RealTimeNearbyBusResult?) {
                    LogUtils.d(StringDecoder.StringDecoder("", ""), StringDecoder.StringDecoder("", "") + realTimeNearbyBusInfoResult)
                }
            }
            // The listener is registered before the search is issued, so the asynchronous result
            // has a receiver when it arrives.
            RealTimeBusManager.getInstance().registerRealTimeBusListener(realTimeBusListener)
            var curLatlngCenter: LatLng? = null
            var cityId = -1

            // The selection type picks the coordinate source: 1 or 2 use MapHelper's center
            // lat/lng and zoom, and 3 uses target lat/lng and mapType. Any other type leaves
            // curLatlngCenter null, so no search is made.
            var selectType: Int = SelectCityHelper.instance.getSelectedCityType()
            if (selectType == 1 || selectType == 2) {
                curLatlngCenter = LatLng(MapHelper.instance.centerLat, MapHelper.instance.centerLng)
                cityId = MapHelper.instance.zoom
            }
            if (selectType == 3) {
                curLatlngCenter = LatLng(MapHelper.instance.targetLat, MapHelper.instance.targetLng)
                cityId = MapHelper.instance.mapType
            }
            // Both a position and a positive cityId are required. For example, type 3 with mapType
            // 0 gives cityId 0, and nothing is queried.
            if (curLatlngCenter != null && cityId > 0) {
                //查询具体公交线路
                val line_option: RealTimeBusLineOption = RealTimeBusLineOption()
                    .setCityID(cityId)
                    .setLatLng(curLatlngCenter)
                    .setUid(mBusLineUid)
                // The result comes back through the registered listener, not as a return value.
                RealTimeBusManager.getInstance().realTimeBusLineSearch(line_option)
            }
        } catch (e: Exception) {
            // Any exception during registration or search is only printed, and the list stays
            // empty.
            e.printStackTrace()
        }
    }


    override fun initView(bundle: Bundle?) {
        BarUtils.setStatusBarLightMode(this, true)
        BarUtils.transparentStatusBar(this)

        initOnclick()

        try {
            if (intent != null) {
                // getStringExtra can return null, and Kotlin's toString on null yields the
                // four-character text "null", which passes the length check below.
                mBusLineUid = intent.getStringExtra(BUS_LINE_UID).toString()
            }

            LogUtils.d(TAG, StringDecoder.StringDecoder("", "") + mBusLineUid)
        } catch (e: Exception) {
            e.printStackTrace()
        }

        try {

            // The adapter is attached before the search starts so that setData has a target for
            // the stop list.
            mBusPathDetailAdapter = BusPathDetailAdapter(this)
            mViewBind.recyclerView.adapter = mBusPathDetailAdapter


            //获取实时公交
            if (mBusLineUid.length > 0) {
                getBusLineInfo()
            }

        } catch (e: Exception) {
            e.printStackTrace()
        }

    }

    override fun onDestroy() {
        super.onDestroy()
        // Runs after the base class teardown and releases bus-line state held by MapHelper.
        MapHelper.instance.destroyBusLine()
    }


    fun setData(data: RealTimeBusLineResult?) {

        try {
            if (data != null) {
                mViewBind.tvLineName.text = "${data.getBusLineName()}"

                //始末
                val busStops: MutableList<RealTimeBusLineStationInfo> = data.getRealTimeBusLineStationInfo()
                // The first and last stops are read before the size check below, so an empty stop
                // list throws here and the outer catch handles it.
                mViewBind.tvStartStation.text = "${busStops.get(0).getStationName()}"
                mViewBind.tvEndStation.text = "${busStops.get(busStops.size - 1).getStationName()}"
                //运营时间 价格
                var describe = "${data.getStartTime()}${StringDecoder.StringDecoder("", "")}${data.getEndTime()}${
                    StringDecoder.StringDecoder(
                        "", ""
                    )
                }${data.getBasicPrice()}"
                // The total price is appended only when it is positive and above the basic price.
                // For example, basic 2 and total 3 appends 3, while total 2 appends nothing.
                if (data.getTotalPrice() > 0 && data.getTotalPrice() > data.getBasicPrice()) {
                    describe += "${data.getTotalPrice()}"
                }
                mViewBind.tvLineInfo.setText(describe)
                if (busStops != null && busStops.size > 0) {
                    //获取最近的一站
                    var nearestStationIndex: Int? = data.getNearestStationIdx()?.toInt()
                    var selectIndex: Int = 0
                    var selectBusStop: RealTimeBusLineStationInfo? = null
                    // Only indices 1 to size−1 select a stop. Null, 0 or an out-of-range index
                    // leaves selectBusStop null and selectIndex 0, which hides the panel and skips
                    // the scroll.
                    if (nearestStationIndex != null && nearestStationIndex > 0 && nearestStationIndex < busStops.size) {
                        selectBusStop = busStops.get(nearestStationIndex)
                        val count_busStop: Int = busStops.size
                        // Finds the first stop whose uid equals the selected stop's uid. Normally
                        // this is nearestStationIndex itself, but an earlier stop sharing the uid
                        // gives a smaller index.
                        for (i in 0 until count_busStop) {
                            if (busStops.get(i).getUid() == selectBusStop.getUid()) {
                                selectIndex = i
                                break
                            }
                        }
                    }

                    //信息展示
                    if (selectBusStop != null) {
                        mViewBind.layoutNearestStation.visibility = View.VISIBLE

                        mViewBind.tvNearestStation.text = "${selectBusStop.getStationName()}"
                        val vehicles = selectBusStop.getVehicleInfo()
                        // A null vehicle list counts as empty. The first vehicle makes
                        // layoutVehicles visible and fills the first row, the second fills the
                        // second row, and any further vehicles are ignored.
                        if ((vehicles?.size ?: 0) > 0) {
                            val count_vehicle: Int = vehicles.size
                            for (j in 0 until count_vehicle) {
                                val vehicle = vehicles.get(j)
                                if (j == 0) {
                                    mViewBind.layoutVehicles.visibility = View.VISIBLE
                                    mViewBind.tvFirstVehicleTip.text = "${vehicle.getRemainTip()}"
                                    // The remaining time is integer-divided by 60 and the
                                    // remainder dropped, so 150 shows 2, followed by the remaining
                                    // stop count.
                                    mViewBind.tvFirstVehicleRemain.text = "${
                                        vehicle.getRemainTime() / 60
                                    }${StringDecoder.StringDecoder("", "")}${vehicle.getRemainStop()}"
                                }
                                // The second row's texts are set here without touching any
                                // visibility.
                                if (j == 1) {
                                    mViewBind.tvSecondVehicleTip.text = "${vehicle.getRemainTip()}"
                                    mViewBind.tvSecondVehicleRemain.text = "${
                                        vehicle.getRemainTime() / 60
                                    }${StringDecoder.StringDecoder("", "")}${vehicle.getRemainStop()}"
                                }
                            }
                        }
                    } else {
                        //没有数据
                        mViewBind.layoutNearestStation.visibility = View.GONE
                    }

                    //提示即将进站的站点
                    val stations: MutableList<String> = mutableListOf()
                    // Collects the uids of stops that have a vehicle with exactly one stop
                    // remaining. A stop with two such vehicles is added twice.
                    for (busStop in busStops) {
                        val stopVehicles = busStop.getVehicleInfo()
                        if ((stopVehicles?.size ?: 0) > 0) {
                            for (vehicle in stopVehicles) {
                                LogUtils.d(
                                    TAG,
                                    "${StringDecoder.StringDecoder("", "")}${busStop.getStationName()}${StringDecoder.StringDecoder("", "")}${vehicle.getRemainStop()}${
                                        StringDecoder.StringDecoder("", "")
                                    }${busStop.getUid()}"

                                )
                                if (vehicle.getRemainStop() == 1) {
                                    stations.add(
                                        busStop.getUid()
                                    )
                                }
                            }
                        }
                    }


                    //站点列表展示

                    mBusPathDetailAdapter?.updateData(busStops, selectBusStop, stations)

                    //滑动列表
                    if (selectIndex > 0) {
                        // Scroll failures, including a layout manager that is not a
                        // LinearLayoutManager, are caught so the filled texts and list stay in
                        // place.
                        try {
                            var r_w: Int = mViewBind.recyclerView.width
                            var i_w: Int = dp2px(50)
                            // Centers a 50dp-wide slot. For example, a width of 1080px with
                            // dp2px(50) of 150 gives 540 − 75 = 465. A list not yet measured has
                            // width 0, which gives a negative offset.
                            var offset: Int = r_w / 2 - i_w / 2
                            // Jumps to the item first, then repositions it with the pixel offset
                            // through the linear layout manager.
                            mViewBind.recyclerView.scrollToPosition(selectIndex)

                            (mViewBind.recyclerView.layoutManager as LinearLayoutManager).scrollToPositionWithOffset(selectIndex, offset)

                        } catch (e: Exception) {
                            e.printStackTrace()
                        }
                    }
                }

            } else {
                // A null result shows a short toast and leaves every view unchanged.
                ToastUtils.showShort(
                    StringDecoder.StringDecoder(
                        "",
                        ""
                    )
                )
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }
}
