/*
 * Wraps the map SDK behind one lazily created shared instance. initSdk records privacy consent and
 * then initializes the SDK with a key read from manifest meta-data. Plain mutable fields hold the
 * city, district, zoom or city code, map centre, target and map type, which callers write and read
 * back. canUseMap gates map use by flavor and channel type, and geocodeAddress starts an
 * asynchronous lookup whose result reaches the caller through GeoCodeListener. The remaining
 * methods pull regex groups out of text or tear down real-time bus queries, and each SDK call
 * prints exceptions instead of passing them on.
 */
package com.peltenia.ptphoto.helper

import android.content.Context
import android.content.pm.ApplicationInfo
import android.content.pm.PackageManager
import com.baidu.location.LocationClient
import com.baidu.mapapi.SDKInitializer
import com.baidu.mapapi.realtimebus.RealTimeBusManager
import com.baidu.mapapi.search.core.SearchResult
import com.baidu.mapapi.search.geocode.GeoCodeOption
import com.baidu.mapapi.search.geocode.GeoCodeResult
import com.baidu.mapapi.search.geocode.GeoCoder
import com.baidu.mapapi.search.geocode.OnGetGeoCoderResultListener
import com.baidu.mapapi.search.geocode.ReverseGeoCodeResult
import com.blankj.utilcode.util.LogUtils
import com.peltenia.ptphoto.StringDecoder
import com.peltenia.ptphoto.app.YoYoApplication
import com.peltenia.ptphoto.utils.AppConstants

class MapHelper {
    companion object {
        init {
            StringDecoder.decode("", "")
        }

        /**
         * SYNCHRONIZED lazy gives concurrent first callers one shared instance, although the
         * public constructor still lets other instances be created.
         */
        val instance: MapHelper by lazy(LazyThreadSafetyMode.SYNCHRONIZED) { MapHelper() }
    }

    var cityName = StringDecoder.decode("", "")

    fun initSdk() {
        try {
            // Consent is recorded on both SDKInitializer and LocationClient before initialize
            // runs, and that order must be kept.
            SDKInitializer.setAgreePrivacy(YoYoApplication.instance, true)
            LocationClient.setAgreePrivacy(true)

            SDKInitializer.initialize(YoYoApplication.instance)
            // If readApiKey throws NameNotFoundException, the catch below prints it and no key is
            // set here.
            SDKInitializer.setApiKey(readApiKey(YoYoApplication.instance))
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Reads the map API key from the application's manifest meta-data.
     */
    @Throws(PackageManager.NameNotFoundException::class)
    fun readApiKey(context: Context): String {
        val applicationInfo: ApplicationInfo = context.packageManager.getApplicationInfo(
            context.packageName, PackageManager.GET_META_DATA
        )
        val metaData = applicationInfo.metaData
        // Yields an empty string when the meta-data entry is missing or not a string.
        return metaData.getString(
            StringDecoder.decode(
                "", ""
            )
        ) ?: ""
    }

    var region =""
    var zoom = 0
    var centerLat = 39.915446
    var centerLng = 116.403869
    /**
     * The target starts at the same coordinates as the centre until a caller changes either one.
     */
    var targetLat = 39.915446
    var targetLng = 116.403869
    var mapType = 0

    // 定位结果的另一组写入名：城市编码存在 zoom、坐标存在地图中心、区县存在 region（与 SitemapNew4 的 saveLocation 一致）
    fun setCityCode(code: Int) { zoom = code }
    fun setLatitude(lat: Double) { centerLat = lat }
    fun setLongitude(lng: Double) { centerLng = lng }
    fun setCity(city: String?) { cityName = city }
    fun setDistrict(district: String?) { region = district ?: "" }
    /** 当前定位的区县名 */
    fun getLocationName(): String = region
    /** 简洁模式：地图可用时隐藏顶部提示（同 SitemapNew4 的 canUseMap 判断） */
    fun isSimpleMode(): Boolean = canUseMap()

    // Whether the map may be used for the current channel type.
    fun canUseMap():Boolean{
        // When canUseFeature is true the map is always refused. Otherwise the first matching
        // flavor decides: the first and second allow only channel 4, the third allows 4 or 2, and
        // any other build needs the fourth flavor with channel 2. For example, third flavor on
        // channel 2 gives true, while second flavor on channel 2 gives false.
        return if(AppConstants.canUseFeature().not()) {
            if (AppConstants.isFirstFlavor()) {
                AppConstants.getChannelType() == 4
            } else if(AppConstants.isSecondFlavor()) {
                AppConstants.getChannelType() == 4
            }else if(AppConstants.isThirdFlavor()) {
                AppConstants.getChannelType() == 4 || AppConstants.getChannelType() == 2
            }else {
                AppConstants.isFourthFlavor() && AppConstants.getChannelType() == 2
            }
        }else false
    }

    /**
     * Passes the geocoded latitude and longitude to the callback.
     */
    class GeoCodeListener( private val callback: ((Double, Double) -> Unit)?) : OnGetGeoCoderResultListener {
        override fun onGetGeoCodeResult(geoCodeResult: GeoCodeResult?) {
            // A null result or any error code only logs and returns, so the callback never hears
            // about failures.
            if (geoCodeResult == null || geoCodeResult.error != SearchResult.ERRORNO.NO_ERROR) {
                LogUtils.d(StringDecoder.decode("", ""), StringDecoder.decode("", ""))
                return
            }

            val latitude = geoCodeResult.location.latitude
            val longitude = geoCodeResult.location.longitude
            LogUtils.d(StringDecoder.decode("", ""), StringDecoder.decode("", "") + longitude + StringDecoder.decode("", "") + latitude)
            // Latitude comes first, matching the order of the callback parameters.
            callback?.invoke(latitude, longitude)
        }

        /**
         * Reverse results are ignored because geocodeAddress only issues forward lookups.
         */
        override fun onGetReverseGeoCodeResult(reverseGeoCodeResult: ReverseGeoCodeResult?) {
        }
    }

    /**
     * Geocodes the given address, used as both city and address.
     * @param address the address to look up; nothing happens when null
     * @param callback receives latitude and longitude on success
     */
    fun geocodeAddress(address: String?, callback: ((Double, Double) -> Unit)?) {
        try {
            address?.let {
                // A fresh GeoCoder and listener are made per call, so overlapping lookups each
                // keep their own callback.
                val geoCoder = GeoCoder.newInstance()
                val listener = GeoCodeListener(callback)
                geoCoder.setOnGetGeoCodeResultListener(listener)
                geoCoder.geocode(GeoCodeOption().city(it).address(it))
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    fun extractSecondMatch(input: String): String {
        try {
            val pattern = Regex(StringDecoder.decode("", ""))

            val matchResult = pattern.find(input)
            // Returns group 2 of the first match. Gives an empty string when nothing matches, or
            // when the lookup throws, for instance if the pattern has fewer than two groups.
            return matchResult?.groupValues?.get(2) ?: ""

        } catch (e: Exception) {
            e.printStackTrace()
            return ""
        }
    }


    fun extractFirstMatch(input: String): String {
        try {
            val pattern = Regex(StringDecoder.decode("", ""))

            val matchResult = pattern.find(input)
            // Same as extractSecondMatch, but returns group 1 of the first match.
            return matchResult?.groupValues?.get(1) ?: ""

        } catch (e: Exception) {
            e.printStackTrace()
            return ""
        }
    }

    fun destroyBusLine() {
       try {
           // Any exception is printed and swallowed, so callers need no error handling around
           // teardown.
           RealTimeBusManager.getInstance().destroyRealTimeBusLine()
       }catch (e:Exception){
           e.printStackTrace()
       }
    }

    fun destroyBusStation() {
       try {
           RealTimeBusManager.getInstance().destroyRealTimeBusStation()
       }catch (e:Exception){
           e.printStackTrace()
       }
    }
}
