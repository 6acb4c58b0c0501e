/*
 * Resolves the package's launch intent, loads its activity class by name, and runs it through
 * start-up. It then drains the main looper and prints each visible non-blank text of the window,
 * and of the latest dialog if it is showing. It asserts nothing, so it passes unless launching
 * throws.
 */
package com.peltenia.ptphoto

import android.app.Activity
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog

/**
 * The README's start command (not a test of its own): starts the manifest's launcher activity under Robolectric and
 * prints what its screen shows.  mvn -B test -Dtest=LaunchApp -Dsurefire.failIfNoSpecifiedTests=false
 */
@RunWith(RobolectricTestRunner::class)
class LaunchApp {

    @Test
    fun launch() {
        val app = RuntimeEnvironment.getApplication()
        // getLaunchIntentForPackage returns null when the manifest declares no launcher activity,
        // and the test then fails here.
        val intent = app.packageManager.getLaunchIntentForPackage(app.packageName)!!
        @Suppress("UNCHECKED_CAST")
        val launcher = Class.forName(intent.component!!.className) as Class<Activity>
        val activity = Robolectric.buildActivity(launcher, intent).setup().get()
        // Runs the messages posted to the main thread during start-up, so the printed screen
        // includes their effects.
        shadowOf(Looper.getMainLooper()).idle()

        println("== ${app.javaClass.simpleName} started ${activity.javaClass.simpleName}")
        printTexts(activity.window.decorView)
        ShadowDialog.getLatestDialog()?.takeIf { it.isShowing }?.let {
            println("== on top: ${it.javaClass.simpleName}")
            printTexts(it.window!!.decorView)
        }
    }

    private fun printTexts(view: View) {
        // A view that is not visible ends the walk for its whole subtree.
        if (view.visibility != View.VISIBLE) return
        if (view is TextView && view.text.isNotBlank()) println("  ${view.text}")
        if (view is ViewGroup) for (i in 0 until view.childCount) printTexts(view.getChildAt(i))
    }
}
