package com.peltenia.ptphoto.ui.fragment.me

import com.peltenia.ptphoto.databinding.FragmentComplaintBinding
import com.peltenia.ptphoto.ui.fragment.TabHost
import com.peltenia.ptphoto.ui.fragment.approval.SettingApprovalFragment
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowToast

/** The complaint page, opened from the settings tab's row. */
@RunWith(RobolectricTestRunner::class)
class ComplaintFragmentTest {

    @Test
    fun emptyComplaintIsRefused() {
        val tab = TabHost.open(SettingApprovalFragment())
        (tab.page as SettingApprovalFragment).mViewBind.s.performClick()
        TabHost.settle()
        val page = tab.shown as ComplaintFragment
        val bind = page.mViewBind as FragmentComplaintBinding

        bind.btnSubmit.performClick()
        assertTrue(ShadowToast.shownToastCount() > 0)
        assertTrue(tab.shown === page)
    }
}
