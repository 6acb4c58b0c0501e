package com.peltenia.ptphoto.commonfunction.notification

import android.app.Notification
import android.app.PendingIntent
import android.content.Intent
import android.os.Looper
import com.google.gson.Gson
import com.peltenia.ptphoto.app.util.MmkvStore2
import com.peltenia.ptphoto.commonfunction.notification.bean.OngoingNotificationBean
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.After
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class HandleNotificationClickActivityTest {

    // MMKV outlives a test here: put the shared (hidden) key back
    @After
    fun resetStore() = MmkvStore2.putInt("", 0)

    private val app = RuntimeEnvironment.getApplication()

    private fun postOngoing() {
        MmkvStore2.putInt("", 3)
        val bean = Gson().fromJson(
            """{"id":5,"notificationId":7,"title":"Bus 12 arriving","singleButtonText":"Open","closeEntry":true,
               "clickUrl":"ptphoto://open"}""",
            OngoingNotificationBean::class.java
        )
        NotificationUtils.getInstance().showWithCallback(bean, object : NotificationUtils.NotificationCallback {
            override fun shouldShow(notificationId: Int, notification: Notification) = true
            override fun onSuccess() {}
        })
        shadowOf(Looper.getMainLooper()).idle()
    }

    /** Opens the handler with the click the posted notification holds under [requestCode]. */
    private fun tap(requestCode: Int): HandleNotificationClickActivity {
        val click = PendingIntent.getActivity(app, requestCode, Intent(app, HandleNotificationClickActivity::class.java),
            PendingIntent.FLAG_NO_CREATE or PendingIntent.FLAG_UPDATE_CURRENT)
        val intent = shadowOf(assertNotNull(click).let { click!! }).savedIntent
        return Robolectric.buildActivity(HandleNotificationClickActivity::class.java, intent).setup().get()
    }

    @Test
    fun aClickOnTheNotificationIsHandledAndTheHandlerCloses() {
        postOngoing()
        // the button's click as the notification holds it (request code id*1000+124)
        val activity = tap(7 * 1000 + 124)

        // the landing link is kept under a hidden extra name that later extras overwrite, so no page is opened
        assertTrue(activity.isFinishing)
        assertNull(shadowOf(app).nextStartedActivity)
    }

    @Test
    fun aTapOnANotificationWhoseLinkReadsBackEmptyClosesTheHandler() {
        postOngoing()
        // the body's click (request code id*1000+141): a boolean is the last extra put under the link's hidden name,
        // so the link reads back null, as for a notification without a click link
        val activity = tap(7 * 1000 + 141)

        assertTrue(activity.isFinishing)
        assertNull(shadowOf(app).nextStartedActivity)
    }

    @Test
    fun theDeleteButtonsBroadcastReachesMyReceiver() {
        postOngoing()
        val delete = PendingIntent.getBroadcast(app, 7 * 1000 + 123, Intent(app, MyReceiver::class.java).setAction(""),
            PendingIntent.FLAG_NO_CREATE or PendingIntent.FLAG_ONE_SHOT)
        assertNotNull(delete)
        val broadcast = shadowOf(delete).savedIntent
        assertTrue(broadcast.component!!.className == MyReceiver::class.java.name)

        // the explicit broadcast as the system delivers it to the manifest's receiver (Robolectric only delivers
        // broadcasts to receivers with intent filters)
        MyReceiver().onReceive(app, broadcast)

        // MyReceiver sends the user back into the app (splash or home, by whether the app is in the background)
        val next = shadowOf(app).nextStartedActivity
        assertTrue(next.component!!.className.endsWith("SplashActivity") || next.component!!.className.endsWith("MainActivity"))
    }
}
