// Stand-in for JetpackMvvm (not served): the library's log switch and a debug log of a string.
package me.hgj.jetpackmvvm.ext.util

import android.util.Log

var jetpackMvvmLog = true

fun String.logd(tag: String = "JetpackMvvm") {
    if (jetpackMvvmLog) Log.d(tag, this)
}
