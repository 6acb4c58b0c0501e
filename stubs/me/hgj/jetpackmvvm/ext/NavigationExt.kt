// Stand-in for JetpackMvvm (not served): navigation helpers for fragments hosted by a NavHostFragment.
package me.hgj.jetpackmvvm.ext

import android.os.Bundle
import android.os.SystemClock
import androidx.fragment.app.Fragment
import androidx.navigation.NavController
import androidx.navigation.fragment.NavHostFragment

private var lastNavTime = -1L

fun Fragment.nav(): NavController = NavHostFragment.findNavController(this)

/** Navigates to [resId]; a second call within [interval] ms of the last is ignored (a double tap). */
fun NavController.navigateAction(resId: Int, bundle: Bundle? = null, interval: Long = 500L) {
    val now = SystemClock.elapsedRealtime()
    if (lastNavTime >= 0 && now - lastNavTime < interval) return
    lastNavTime = now
    navigate(resId, bundle)
}
