/*
 * Combines Baidu location fixes with the device orientation sensor to feed a heading-aware "my
 * location" marker. Location callbacks store the latest latitude, longitude and accuracy and
 * publish the raw fix. Sensor callbacks merge those stored values with the current azimuth into
 * MyLocationData, published when the heading moves. startLocating registers both listeners and
 * applies the options, restartLocating starts the client once permission exists, and release stops
 * the client and unregisters both listeners.
 */
package com.peltenia.ptphoto.viewmodel.state

import android.hardware.Sensor
import android.hardware.SensorEvent
import android.hardware.SensorEventListener
import android.hardware.SensorManager
import androidx.lifecycle.MutableLiveData
import com.baidu.location.BDAbstractLocationListener
import com.baidu.location.BDLocation
import com.baidu.location.LocationClient
import com.baidu.location.LocationClientOption
import com.baidu.mapapi.map.MyLocationData
import com.blankj.utilcode.util.LogUtils
import com.peltenia.ptphoto.StringDecoder
import com.peltenia.ptphoto.app.YoYoApplication
import e.g.b.g0
import me.hgj.jetpackmvvm.base.viewmodel.BaseViewModel

class BusLineLocationViewModel : BaseViewModel() {

    private var lastAzimuth = 0.0 // 记录上一次的角度，确保变化超过1度才更新坐标
    private var direction: Float = 0f // 朝向角度
    private var myLocationData: MyLocationData? = null // 最新的开启朝向并定位后的我的位置信息
    private var accuracy: Float = 0f // 精度
    private var latitude: Double = 0.0 // 纬度
    private var longitude: Double = 0.0 // 经度


    val locationLiveData = MutableLiveData<BDLocation>()
    val myLocationLiveData = MutableLiveData<MyLocationData?>() // 包含方向信息的定位相关数据

    companion object {
        private var logTag = ""
    }

    /**
     * 定位回调
     */
    inner class LocationCallback : BDAbstractLocationListener() {

        /**
         * Runs for each fix the client delivers and ignores a null fix; the stored coordinates are
         * what the next sensor-driven heading update uses.
         */
        override fun onReceiveLocation(bdLocation: BDLocation?) {
            bdLocation ?: return
            try {
                latitude = bdLocation.latitude // 纬度
                longitude = bdLocation.longitude // 经度
                accuracy = bdLocation.radius // 精度
                // Assigning value rather than posting it requires this callback to run on the main
                // thread; the same holds for the sensor listener's publish.
                locationLiveData.value = bdLocation
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }

    /**
     * 定位监听与定位客户端
     */
    private val locationListener: LocationCallback by lazy { LocationCallback() }

    /**
     * Built from the application instance, so it is not tied to any Activity, and it is created
     * only on first access.
     */
    private val locationClient: LocationClient by lazy { LocationClient(YoYoApplication.instance) }

    private val locationClientOption: LocationClientOption by lazy {
        val option = LocationClientOption()
        option.isOpenGps = true // 打开GPS定位
        option.setCoorType(StringDecoder.decode("", "")) // 坐标系
        // Requests a fix every 20000 ms, i.e. every 20 seconds; heading updates in between reuse
        // the last stored coordinates.
        option.setScanSpan(20000) // 定位间隔
        option.locationMode = LocationClientOption.LocationMode.Hight_Accuracy // 高精度定位模式
        option.setIsNeedAddress(true) // 地址信息
        return@lazy option
    }

    /**
     * 是否拥有定位权限
     */
    private fun hasLocationPermission(): Boolean {
        return g0.f(
            YoYoApplication.instance,
            StringDecoder.decode("", ""), StringDecoder.decode("", "")
        )
    }

    /**
     * 开启定位
     */
    fun startLocating() {
        // 用户已同意隐私协议之后，再开启定位
        LocationClient.setAgreePrivacy(true)
        // 注册定位相关服务
        sensorManager.registerListener(
            sensorListener,
            sensorManager.getDefaultSensor(Sensor.TYPE_ORIENTATION),
            SensorManager.SENSOR_DELAY_UI
        )
        // Options and listener are set before the permission check, so restartLocating later only
        // needs to call start.
        locationClient.locOption = locationClientOption
        locationClient.registerLocationListener(locationListener)
        // 已经拥有定位权限，开启定位
        if (hasLocationPermission()) {
            locationClient.start()
        }
    }

    /**
     * 结束或销毁资源
     */
    fun release() {
        // 停止定位相关服务
        stopLocating()
        // Because locationClient is lazy, calling release without a prior startLocating still
        // creates the client inside stopLocating before it is stopped.
        locationClient?.unRegisterLocationListener(locationListener)
        sensorManager?.unregisterListener(sensorListener)
    }

    /**
     * 手动重启定位，因为之前定位时权限未开启，所以暂停了定位，但是权限可能已经申请，定位就可以进行。
     */
    fun restartLocating() {
        // 已经拥有定位权限，开启定位
        if (hasLocationPermission()) {
            LogUtils.d(logTag, StringDecoder.decode("", ""))
            locationClient.start()
        } else {
            LogUtils.d(logTag, StringDecoder.decode("", ""))
        }
    }

    /**
     * 结束定位
     */
    fun stopLocating() {
        LogUtils.d(logTag, StringDecoder.decode("", ""))
        locationClient.stop()
    }

    /*方向变换监听*/
    private val sensorManager: SensorManager by lazy {
        YoYoApplication.instance.getSystemService(StringDecoder.decode("", "")) as SensorManager
    }


    // 方向传感器数据变化监听
    private val sensorListener: SensorEventListener = object : SensorEventListener {
        override fun onSensorChanged(event: SensorEvent?) {
            event ?: return
            try {
                // For the orientation sensor, values[0] is the azimuth in degrees.
                val x = event.values[0].toDouble()
                // The comparison is against the previous event, not the last published one,
                // because lastAzimuth changes on every event; a slow turn of 0.8 degrees per event
                // (10.0, 10.8, 11.6) publishes nothing after 10.0.
                if (Math.abs(x - lastAzimuth) > 1) {
                    // Until the first location fix arrives, latitude, longitude and accuracy are
                    // still 0, so early heading updates carry coordinates 0,0.
                    direction = x.toFloat()
                    // 构造定位数据
                    myLocationData = MyLocationData.Builder()
                        .accuracy(accuracy)
                        .direction(direction) //朝向角度
                        .latitude(latitude)
                        .longitude(longitude)
                        .build()
                    myLocationLiveData.value = (myLocationData)
                }
                lastAzimuth = x
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }

        override fun onAccuracyChanged(sensor: Sensor?, accuracy: Int) {}
    }

}
