// Stand-in for JetpackMvvm (not served): click helpers for several views at once, size conversions, screen height,
// the AudioManager and JSON of any object.
package me.hgj.jetpackmvvm.ext.util

import android.content.Context
import android.media.AudioManager
import android.os.SystemClock
import android.view.View
import com.google.gson.Gson

fun setOnclick(vararg views: View?, onClick: (View) -> Unit) {
    views.forEach { it?.setOnClickListener { view -> onClick(view) } }
}

/** Like [setOnclick]; a tap within [interval] ms of the last accepted one (on any of [views]) is ignored. */
fun setOnclickNoRepeat(vararg views: View?, interval: Long = 500L, onClick: (View) -> Unit) =
    listenNoRepeat(views, interval, onClick)

/** [setOnclickNoRepeat] for an array of views. */
@JvmName("setOnclickNoRepeatOnArray")
fun Array<out View?>.setOnclickNoRepeat(interval: Long = 500L, onClick: (View) -> Unit) =
    listenNoRepeat(this, interval, onClick)

/** Like [setOnclickNoRepeat] with a longer interval, for actions that must not run twice in a row. */
fun setOnclickNoTwoRepeat(vararg views: View?, interval: Long = 1000L, onClick: (View) -> Unit) =
    listenNoRepeat(views, interval, onClick)

private fun listenNoRepeat(views: Array<out View?>, interval: Long, onClick: (View) -> Unit) {
    var last = -1L
    views.forEach {
        it?.setOnClickListener { view ->
            val now = SystemClock.elapsedRealtime()
            if (last < 0 || now - last >= interval) {
                last = now
                onClick(view)
            }
        }
    }
}

fun Context.dp2px(dpValue: Int): Int = (dpValue * resources.displayMetrics.density + 0.5f).toInt()

fun View.dp2px(dpValue: Int): Int = context.dp2px(dpValue)

@Suppress("DEPRECATION")
fun Context.px2sp(pxValue: Int): Int = (pxValue / resources.displayMetrics.scaledDensity + 0.5f).toInt()

fun View.px2sp(pxValue: Int): Int = context.px2sp(pxValue)

fun getScreenHeight(context: Context): Int = context.resources.displayMetrics.heightPixels

val Context.audioManager: AudioManager?
    get() = getSystemService(Context.AUDIO_SERVICE) as? AudioManager

fun Any?.toJson(): String = Gson().toJson(this)
