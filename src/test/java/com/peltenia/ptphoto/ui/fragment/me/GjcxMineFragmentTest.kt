/*
 * Robolectric tests of the "me" page, GjcxMineFragment, opened through TabHost. The open helper
 * writes the sign-in flag to MmkvStore2 under key, opens a new fragment and returns both the host
 * and the fragment's view binding. Tests then tap rows and read what TabHost shows, what the
 * application started or which dialog appeared. freshConfigManager runs after every test, so
 * config state from here does not reach later test classes.
 */
package com.peltenia.ptphoto.ui.fragment.me

import com.peltenia.ptphoto.StringDecoder
import com.peltenia.ptphoto.app.util.MmkvStore2
import com.peltenia.ptphoto.databinding.FragmentGjcxMineBinding
import com.peltenia.ptphoto.ui.activity.BusLineCollectListActivity
import com.peltenia.ptphoto.ui.activity.freshConfigManager
import com.peltenia.ptphoto.ui.fragment.TabHost
import com.peltenia.ptphoto.ui.fragment.setting.PersonalRecommendFragment
import com.peltenia.ptphoto.ui.widget.dialog.OpenAboutMySettingDialog
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.After
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog

/** Tab 48, the "me" page. */
@RunWith(RobolectricTestRunner::class)
class GjcxMineFragmentTest {

    /**
     * The MmkvStore2 key for the sign-in flag, built by the same call as in SettingPagesTest.
     */
    private val key = StringDecoder.decode("", "")

    private fun open(signedIn: Boolean): Pair<TabHost, FragmentGjcxMineBinding> {
        // Written before TabHost.open, so the page is created with this sign-in state already
        // stored.
        MmkvStore2.putBoolean(key, signedIn)
        val tab = TabHost.open(GjcxMineFragment())
        return tab to (tab.page as GjcxMineFragment).mViewBind
    }

    @After
    fun freshAppConfig() = freshConfigManager()

    @Test
    fun userNameWaitsForTheAccountRequestSignedOutOrIn() {
        // Signed out the account request is not made; signed in it ends in its error path (the API address is hidden).
        for (signedIn in listOf(false, true)) {
            // Each pass opens a new fragment, so the signed-in pass does not read views left by
            // the signed-out pass.
            val (_, bind) = open(signedIn)
            assertEquals("", bind.userNameText.text.toString())
            assertEquals("", bind.activityRuleText.text.toString())
        }
    }

    @Test
    fun rowsOpenTheirPages() {
        val (tab, bind) = open(false)
        bind.personalRecommendItem.performClick()
        TabHost.settle()
        assertTrue(tab.shown is PersonalRecommendFragment)

        // Throttles are reset before the second tap that navigates inside the tab, which comes
        // soon after the first.
        TabHost.resetThrottles()
        bind.complaintItem.performClick()
        TabHost.settle()
        assertTrue(tab.shown is ComplaintFragment)

        bind.busLineCollectItem.performClick()
        // This row starts an activity rather than a tab page, so the application's shadow is read
        // instead of tab.shown.
        val started = shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity
        assertEquals(BusLineCollectListActivity::class.java.name, started.component!!.className)

        // Five taps on the about entry within five seconds ask for the diagnostics passcode.
        repeat(5) { TabHost.settle(); bind.aboutEntryItem.performClick() }
        assertTrue(ShadowDialog.getLatestDialog() is OpenAboutMySettingDialog)
    }
}
