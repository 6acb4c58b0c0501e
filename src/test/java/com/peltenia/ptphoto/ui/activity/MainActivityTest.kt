/*
 * Drives the home screen under Robolectric. It stores a two-entry tab config in MmkvStore2 and
 * swaps in a NotificationNewUtils subclass that records resident-config loads. It then starts
 * MainActivity, drains the main looper, and checks the notification request, the pager and bottom
 * bar built from the stored tabs, and the exit dialog that back opens. The @After step puts a
 * fresh NotificationNewUtils back, so the recording instance does not reach later tests.
 */
package com.peltenia.ptphoto.ui.activity

import android.app.NotificationManager
import android.os.Looper
import androidx.navigation.fragment.NavHostFragment
import androidx.viewpager2.widget.ViewPager2
import com.google.gson.Gson
import com.ittianyu.bottomnavigationviewex.BottomNavigationViewEx
import com.peltenia.ptphoto.StringDecoder
import com.peltenia.ptphoto.app.util.MmkvStore2
import com.peltenia.ptphoto.commonfunction.notification.NotificationNewUtils
import com.peltenia.ptphoto.data.model.bean.TabConfig
import com.peltenia.ptphoto.ui.fragment.MainFragment
import com.peltenia.ptphoto.ui.widget.dialog.ConfirmExitDialog
import com.xzy.tqgjz.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.After
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog

@RunWith(RobolectricTestRunner::class)
class MainActivityTest {

    /** NotificationNewUtils as the app holds it (one instance, the real code), noting the resident config loads. */
    private class NotedNotifications : NotificationNewUtils() {
        /**
         * Holds the type passed to each loadResidentConfig call, in call order; the test expects
         * exactly [0].
         */
        val residentLoads = ArrayList<Int>()
        override fun loadResidentConfig(type: Int) {
            residentLoads.add(type)
            // Calling super keeps the real loading path running, so the test sees what that path
            // does and not just that it was called.
            super.loadResidentConfig(type)
        }
    }

    /**
     * Hands the given instance to holdSingleton with the nested SingletonHolder class name and its
     * field name instance; the "\$" escape keeps the dollar sign literal in the Kotlin string.
     */
    private fun holdNotifications(utils: NotificationNewUtils) =
        holdSingleton(NotificationNewUtils::class.java.name + "\$SingletonHolder", "instance", utils)

    @After
    fun freshNotifications() = holdNotifications(NotificationNewUtils())

    @Test
    fun homeShowsTheStoredTabsAndBackAsksBeforeLeaving() {
        // Two entries, so the pager below must hold 2 pages and the bottom item at index 1 must
        // read "Me".
        val tabs = """{"tabConfig":[{"tabName":"Ride","tabType":50},{"tabName":"Me","tabType":48}],"tabTemplate":{}}"""
        MmkvStore2.putObject(StringDecoder.decode("", ""), Gson().fromJson(tabs, TabConfig::class.java))

        // Held before the activity is built, because the home asks for the config while it is set
        // up.
        val notifications = NotedNotifications().also { holdNotifications(it) }

        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        // Runs the work that setup posted to the main looper, including the config request's
        // result handling, before anything is checked.
        shadowOf(Looper.getMainLooper()).idle()
        // the home asked for the resident notification's config once; the request can't leave the device (hidden
        // address), so it ended in its error path: nothing shown
        assertEquals(listOf(0), notifications.residentLoads)
        assertTrue(shadowOf(RuntimeEnvironment.getApplication().getSystemService(NotificationManager::class.java))
            .allNotifications.isEmpty())
        val host = activity.supportFragmentManager.findFragmentById(R.id.host_fragment) as NavHostFragment
        val home = host.childFragmentManager.primaryNavigationFragment as MainFragment
        val pager = home.requireView().findViewById<ViewPager2>(R.id.mainViewpager)
        assertEquals(2, pager.adapter!!.itemCount)
        val bottom = home.requireView().findViewById<BottomNavigationViewEx>(R.id.mainBottom)
        assertEquals("Me", bottom.menu.getItem(1).title)
        // Selecting item 1 on the bar must move the pager to page 1, which shows the two are
        // linked.
        bottom.selectedItemId = 1
        assertEquals(1, pager.currentItem)

        // Back goes through the dispatcher, as a real back press would; the dialog only appears
        // after the next idle.
        activity.onBackPressedDispatcher.onBackPressed()
        shadowOf(Looper.getMainLooper()).idle()
        assertTrue(ShadowDialog.getLatestDialog() is ConfirmExitDialog)
    }
}
