package com.peltenia.ptphoto.ui.activity

import android.os.Looper
import android.widget.TextView
import com.peltenia.ptphoto.ui.widget.dialog.LicenseDialog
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
        assertEquals(activity.getString(R.string.str_dialog_user_title), dialog.findViewById<TextView>(R.id.tv_title).text)
        val content = dialog.findViewById<TextView>(R.id.tv_content).text.toString()
        assertTrue(content.contains(activity.getString(R.string.str_dialog_privacy_policy)))
    }
}
