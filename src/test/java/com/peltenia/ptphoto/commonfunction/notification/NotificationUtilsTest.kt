/*
 * Robolectric tests that turn a JSON ongoing-notification bean into a Notification through
 * NotificationUtils.showWithCallback and check what was built. The post helper parses the JSON
 * with Gson, catches the Notification handed to the callback's shouldShow, and drains the main
 * looper before returning it. The tests then read its flags, or inflate its content view to read
 * the texts. The count in MmkvStore2 is set before each post and put back after each test, because
 * the store persists between tests.
 */
package com.peltenia.ptphoto.commonfunction.notification

import android.app.Notification
import android.os.Looper
import android.widget.FrameLayout
import android.widget.TextView
import com.google.gson.Gson
import com.peltenia.ptphoto.app.util.MmkvStore2
import com.peltenia.ptphoto.commonfunction.notification.bean.OngoingNotificationBean
import com.xzy.tqgjz.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.After
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class NotificationUtilsTest {

    // MMKV outlives a test here: put the shared (hidden) key back
    @After
    fun resetStore() = MmkvStore2.putInt("", 0)

    /** Shows the ongoing notification of [json] and gives what was posted. */
    private fun post(json: String): Notification? {
        // Stays null unless shouldShow is called, so post returns null when no notification
        // reaches the callback.
        var posted: Notification? = null
        NotificationUtils.getInstance().showWithCallback(Gson().fromJson(json, OngoingNotificationBean::class.java),
            object : NotificationUtils.NotificationCallback {
                override fun shouldShow(notificationId: Int, notification: Notification): Boolean {
                    // Keeps the built notification for the test to inspect. The callback answers
                    // true for every id.
                    posted = notification
                    return true
                }

                override fun onSuccess() {}
            })
        // Runs work queued on the main thread, so a callback delivered through the looper has
        // happened before posted is read.
        shadowOf(Looper.getMainLooper()).idle()
        return posted
    }

    @Test
    fun anOngoingNotificationIsBuiltFromItsBeanWithItsViewsFilled() {
        val app = RuntimeEnvironment.getApplication()
        MmkvStore2.putInt("", 3) // the clean counts the texts may quote
        val posted = post("""{"id":5,"notificationId":7,"title":"Bus 12 arriving","subtitle":"2 stops away",
               "singleButtonText":"Open","closeEntry":true,"clickUrl":"ptphoto://open"}""")

        // assertNotNull returns Unit, so let discards it and yields the non-null notification.
        val notification = assertNotNull(posted).let { posted!! }
        // A non-zero bitwise result means FLAG_NO_CLEAR is set, so a clear-all leaves this
        // notification in place.
        assertTrue(notification.flags and Notification.FLAG_NO_CLEAR != 0)
        // RemoteViews.apply inflates the custom content view into a real view tree under a
        // FrameLayout parent, so its TextViews can be looked up by id.
        val shown = notification.contentView.apply(app, FrameLayout(app))
        assertEquals("Bus 12 arriving", shown.findViewById<TextView>(R.id.title).text.toString())
        assertEquals("Open", shown.findViewById<TextView>(R.id.tv_single).text.toString())
    }

    @Test
    fun anOngoingNotificationIsPostedBeforeAnythingWasCleaned() {
        MmkvStore2.putInt("", 0) // nothing cleaned yet: the clean counts the texts may quote are zero
        // The bean has no subtitle or button text, so Gson leaves those fields null; this test
        // only checks that something is still posted.
        assertNotNull(post("""{"id":6,"notificationId":8,"title":"Bus 12 arriving","clickUrl":"ptphoto://open"}"""))
    }
}
