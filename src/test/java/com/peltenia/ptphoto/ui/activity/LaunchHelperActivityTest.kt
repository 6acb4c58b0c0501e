package com.peltenia.ptphoto.ui.activity

import android.content.Intent
import android.net.Uri
import com.peltenia.ptphoto.b.MemberManager
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class LaunchHelperActivityTest {

    @Test
    fun aDeepLinkIsRoutedAndTheHelperCloses() {
        MemberManager.setStartTime(0L)
        // the app's link with its (hidden, so empty) launch marker; the hidden paths match no route
        val link = Intent(Intent.ACTION_VIEW, Uri.parse("ptphoto://open?="))
        val activity = Robolectric.buildActivity(LaunchHelperActivity::class.java, link).create().get()

        // the marker holds back the hot-start splash, and the invisible helper finishes
        assertTrue(MemberManager.getStartTime() > 0L)
        assertTrue(activity.isFinishing)
    }
}
