/*
 * Fetches the current weather for the city held by MapHelper and publishes it through
 * weatherLiveData. The flow starts with a QWeather geo lookup by city name. It then calls
 * loadWeather with the first match's id. loadWeather either uses a JSON copy cached in MmkvStore2
 * or calls QWeather.getWeatherNow, caching a successful result together with its fetch time.
 * LiveData updates go through ThreadUtils.runOnUiThread, and failures are only logged, so the
 * previous value stays in place.
 */
package com.peltenia.ptphoto.viewmodel.state

import android.content.Context
import androidx.lifecycle.MutableLiveData
import com.blankj.utilcode.util.ThreadUtils
import com.blankj.utilcode.util.LogUtils
import com.google.gson.Gson
import com.qweather.sdk.bean.base.Code
import com.qweather.sdk.bean.geo.GeoBean
import com.qweather.sdk.bean.weather.WeatherNowBean
import com.qweather.sdk.view.QWeather
import com.peltenia.ptphoto.StringDecoder
import com.peltenia.ptphoto.app.util.ClickThrottle
import com.peltenia.ptphoto.app.util.MmkvStore2
import com.peltenia.ptphoto.helper.MapHelper
import com.peltenia.ptphoto.utils.AppConstants
import me.hgj.jetpackmvvm.base.viewmodel.BaseViewModel
import me.hgj.jetpackmvvm.ext.util.toJson

class BusLineWeatherViewModel : BaseViewModel() {
    /**
     * 当前天气
     */
    val weatherLiveData = MutableLiveData<WeatherNowBean.NowBaseBean>()

    /**
     * Returns the same LiveData instance as the public field, for callers that observe it through
     * a method.
     */
    fun getWeatherNow() = weatherLiveData

    /**
     * Same call as fetchWeatherForCurrentCity under another name.
     */
    fun requestWeather(context: Context) = fetchWeatherForCurrentCity(context)

    /**
     * 获取当前城市的天气
     */
    fun fetchWeatherForCurrentCity(context: Context) {
        if (AppConstants.canUseFeature())
            return
        // The lookup is asynchronous: this method returns at once, and results arrive in the
        // listener below.
        QWeather.getGeoCityLookup(context,
            MapHelper.instance.cityName,
            object : QWeather.OnResultGeoListener {
                // A lookup failure is only logged; weatherLiveData keeps its previous value.
                override fun onError(e: Throwable?) {
                    LogUtils.d(
                        getTag(),
                        StringDecoder.decode("", "") +
                                e
                    )
                }

                override fun onSuccess(bean: GeoBean?) {
                    LogUtils.d(
                        getTag(),
                        StringDecoder.decode("", "") +
                                Gson().toJson(bean)
                    )
                    bean?.apply {
                        // Only the first matching location is used; a null bean or an empty
                        // location list ends the flow with no update.
                        locationBean?.firstOrNull()?.let { firstLocation ->
                            val lat = firstLocation.lat
                            val lon = firstLocation.lon
                            val cityId = firstLocation.id
                            val cityDisplayName = firstLocation.name
                            LogUtils.d(
                                getTag(),
                                StringDecoder.decode("", "") +
                                        lat +
                                        StringDecoder.decode("", "") +
                                        lon +
                                        StringDecoder.decode("", "") +
                                        cityId +
                                        StringDecoder.decode("", "") +
                                        cityDisplayName
                            )
                            // getWeatherNow receives the location id; the coordinates and name
                            // above are only logged.
                            loadWeather(context, cityId)
                        }
                    }
                }
            })
    }

    /**
     * 按上次查询的时间决定使用缓存的天气还是重新请求
     */
    private fun loadWeather(context: Context, location: String) {
        // Read from the timestamp saved after the last successful fetch; ClickThrottle.isRecent
        // decides whether the cached weather can still be reused.
        val weatherQueryTime =
            MmkvStore2.getLong(
                StringDecoder.decode("", "")
            )
        if (ClickThrottle.isRecent(weatherQueryTime)) {
            val weatherInfoStr = MmkvStore2
                .getString(
                    StringDecoder.decode("", "")
                )
            // The cache holds the NowBaseBean JSON written in onSuccess below, so both sides must
            // use the same type.
            val weatherInfo =
                Gson().fromJson(
                    weatherInfoStr,
                    WeatherNowBean.NowBaseBean::class.java
                )
            LogUtils.d(
                TAG,
                StringDecoder.decode("", "") + weatherInfo
            )
            // LiveData.setValue must run on the main thread, so the cached path also posts through
            // runOnUiThread.
            ThreadUtils.runOnUiThread {
                weatherLiveData.value = weatherInfo
            }
            // Returning here skips the network request entirely while the cache counts as recent.
            return
        }
        QWeather.getWeatherNow(context, location, object : QWeather.OnResultWeatherNowListener {
            override fun onError(e: Throwable) {
                LogUtils.d(
                    getTag(),
                    StringDecoder.decode("", "") + e
                )
            }

            override fun onSuccess(weatherBean: WeatherNowBean) {
                LogUtils.d(
                    getTag(),
                    StringDecoder.decode("", "") +
                            Gson().toJson(weatherBean)
                )
                // Only a Code.OK response is cached and published; for other codes the saved time
                // stays unchanged, so the next call asks the network again.
                if (Code.OK == weatherBean.code) {
                    ThreadUtils.runOnUiThread {
                        val now = weatherBean.now
                        // The timestamp and JSON are written in the same UI-thread block as the
                        // LiveData update, so the cache and the published value match.
                        MmkvStore2.putLong(
                            StringDecoder.decode("", ""),
                            System.currentTimeMillis()
                        )
                        MmkvStore2.putString(
                            StringDecoder.decode("", ""),
                            now.toJson()
                        )
                        weatherLiveData.value = now
                    }
                } else {
                    val code = weatherBean.code
                    LogUtils.d(
                        getTag(),
                        StringDecoder.decode("", "") +
                                code
                    )
                }
            }
        })
    }

    companion object {
        private var TAG = ""

        fun getTag(): String = TAG
    }

}
