/*
 * Shows a subway map page for the current city, lets the user pick start and end stations, and
 * asks the page to plan a route between them, alongside current weather. When the fragment loads
 * lazily, it loads the page for the city. The page reports its station list through the JavaScript
 * bridge into `stations`. Clicks then pass that list to `SubwayStationSelectActivity`, and the
 * result lands in `startStation` or `endStation`. The route click formats both names into a
 * script, escaping them first, and runs that script in the page. `configureWebView` registers the
 * bridge in `initView`, and the bridge is only exposed to pages loaded after that call.
 */
package com.peltenia.ptphoto.ui.fragment

import android.app.Activity
import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import android.webkit.JavascriptInterface
import android.webkit.WebSettings
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.fragment.app.viewModels
import com.blankj.utilcode.util.ToastUtils
import com.blankj.utilcode.util.GsonUtils
import com.blankj.utilcode.util.LogUtils
import com.google.gson.reflect.TypeToken
import com.qweather.sdk.bean.weather.WeatherNowBean
import com.peltenia.ptphoto.StringDecoder
import com.peltenia.ptphoto.app.YoYoApplication
import com.peltenia.ptphoto.app.base.BaseFragment1
import com.peltenia.ptphoto.data.model.bean.SubwayStationBean
import com.peltenia.ptphoto.databinding.FragmentSubwayMapBinding
import com.peltenia.ptphoto.helper.MapHelper
import com.peltenia.ptphoto.ui.activity.SubwayStationSelectActivity
import com.peltenia.ptphoto.utils.WeatherIconMapper
import com.peltenia.ptphoto.viewmodel.state.BusLineSearchRecordViewModel
import com.peltenia.ptphoto.viewmodel.state.BusLineWeatherViewModel
import me.hgj.jetpackmvvm.base.viewmodel.BaseViewModel
import me.hgj.jetpackmvvm.ext.util.setOnclickNoRepeat
import java.io.UnsupportedEncodingException
import java.net.URLEncoder

class SubwayMapFragment : BaseFragment1<BaseViewModel, FragmentSubwayMapBinding>() {
    private val searchRecordViewModel: BusLineSearchRecordViewModel by viewModels()

    private val weatherViewModel: BusLineWeatherViewModel by viewModels()

    private val tag = SubwayMapFragment::class.java.simpleName

    /**
     * Replaced as a whole by the bridge each time the page reports stations, and handed as-is to
     * the selection activity, so it is empty until the page has called back.
     */
    var stations = ArrayList<SubwayStationBean>()
    /**
     * An empty string means no station is chosen yet; the route click refuses to run while either
     * end is empty.
     */
    var startStation =""
    var endStation=""

    /**
     * Registered as a property initializer so the launcher exists before the fragment starts,
     * which the Activity Result API requires.
     */
    val stationSelectLauncher: ActivityResultLauncher<Intent> = registerForActivityResult(
        ActivityResultContracts.StartActivityForResult()
    ) { result ->
        LogUtils.i(tag, StringDecoder.decode("", "") + result)
        if (result.resultCode == Activity.RESULT_OK) {
            val selectedStation = result.data?.getStringExtra(StringDecoder.decode("", "")) ?: ""
            // A cancelled or blank pick leaves both stations unchanged.
            if (TextUtils.isEmpty(selectedStation)) return@registerForActivityResult

            result.data?.let { data ->
                val isStartStation = data.getIntExtra(StringDecoder.decode("", ""), 0) == 0
                if (isStartStation) {
                    startStation = selectedStation
                } else {
                    endStation  = selectedStation
                }
                updateStationLabels()
            }
        }
    }

    override fun createObserver() {
        // The fragment itself is the lifecycle owner here, so updates stop when the fragment
        // stops, not when its view is destroyed.
        weatherViewModel.weatherLiveData.observe(this) {
            showWeatherNow(it)
        }
    }

    override fun initData() {
        setupClickListeners()
    }

    override fun initView(savedInstanceState: Bundle?) {
        LogUtils.d(tag, StringDecoder.decode("", ""))
        configureWebView()
    }

    /**
     * Runs the first time the fragment is shown. It puts the region on `s`, reloads the map and
     * requests weather. It falls back to the application instance as context when the fragment has
     * no context.
     */
    override fun lazyLoadData() {
        LogUtils.d(tag, StringDecoder.decode("", ""))
        val currentCity = MapHelper.instance.region
        mViewBind?.s?.text= currentCity.toString()
        refreshMap()
        weatherViewModel.fetchWeatherForCurrentCity(context ?: YoYoApplication.instance)
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Runs after `super`, so the binding is still reachable here.
        mViewBind.z.destroy()
    }

    override fun onPause() {
        LogUtils.d(tag, StringDecoder.decode("", ""))
        super.onPause()
    }

    override fun onResume() {
        LogUtils.d(tag, StringDecoder.decode("", ""))
        super.onResume()
    }

    private fun configureWebView() {
        val webSettings: WebSettings = mViewBind.z.settings
        webSettings.javaScriptEnabled = true
        webSettings.domStorageEnabled = true
        webSettings.allowFileAccess = true
        webSettings.allowContentAccess = true
        webSettings.loadWithOverviewMode = true
        webSettings.useWideViewPort = true

        // `mixedContentMode` only exists from API 21, hence the version check.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            webSettings.mixedContentMode = WebSettings.MIXED_CONTENT_ALWAYS_ALLOW
        }

        mViewBind.z.webViewClient = SubwayWebViewClient()
        // Methods of the bridge marked `@JavascriptInterface` become callable from page script
        // under the decoded name.
        mViewBind.z.addJavascriptInterface(StationJsBridge(), StringDecoder.decode("", ""))
    }

    private fun setupClickListeners() {
        mViewBind.run {
            // One lambda handles all five views and branches on which one was clicked.
            setOnclickNoRepeat(
                o,v, u,r,t
            ) {
                when (it) {
                    o -> {

                        // Swaps only the stored names and labels; no route is planned until the
                        // route click.
                        val tempStation = startStation
                        startStation = endStation
                        endStation = tempStation

                        updateStationLabels()
                    }
                    r -> {

                        // Clears both ends and reloads the city page, so no earlier route query
                        // stays on screen.
                        startStation = ""
                        endStation = ""

                        updateStationLabels()
                        refreshMap()
                    }
                    v -> {
                        activity?.let { safeActivity ->
                            SubwayStationSelectActivity.start(
                                safeActivity,
                                stations,
                                0,
                                stationSelectLauncher
                            )
                        }
                    }
                    u -> {
                        activity?.let { safeActivity ->
                            SubwayStationSelectActivity.start(
                                safeActivity,
                                stations,
                                1,
                                stationSelectLauncher
                            )
                        }
                    }
                    t -> {
                        // Both ends are required; with one missing, a toast is shown and no script
                        // runs.
                        if (TextUtils.isEmpty(startStation) || TextUtils.isEmpty(endStation)) {
                            ToastUtils.showShort(StringDecoder.decode("", ""))
                        } else {
                            val routePattern = StringDecoder.decode("", "")
                            // Each name is escaped before formatting, so a name like O'Hare
                            // becomes O\'Hare and cannot end the string literal in the pattern
                            // early.
                            val routeIdentifier = String.format(
                                routePattern,
                                escapeJsString(startStation),
                                escapeJsString(endStation)
                            )
                            // The script's return value is ignored.
                            z.evaluateJavascript(routeIdentifier) { }
                        }
                    }
                }
            }
        }
    }

    private fun escapeJsString(value: String): String {
        val sb = StringBuilder(value.length)
        for (c in value) {
            when (c) {
                '\\' -> sb.append("\\\\")
                '\'' -> sb.append("\\'")
                '"' -> sb.append("\\\"")
                '`' -> sb.append("\\`")
                '$' -> sb.append("\\u0024")
                '<' -> sb.append("\\u003C")
                '>' -> sb.append("\\u003E")
                '\u2028' -> sb.append("\\u2028")
                '\u2029' -> sb.append("\\u2029")
                else -> if (c < ' ') sb.append(String.format("\\u%04X", c.code)) else sb.append(c)
            }
        }
        return sb.toString()
    }

    private fun loadEncodedUrl(firstParam: String, secondParam: String) {
        try {
            // Both parameters are URL-encoded with the decoded charset name before going into the
            // decoded URL pattern.
            val finalUrl = String.format(
                StringDecoder.decode("", ""),
                URLEncoder.encode(firstParam, StringDecoder.decode("", "")),
                URLEncoder.encode(secondParam, StringDecoder.decode("", ""))
            )
            mViewBind.z.loadUrl(finalUrl)
        } catch (e: UnsupportedEncodingException) {
            // An unknown charset name throws here, and then nothing is loaded.
            e.printStackTrace()
        }
    }

    private fun refreshMap() {
        // Removes a decoded substring from the city name before it becomes the second URL
        // parameter.
        val cityName = MapHelper.instance.cityName.replace(StringDecoder.decode("", ""), "")
        loadEncodedUrl(StringDecoder.decode("", ""), cityName)
    }

    private fun updateStationLabels() {
        mViewBind.v.text = startStation
        mViewBind.u.text = endStation
    }

    private fun showWeatherNow(bean: WeatherNowBean.NowBaseBean) {
        val tmp = bean.temp
        bean.text
        val weatherIconName = bean.icon
        val windDir= bean.windDir
        val humidity = bean.humidity
        // The icon code from the weather bean is mapped to a drawable resource.
        val iconRes = WeatherIconMapper.getWeatherIcon(weatherIconName)
        mViewBind.p.setImageResource(iconRes)
        mViewBind.w.setText(StringDecoder.decode("", "") + humidity)
        mViewBind.x.text = tmp + StringDecoder.decode("", "")
        mViewBind.y.text = StringDecoder.decode("", "")+windDir

    }

    /**
     * An inner class, so the page's callbacks write straight into the fragment's `stations` and
     * bindings.
     */
    inner class StationJsBridge {

        @JavascriptInterface
        fun onStationNamesReceived(jsonData: String) {
            val typeToken = object : TypeToken<ArrayList<SubwayStationBean>>() {}
            // Gson builds a fresh list from the page's JSON array of station objects.
            stations = GsonUtils.fromJson(jsonData, typeToken.type)

            LogUtils.d(tag, StringDecoder.decode("", "") + stations)

            // JavaScript callbacks arrive off the main thread
            mViewBind.q.post {
                // `q` is shown only when at least one station arrived, and is hidden for an empty
                // list.
                if (stations.isNotEmpty()) {
                    mViewBind.q.visibility = View.VISIBLE
                } else {
                    mViewBind.q.visibility = View.GONE
                }
            }
        }

        @JavascriptInterface
        fun onRoutePlanned(routeInfo: String) {
        }
    }
}
