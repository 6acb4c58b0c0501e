/*
 * Lets the user pick a city, either by tapping one of two lists, by searching, or from a device
 * location fix, and then hands off to MainActivity. initView fills the two SelectCityAdapter
 * lists, wires the clicks and shows any stored city. A location request runs through a permission
 * check, then getCurrentLocal, then the LocationReceiver callback. Both the list taps and the
 * location fix go through saveNewCity, set the shared cityChanged flag, start MainActivity and
 * finish this screen. mLocationClient and permissionDialog are state shared between these steps.
 */
package com.peltenia.ptphoto.ui.activity

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.activity.result.contract.ActivityResultContracts
import app.permission.util.PermissionChecker
import com.baidu.location.BDAbstractLocationListener
import com.baidu.location.BDLocation
import com.baidu.location.LocationClient
import com.baidu.location.LocationClientOption
import com.blankj.utilcode.util.ToastUtils
import com.blankj.utilcode.util.BarUtils
import com.blankj.utilcode.util.LogUtils
import com.peltenia.ptphoto.StringDecoder
import com.peltenia.ptphoto.app.appViewModel
import com.peltenia.ptphoto.app.base.BaseActivity1
import com.peltenia.ptphoto.app.util.MmkvStore2
import com.peltenia.ptphoto.databinding.ActivityLocalBinding
import com.peltenia.ptphoto.helper.SelectCityHelper
import com.peltenia.ptphoto.ui.adapter.SelectCityAdapter
import com.peltenia.ptphoto.ui.holder.SelectCityHolder
import com.peltenia.ptphoto.ui.widget.dialog.LocationPermissionTipsDialog
import com.peltenia.ptphoto.ui.widget.dialog.PermissionDescriptionDialog
import me.hgj.jetpackmvvm.base.viewmodel.BaseViewModel
import me.hgj.jetpackmvvm.ext.util.setOnclickNoRepeat

/**
 * 切换城市页面
 */
class LocalActivity : BaseActivity1<BaseViewModel, ActivityLocalBinding>() {

    /**
     * Shown at the same time as the system permission request so the user sees why it is asked,
     * then dismissed when permissionLauncher gets its result.
     */
    private var permissionDialog: PermissionDescriptionDialog? = null

    /**
     * Null until initView loads it from SelectCityHelper. historyCities is filled from the
     * hot-city names, not from a history.
     */
    private var cities: List<String>? = null
    private var historyCities: List<String>? = null

    private var citiesAdapter: SelectCityAdapter? = null
    private var historyAdapter: SelectCityAdapter? = null
    /**
     * Replaced by a new client on each getCurrentLocal call, and stopped by LocationReceiver once
     * a callback arrives.
     */
    var mLocationClient: LocationClient? = null

    companion object {
        @JvmField
        val TAG = StringDecoder.decode("", "")

        /**
         * 方便跳转的方法
         */
        fun start(context: Context) {
            context.startActivity(Intent(context, LocalActivity::class.java))
        }

    }

    private fun initOnclick() {
        // One handler serves all four views and dispatches on which view was clicked.
        setOnclickNoRepeat(
            mViewBind.q,
            mViewBind.r,
            mViewBind.p,
            mViewBind.u,
        ) {
            when (it) {
                //返回
                mViewBind.q -> {
                    finish()
                }
                //搜索城市
                mViewBind.r -> {
                    SearchCityActivity.start(this)
                }
                //请求定位（先检查权限）
                mViewBind.p -> {
                    // If both permissions are already granted, location starts at once. Otherwise
                    // a tips dialog asks first: choice 1 shows the description dialog and launches
                    // the system request, and any other choice only shows a toast.
                    if (PermissionChecker.isGranted(this, StringDecoder.decode("", ""), StringDecoder.decode("", ""))) {
                        getCurrentLocal()
                    } else {
                        LocationPermissionTipsDialog(this) {
                            if (it == 1) {
                                permissionDialog =
                                    PermissionDescriptionDialog(this, arrayListOf(PermissionDescriptionDialog.PERMISSION_TYPE_LOCATE))
                                permissionDialog?.show()
                                permissionLauncher.launch(
                                    arrayOf(StringDecoder.decode("", ""), StringDecoder.decode("", ""))
                                )
                            } else {
                                ToastUtils.showShort(StringDecoder.decode("", ""))
                            }
                        }.show()
                    }
                }
                //重新定位
                mViewBind.u -> {
                    // Unlike p, this re-locate path calls getCurrentLocal without checking
                    // permissions first.
                    getCurrentLocal()
                }
            }
        }
    }

    fun getCurrentLocal() {
        try {
            // Set before the LocationClient is constructed so the SDK accepts creating it.
            LocationClient.setAgreePrivacy(true)
            // Stops any earlier client first, so repeated taps on p or u do not leave several
            // clients running with their own listeners.
            mLocationClient?.stop()
            mLocationClient = LocationClient(applicationContext)
            val option = LocationClientOption()
            option.setOpenGps(true)
            option.setCoorType(StringDecoder.decode("", ""))
            //定位请求的间隔，单位ms
            option.setScanSpan(10000)
            option.setIsNeedAddress(true)
            mLocationClient?.setLocOption(option)
            // A new LocationReceiver is registered on each new client, so results come back
            // through onReceiveLocation on this activity.
            mLocationClient?.registerLocationListener(LocationReceiver())
            mLocationClient?.start()
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    override fun initView(savedInstanceState: Bundle?) {
        BarUtils.setStatusBarLightMode(this, true)
        BarUtils.transparentStatusBar(this)
        initOnclick()

        // Returns null for either list leaves that adapter with no cities, because of the let
        // guards further down.
        cities = SelectCityHelper.instance.getTabTitles()
        historyCities = SelectCityHelper.instance.getHotCityNames()

        citiesAdapter = SelectCityAdapter(this)
        historyAdapter = SelectCityAdapter(this)

        // Both list listeners do the same thing. They resolve the tapped name to a city, and a
        // name that findCityByName cannot resolve (null) is ignored and the screen stays open.
        citiesAdapter?.setListener(object : SelectCityAdapter.OnSelectCityClickListener {
            override fun onCityClick(position: Int, city: String, holder: SelectCityHolder) {
                val selectedCity = SelectCityHelper.instance.findCityByName(
                    this@LocalActivity,
                    city
                )
                LogUtils.d(StringDecoder.decode("", "") + city + StringDecoder.decode("", "") + selectedCity?.cityId)
                if (selectedCity != null) {
                    // Type 2 marks a city chosen from a list. The location path passes 1.
                    saveNewCity(2, selectedCity.cityName)
                    // Sets the app-wide flag so other observers of appViewModel learn the city
                    // changed before this screen starts MainActivity and finishes.
                    appViewModel.cityChanged().value = true
                    //跳转到主页面
                    startActivity(Intent(this@LocalActivity, MainActivity::class.java))
                    finish()
                }
            }
        })
        historyAdapter?.setListener(object : SelectCityAdapter.OnSelectCityClickListener {
            override fun onCityClick(position: Int, city: String, holder: SelectCityHolder) {
                val selectedCity = SelectCityHelper.instance.findCityByName(
                    this@LocalActivity,
                    city
                )
                LogUtils.d(StringDecoder.decode("", "") + city + StringDecoder.decode("", "") + selectedCity?.cityId)
                if (selectedCity != null) {
                    saveNewCity(2, selectedCity.cityName)
                    appViewModel.cityChanged().value = true
                    //跳转到主页面
                    startActivity(Intent(this@LocalActivity, MainActivity::class.java))
                    finish()
                }
            }
        })

        cities?.let { citiesAdapter?.setCities(it) }
        historyCities?.let { historyAdapter?.setCities(it) }

        mViewBind.t.setAdapter(citiesAdapter)
        mViewBind.s.setAdapter(historyAdapter)

        //显示定位城市
        showLocalCity()

        //监听返回结果
        appViewModel.locationResult().observeInActivity(this) {
            // When another part of the app posts true to locationResult, this screen closes. False
            // is ignored.
            try {
                if (it) {
                    finish()
                }
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }

    }

    /**
     * 定位回调监听
     */
    inner class LocationReceiver : BDAbstractLocationListener() {
        override fun onReceiveLocation(location: BDLocation?) {
            try {
                // location may be null, so each value here may be null. String concatenation in
                // the log then prints the text "null" instead of throwing.
                val addr = location?.addrStr
                val lat = location?.latitude
                val lon = location?.longitude
                val radius = location?.radius
                LogUtils.d(
                    StringDecoder.decode("", ""),
                    StringDecoder.decode("", "") + addr + StringDecoder.decode("", "") + lat + StringDecoder.decode(
                        "", ""
                    ) + lon + StringDecoder.decode("", "") + location?.city + StringDecoder.decode(
                        "", ""
                    ) + location?.cityCode
                )
                //停止定位
                mLocationClient?.stop()

                //保存新的定位城市
                if (location != null && !location.city.isNullOrEmpty()) {
                    // Only a non-empty city is saved and acted on. With no city, the client has
                    // still been stopped above and the screen stays open, with no retry until p or
                    // u is tapped again.
                    saveNewCity(1, location.city.toString())
                    appViewModel.cityChanged().value = true
                    //跳转到主页面
                    startActivity(Intent(this@LocalActivity, MainActivity::class.java))
                    finish()
                }
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }

    }

    /**
     * 保存新选中的城市
     */
    fun saveNewCity(type: Int, city: String) {
        try {
            // The callback refreshes the displayed city once the helper has saved it, so the
            // header reflects the new choice even before the activity finishes.
            SelectCityHelper.instance.saveSelectedCity(type, city) {
                //显示到界面上面
                showLocalCity()
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * 显示定位结果
     */
    fun showLocalCity() {
        try {
            //先显示定位结果
            val addressCity = MmkvStore2.getString(StringDecoder.decode("", ""))
            // The first stored value wins. For example, if both keys hold a city, only the first
            // one is shown, and the second key is read only when the first is null or empty.
            if (!addressCity.isNullOrEmpty() && addressCity.isNotEmpty()) {
                mViewBind.p.visibility = View.GONE
                mViewBind.o.visibility = View.VISIBLE
                mViewBind.v.text = StringDecoder.decode("", "") + addressCity
            } else {
                val selectLocalCity = MmkvStore2.getString(StringDecoder.decode("", ""))
                if (selectLocalCity?.isNotEmpty() == true && selectLocalCity.isNotEmpty()) {
                    mViewBind.p.visibility = View.GONE
                    mViewBind.o.visibility = View.VISIBLE
                    mViewBind.v.text = StringDecoder.decode("", "") + selectLocalCity
                } else {
                    // With neither value stored, the locate button p is shown and the city row o
                    // is hidden. This is the state that leads the user into the permission flow.
                    mViewBind.p.visibility = View.VISIBLE
                    mViewBind.o.visibility = View.GONE
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * 权限申请回调器
     */
    private val permissionLauncher =
        registerForActivityResult(
            ActivityResultContracts.RequestMultiplePermissions()
        ) { result ->
            permissionDialog?.dismiss()
            // Starts as true, so an empty result map counts as granted. Any false entry clears it
            // and ends the scan. The launcher is created in a property initializer, so it is
            // registered during construction, before the activity starts, which
            // registerForActivityResult requires.
            var isGranted = true
            if (result.isNotEmpty()) {
                for ((_, value) in result) {
                    if (!value) {
                        isGranted = false
                        break
                    }
                }
            }
            //已授予相关权限，开始定位
            if (isGranted) {
                getCurrentLocal()
            } else {
                //权限没开启
                ToastUtils.showShort(StringDecoder.decode("", ""))
            }
        }

}
