/*
 * One Robolectric test that hosts RideCodeFragment in a bare AppCompatActivity and taps the
 * ride-code button, idling the main looper after attaching and after the tap so posted work runs.
 * It expects exactly one toast and no started activity.
 */
package com.peltenia.ptphoto.ui.fragment.ssgj

import android.os.Looper
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import com.xzy.tqgjz.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast

/** The ride-code tab (page 50). */
@RunWith(RobolectricTestRunner::class)
class RideCodeFragmentTest {

    @Test
    fun rideCodeWithoutTheTransitAppShowsAToast() {
        val host = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
        host.supportFragmentManager.beginTransaction().add(android.R.id.content, RideCodeFragment()).commitNow()
        shadowOf(Looper.getMainLooper()).idle()

        host.findViewById<View>(R.id.btn_ride_code).performClick()
        shadowOf(Looper.getMainLooper()).idle()

        // The count covers the whole test, attaching included, not only the tap.
        assertEquals(1, ShadowToast.shownToastCount())
        assertNull(shadowOf(host).nextStartedActivity)
    }
}
