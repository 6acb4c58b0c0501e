/*
 * Reaches the complaint page the way a user does, by tapping the settings tab's row s inside
 * TabHost's navigation graph, then checks the local refusal and the request path. open() settles
 * the looper after the tap so the navigation finishes before tab.shown is read and cast. The
 * second test skips the form and calls RequestMineViewModel.submitSuggestion directly, polling
 * until submitResult is set.
 */
package com.peltenia.ptphoto.ui.fragment.me

import android.view.View.MeasureSpec
import androidx.lifecycle.ViewModelProvider
import com.peltenia.ptphoto.data.model.bean.SubmitSuggestionBean
import com.peltenia.ptphoto.databinding.FragmentComplaintBinding
import com.peltenia.ptphoto.ui.activity.freshConfigManager
import com.peltenia.ptphoto.ui.fragment.TabHost
import com.peltenia.ptphoto.ui.fragment.approval.SettingApprovalFragment
import com.peltenia.ptphoto.viewmodel.request.RequestMineViewModel
import org.junit.Assert.assertEquals
import org.junit.Assert.assertThrows
import org.junit.Assert.assertTrue
import org.junit.After
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowToast

/** The complaint page, opened from the settings tab's row. */
@RunWith(RobolectricTestRunner::class)
class ComplaintFragmentTest {

    private fun open(): Pair<TabHost, ComplaintFragment> {
        val tab = TabHost.open(SettingApprovalFragment())
        (tab.page as SettingApprovalFragment).mViewBind.s.performClick()
        TabHost.settle()
        return tab to tab.shown as ComplaintFragment
    }

    @After
    fun freshAppConfig() = freshConfigManager()

    @Test
    fun emptyComplaintIsRefusedAndTheTagListStopsAtItsHiddenColours() {
        val (tab, page) = open()
        val bind = page.mViewBind as FragmentComplaintBinding
        bind.btnSubmit.performClick()
        // One toast and the page still shown mean the empty form was refused without leaving the
        // page.
        assertEquals(1, ShadowToast.shownToastCount())
        assertTrue(tab.shown === page)

        // Laying the six problem tags out binds them, and ComplaintAdapter colours each with Color.parseColor of a
        // hidden colour: no tag can be ticked, so the page refuses every complaint before its request.
        val rv = bind.rvComplaintTags
        assertEquals(6, rv.adapter!!.itemCount)
        assertThrows(StringIndexOutOfBoundsException::class.java) {
            // An exact 600 by 600 measure and layout makes the RecyclerView create and bind its
            // tag rows, where the exception is expected.
            rv.measure(MeasureSpec.makeMeasureSpec(600, MeasureSpec.EXACTLY), MeasureSpec.makeMeasureSpec(600, MeasureSpec.EXACTLY))
            rv.layout(0, 0, 600, 600)
        }
    }

    @Test
    fun fullComplaintEndsInTheRequestsErrorAndThePageCloses() {
        val (tab, page) = open()
        // A provider owned by the page returns the instance kept in the page's ViewModelStore, the
        // same one the page gets when it uses itself as owner.
        val request = ViewModelProvider(page)[RequestMineViewModel::class.java]
        request.submitSuggestion(SubmitSuggestionBean().apply {
            experienceEvaluation = 4
            problemType = "map"
            problemDescription = "The bus times were late"
            contact = "lin@example.org"
        })
        // Up to 50 rounds of a 20 ms sleep plus one settled second wait for the request's answer;
        // once the value is set the remaining rounds do nothing.
        repeat(50) {
            if (request.submitResult.value == null) {
                Thread.sleep(20)
                TabHost.settle()
            }
        }
        // false, not null: the request answered with its error rather than timing out.
        assertEquals(false, request.submitResult.value)
        assertTrue(tab.shown !is ComplaintFragment)
    }
}
