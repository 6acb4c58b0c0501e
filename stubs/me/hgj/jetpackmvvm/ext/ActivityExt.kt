// Stand-in for JetpackMvvm (not served): starts an activity, and finishes the current one when asked.
package me.hgj.jetpackmvvm.ext

import android.app.Activity
import android.content.Intent

fun Activity.startNewActivity(clazz: Class<out Activity>, finishCurrent: Boolean = false) {
    startActivity(Intent(this, clazz))
    if (finishCurrent) finish()
}
