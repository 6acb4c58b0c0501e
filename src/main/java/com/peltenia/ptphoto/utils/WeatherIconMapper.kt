/*
 * Maps a weather code string to the drawable resource ID of its icon. The one lookup method
 * compares the code with a fixed series of decoded strings, top to bottom. It returns the drawable
 * of the first equal one, or an unknown-weather icon if none match. Nothing is cached or stored
 * between calls.
 */
package com.peltenia.ptphoto.utils

import com.xzy.tqgjz.R
import com.peltenia.ptphoto.StringDecoder

/**
 * Declared as an object, so there is one shared instance with no fields, and every call depends
 * only on its argument.
 */
object WeatherIconMapper {

    /**
     * 获取天气对应的图标资源ID
     */
    fun getWeatherIcon(weatherCode: String): Int {
        // Each branch condition is a call that runs only when its branch is reached, so a lookup
        // decodes strings one by one from the top until one equals weatherCode under String
        // equality. A code that matches near the end pays for every decode above it. Matching is
        // exact, so a code that differs in case or has surrounding spaces falls through to the
        // default.
        return when (weatherCode) {
            // Branch order decides the result: when stops at the first equal value, so if two
            // conditions yield the same string, only the upper branch's icon is ever returned.
            StringDecoder.StringDecoder("", "") -> R.drawable.ic_weather_day_sun
            // Several branches share one drawable, as here, where three codes map to the day
            // cloudy icon; changing that drawable changes the icon for all of them.
            StringDecoder.StringDecoder("", "") -> R.drawable.ic_weather_day_cloudy
            StringDecoder.StringDecoder("", "") -> R.drawable.ic_weather_day_cloudy
            StringDecoder.StringDecoder("", "") -> R.drawable.ic_weather_day_cloudy
            StringDecoder.StringDecoder("", "") -> R.drawable.ic_weather_overcast

            // Night conditions map to their own drawables rather than reusing the day ones above.
            StringDecoder.StringDecoder("", "") -> R.drawable.ic_weather_night_sun
            StringDecoder.StringDecoder("", "") -> R.drawable.ic_weather_night_cloudy
            StringDecoder.StringDecoder("", "") -> R.drawable.ic_weather_night_cloudy
            StringDecoder.StringDecoder("", "") -> R.drawable.ic_weather_night_cloudy

            // The rain_showe drawable is also returned by two shower branches further down, so
            // renaming that resource means editing each of those branches.
            StringDecoder.StringDecoder("", "") -> R.drawable.ic_weather_rain_showe
            StringDecoder.StringDecoder("", "") -> R.drawable.ic_weather_thunder_shower
            StringDecoder.StringDecoder("", "") -> R.drawable.ic_weather_thunder_shower
            StringDecoder.StringDecoder("", "") -> R.drawable.ic_weather_thunder_shower
            StringDecoder.StringDecoder("", "") -> R.drawable.ic_weather_thunder_shower_with_hail
            StringDecoder.StringDecoder("", "") -> R.drawable.ic_weather_light_rain
            StringDecoder.StringDecoder("", "") -> R.drawable.ic_weather_moderate_rain
            StringDecoder.StringDecoder("", "") -> R.drawable.ic_weather_heavy_rain

            StringDecoder.StringDecoder("", "") -> R.drawable.ic_weather_light_rain
            StringDecoder.StringDecoder("", "") -> R.drawable.ic_weather_rain
            StringDecoder.StringDecoder("", "") -> R.drawable.ic_weather_light_snow
            StringDecoder.StringDecoder("", "") -> R.drawable.ic_weather_moderate_snow
            StringDecoder.StringDecoder("", "") -> R.drawable.ic_weather_heavy_snow
            StringDecoder.StringDecoder("", "") -> R.drawable.ic_weather_severe_snow
            StringDecoder.StringDecoder("", "") -> R.drawable.ic_weather_light_snow
            StringDecoder.StringDecoder("", "") -> R.drawable.ic_weather_snow
            StringDecoder.StringDecoder("", "") -> R.drawable.ic_weather_snow
            StringDecoder.StringDecoder("", "") -> R.drawable.ic_weather_snow_shower
            StringDecoder.StringDecoder("", "") -> R.drawable.ic_weather_light_to_moderate_snow
            StringDecoder.StringDecoder("", "") -> R.drawable.ic_weather_moderate_to_heavy_snow
            StringDecoder.StringDecoder("", "") -> R.drawable.ic_weather_heavy_to_severe_snow
            StringDecoder.StringDecoder("", "") -> R.drawable.ic_weather_snow

            // Combined intensities such as light_to_moderate or heavy_to_storm each have their own
            // drawable here rather than reusing a single-intensity icon.
            StringDecoder.StringDecoder("", "") -> R.drawable.ic_weather_storm_rain
            StringDecoder.StringDecoder("", "") -> R.drawable.ic_weather_heavy_storm_rain
            StringDecoder.StringDecoder("", "") -> R.drawable.ic_weather_severe_storm_rain
            StringDecoder.StringDecoder("", "") -> R.drawable.ic_weather_freezing_rain
            StringDecoder.StringDecoder("", "") -> R.drawable.ic_weather_light_to_moderate_rain
            StringDecoder.StringDecoder("", "") -> R.drawable.ic_weather_moderate_to_heavy_rain
            StringDecoder.StringDecoder("", "") -> R.drawable.ic_weather_heavy_to_storm_rain
            StringDecoder.StringDecoder("", "") -> R.drawable.ic_weather_storm_rain_to_heavy_storm_rain
            StringDecoder.StringDecoder("", "") -> R.drawable.ic_weather_heavy_storm_rain_to_severe_storm_rain

            StringDecoder.StringDecoder("", "") -> R.drawable.ic_weather_rain_showe
            StringDecoder.StringDecoder("", "") -> R.drawable.ic_weather_rain_showe

            StringDecoder.StringDecoder("", "") -> R.drawable.ic_weather_snow
            StringDecoder.StringDecoder("", "") -> R.drawable.ic_weather_snow

            // Fog and haze appear both here and again below as moderate, strong, heavy and severe
            // variants, each with a separate drawable.
            StringDecoder.StringDecoder("", "") -> R.drawable.ic_weather_fog
            StringDecoder.StringDecoder("", "") -> R.drawable.ic_weather_fog
            StringDecoder.StringDecoder("", "") -> R.drawable.ic_weather_haze
            StringDecoder.StringDecoder("", "") -> R.drawable.ic_weather_blowing_sand
            StringDecoder.StringDecoder("", "") -> R.drawable.ic_weather_floats

            StringDecoder.StringDecoder("", "") -> R.drawable.ic_weather_sandstorm
            StringDecoder.StringDecoder("", "") -> R.drawable.ic_weather_strong_sandstorm
            StringDecoder.StringDecoder("", "") -> R.drawable.ic_weather_moderate_fog

            StringDecoder.StringDecoder("", "") -> R.drawable.ic_weather_strong_fog
            StringDecoder.StringDecoder("", "") -> R.drawable.ic_weather_moderate_haze
            StringDecoder.StringDecoder("", "") -> R.drawable.ic_weather_heavy_haze
            StringDecoder.StringDecoder("", "") -> R.drawable.ic_weather_severe_haze
            StringDecoder.StringDecoder("", "") -> R.drawable.ic_weather_heavy_fog
            // This is the last explicit branch; an unmatched code does not fail but gets the
            // unknown-weather icon from the else branch below.
            StringDecoder.StringDecoder("", "") -> R.drawable.ic_weather_severe_fog

            // 默认图标
            else -> R.drawable.ic_weather_unknown
        }
    }
}
