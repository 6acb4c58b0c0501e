/*
 * Robolectric tests that open SettingApprovalFragment in TabHost and follow its rows, or a direct
 * navigation, to the pages they lead to. tabRow taps the view its lambda picks from the approval
 * page's binding and settles TabHost, so tab.shown is the new page when it returns. Each test
 * casts the shown page to the expected fragment and checks its binding, the flag stored under key,
 * or where the back stack returns.
 */
package com.peltenia.ptphoto.ui.fragment.setting

import android.content.res.Resources
import android.view.View
import com.peltenia.ptphoto.StringDecoder
import com.peltenia.ptphoto.app.appViewModel
import com.peltenia.ptphoto.app.util.MmkvStore2
import com.peltenia.ptphoto.databinding.FragmentAboutUsBinding
import com.peltenia.ptphoto.databinding.FragmentAccountLogoutBinding
import com.peltenia.ptphoto.databinding.FragmentPersonalRecommendBinding
import com.peltenia.ptphoto.databinding.FragmentSettingApprovalBinding
import com.peltenia.ptphoto.databinding.FragmentSettingBinding
import com.peltenia.ptphoto.ui.activity.freshConfigManager
import com.peltenia.ptphoto.ui.fragment.TabHost
import com.peltenia.ptphoto.ui.fragment.approval.SettingApprovalFragment
import com.xzy.tqgjz.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertThrows
import org.junit.Assert.assertTrue
import org.junit.After
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowDialog

/** The pages the settings tab's rows open through nav_main's actions, and the settings destination itself. */
@RunWith(RobolectricTestRunner::class)
class SettingPagesTest {

    private val key = StringDecoder.decode("", "")

    private fun tabRow(row: (FragmentSettingApprovalBinding) -> View): TabHost {
        val tab = TabHost.open(SettingApprovalFragment())
        // tab.page is the approval fragment itself; the tapped view belongs to it, not to the page
        // that opens.
        row(tab.page.let { (it as SettingApprovalFragment).mViewBind }).performClick()
        TabHost.settle()
        return tab
    }

    @After
    fun freshAppConfig() = freshConfigManager()

    @Test
    fun recommendationSwitchIsSaved() {
        val tab = tabRow { it.t }
        val page = tab.shown as PersonalRecommendFragment
        val switch = (page.mViewBind as FragmentPersonalRecommendBinding).switchRecommend
        assertTrue(switch.isChecked)

        switch.performClick()
        // The default of true means this passes only when false was actually written, because an
        // absent key reads back true.
        assertFalse(MmkvStore2.getBoolean(key, true))
        assertEquals(false, appViewModel.personalRecommend.value)
    }

    @Test
    fun aboutPageShowsNameAndVersion() {
        val tab = tabRow { it.p }
        val bind = (tab.shown as AboutUsFragment).mViewBind as FragmentAboutUsBinding
        assertEquals(tab.activity.getString(R.string.app_name), bind.tvAppName.text.toString())
        // endsWith, since the shown text may put words before the version name.
        assertTrue(bind.tvVersion.text.endsWith(tab.activity.getString(R.string.version_name)))
        assertEquals(View.GONE, bind.tvMode.visibility)

        bind.back.performClick()
        // The back button returns to nav_main's start destination.
        assertEquals(tab.nav.graph.startDestinationId, tab.nav.currentDestination!!.id)
    }

    @Test
    fun deletingTheAccountStopsAtTheConfirmDialogsHiddenStatusBarDimension() {
        // Signed in before the page opens.
        MmkvStore2.putBoolean(key, true)
        val tab = tabRow { it.q }
        val bind = (tab.shown as AccountLogOffFragment).mViewBind as FragmentAccountLogoutBinding
        bind.btnConfirm.performClick()
        // With the agreement box unticked, confirm opens no dialog.
        assertNull(ShadowDialog.getLatestDialog())

        // Ticked: AccountLogOffDialog.onCreate pads its content by a dimension looked up by a hidden name (id 0).
        bind.cbAgree.isChecked = true
        assertThrows(Resources.NotFoundException::class.java) { bind.btnConfirm.performClick() }
    }

    @Test
    fun settingsDestinationShowsTheAccountRowsOnlyWhenSignedIn() {
        MmkvStore2.putBoolean(key, false)
        val tab = TabHost.open(SettingApprovalFragment())
        tab.nav.navigate(R.id.settingFragment)
        TabHost.settle()
        val signedOut = (tab.shown as SettingFragment).mViewBind as FragmentSettingBinding
        assertEquals(View.GONE, signedOut.btnLoginOut.visibility)
        assertEquals(View.GONE, signedOut.btnAccountLogout.visibility)

        MmkvStore2.putBoolean(key, true)
        // Navigating again builds a new SettingFragment, which reads the flag just written; the
        // checks below use that instance.
        tab.nav.navigate(R.id.settingFragment)
        TabHost.settle()
        val signedIn = (tab.shown as SettingFragment).mViewBind as FragmentSettingBinding
        assertEquals(View.VISIBLE, signedIn.btnLoginOut.visibility)
        assertEquals(View.VISIBLE, signedIn.btnAccountLogout.visibility)
    }
}
