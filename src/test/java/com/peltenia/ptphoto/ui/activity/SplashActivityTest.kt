/*
 * Starts SplashActivity in a fresh sandbox, where the first-run LicenseDialog must be showing. One
 * test checks the dialog's title and that its content contains the privacy policy string. The
 * other taps the dialog's tv_cancel view and then polls the main looper until a NetErrorDialog
 * becomes the latest dialog.
 */
package com.peltenia.ptphoto.ui.activity

import android.os.Looper
import android.widget.TextView
import com.peltenia.ptphoto.ui.widget.dialog.LicenseDialog
import com.peltenia.ptphoto.ui.widget.dialog.NetErrorDialog
import com.xzy.tqgjz.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog

@RunWith(RobolectricTestRunner::class)
class SplashActivityTest {

    @Test
    fun firstStartAsksForThePrivacyConsent() {
        val activity = Robolectric.buildActivity(SplashActivity::class.java).setup().get()
        shadowOf(Looper.getMainLooper()).idle()

        val dialog = ShadowDialog.getLatestDialog()
        assertTrue(dialog is LicenseDialog && dialog.isShowing)
        // The title is compared with the string resource itself, so changes to the wording do not
        // break the test.
        assertEquals(activity.getString(R.string.str_dialog_user_title), dialog.findViewById<TextView>(R.id.tv_title).text)
        val content = dialog.findViewById<TextView>(R.id.tv_content).text.toString()
        assertTrue(content.contains(activity.getString(R.string.str_dialog_privacy_policy)))
    }

    @Test
    fun agreeingEntersTheAppUntilTheHiddenAddressStopsTheLogin() {
        val activity = Robolectric.buildActivity(SplashActivity::class.java).setup().get()
        shadowOf(Looper.getMainLooper()).idle()
        val license = ShadowDialog.getLatestDialog() as LicenseDialog
        license.findViewById<TextView>(R.id.tv_cancel).performClick()

        // the visitor login starts 2.5 s later; its request cannot leave the device and its error path shows the retry dialog
        val deadline = System.currentTimeMillis() + 20_000
        // Ends as soon as NetErrorDialog is the latest dialog, or after 20 000 ms of real time
        // (about 400 rounds of 50 ms); on timeout, the asserts below fail.
        while (ShadowDialog.getLatestDialog() !is NetErrorDialog && System.currentTimeMillis() < deadline) {
            Thread.sleep(50)
            shadowOf(Looper.getMainLooper()).idle()
        }
        // The license dialog must have closed after the tap.
        assertTrue(!license.isShowing)
        val error = ShadowDialog.getLatestDialog()
        // The error dialog keeps the user on the splash: the activity is not finishing.
        assertTrue(error is NetErrorDialog && error.isShowing && !activity.isFinishing)
    }
}
