/*
 * Drives the tools hub inside the app's navigation graph under Robolectric, tapping one tool
 * button per test and checking the page its navigation action lands on. Each test goes through
 * openTool or inNavGraph, which builds a fresh activity and NavHostFragment with the hub standing
 * at the MainFragment destination, then idles the main looper so the navigation and the first
 * layout finish. The Rx computation scheduler is swapped for a TestScheduler before each test and
 * the plugins are reset after it, so no timer carries into the next test. Several tests assert the
 * exception a page raises rather than a finished screen.
 */
package com.peltenia.ptphoto.ui.fragment.approval

import android.view.View
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.peltenia.ptphoto.app.util.MmkvStore2
import com.peltenia.ptphoto.ui.activity.FlipCardSettingActivity
import com.peltenia.ptphoto.ui.adapter.FlipCardAdapter
import com.peltenia.ptphoto.ui.fragment.approval.ToolPages.current
import com.peltenia.ptphoto.ui.widget.dialog.FlipResultDialog
import com.peltenia.ptphoto.ui.widget.dialog.WisdomTreeDialog
import com.xzy.tqgjz.R
import io.reactivex.plugins.RxJavaPlugins
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertThrows
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.libpag.PAGView
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** The tools hub (tabs 34, 37) and the tools its navigation actions open. */
@RunWith(RobolectricTestRunner::class)
class PrivateToolsFragmentTest {

    @Before
    fun timers() = ToolPages.useTestTimers()

    @After
    fun reset() = RxJavaPlugins.reset()

    /** Taps a tool on the hub and returns the page the navigation action opened. */
    private fun openTool(buttonId: Int): Fragment {
        // inNavGraph also clears the navigation throttle, so this tap is not dropped as a repeat
        // of a tap from an earlier test.
        val host = ToolPages.inNavGraph(PrivateToolsFragment::class.java)
        host.current().requireView().findViewById<View>(buttonId).performClick()
        ToolPages.idle()
        // current() falls back to the last child fragment when no primary navigation fragment is
        // set; after the tap and idle this is the destination the action opened.
        return host.current()
    }

    @Test
    fun flipCardDrawShowsTheResultAndTheSettingsPageStopsAtAHiddenColour() {
        val page = openTool(R.id.flip_card)
        assertTrue(page is FlipCardFragment)
        val cards = page.requireView().findViewById<RecyclerView>(R.id.recycler_view)
        val adapter = cards.adapter as FlipCardAdapter
        assertEquals(6, adapter.itemCount)

        // findViewHolderForAdapterPosition gives a holder only for a laid-out child; the !! makes
        // a missing card fail here rather than later.
        cards.findViewHolderForAdapterPosition(2)!!.itemView.performClick()
        ToolPages.idle()
        assertTrue(adapter.data[2].isFlip)
        assertEquals(View.GONE, page.requireView().findViewById<PAGView>(R.id.pag_anim).visibility)
        // The result dialog is searched for in the page's manager and in the activity's, and
        // single() fails if none or more than one is found.
        val result = page.parentFragmentManager.fragments.plus(page.requireActivity().supportFragmentManager.fragments)
            .filterIsInstance<FlipResultDialog>().single()
        assertTrue(result.dialog!!.isShowing)

        page.requireView().findViewById<View>(R.id.tv_setting).performClick()
        // nextStartedActivityForResult consumes the recorded start, so this intent can be read
        // only once.
        val settings = shadowOf(page.requireActivity()).nextStartedActivityForResult.intent
        assertEquals(FlipCardSettingActivity::class.java.name, settings.component!!.className)
        // the settings page marks the chosen card count with a hidden colour: Color.parseColor("") fails on its
        // first character
        assertThrows(StringIndexOutOfBoundsException::class.java) {
            Robolectric.buildActivity(FlipCardSettingActivity::class.java, settings).setup()
        }
    }

    @Test
    fun wisdomTreeShowsAWisdomAfterItsAnimation() {
        // The cast fails the test at once if the action opened any page other than
        // WisdomTreeFragment.
        val page = openTool(R.id.wisdom_tree) as WisdomTreeFragment
        page.requireView().findViewById<View>(R.id.img_get_knowledge).performClick()
        ToolPages.idle()

        assertEquals(View.GONE, page.requireView().findViewById<PAGView>(R.id.pag_anim).visibility)
        val dialog = page.requireActivity().supportFragmentManager.fragments.filterIsInstance<WisdomTreeDialog>().single()
        assertTrue(dialog.dialog!!.isShowing)
        // The dialog's title must equal the text the page picked in currentText.
        assertEquals(page.currentText, dialog.requireView().findViewById<TextView>(R.id.tv_title).text.toString())
    }

    @Test
    fun prayShowsACounterAndPlaysItsAnimationOnTap() {
        val page = openTool(R.id.pray)
        val counter = page.requireView().findViewById<TextView>(R.id.content).text.toString()
        // The counter text must parse as an Int between 100000 and 1000000 inclusive; a
        // non-numeric text throws NumberFormatException and fails the test.
        assertTrue(counter, counter.toInt() in 100000..1000000)

        val events = mutableListOf<String>()
        page.requireView().findViewById<PAGView>(R.id.pag_view).addListener(object : PAGView.PAGViewListener {
            override fun onAnimationStart(view: PAGView) { events += "start" }
            override fun onAnimationEnd(view: PAGView) { events += "end" }
            override fun onAnimationCancel(view: PAGView) {}
            override fun onAnimationRepeat(view: PAGView) {}
            override fun onAnimationUpdate(view: PAGView?) {}
        })
        page.requireView().findViewById<View>(R.id.iv_bottom_button).performClick()
        ToolPages.idle()
        // An exact list means one start followed by one end; any second start would make it
        // unequal.
        assertEquals(listOf("start", "end"), events)
        // after 3 s PrayResultDialog would open; it loops for ever picking three distinct hidden texts (README)
    }

    @Test
    fun solarTermsShowTwentyFourTermsInThreeColumns() {
        val page = openTool(R.id.solar_terms)
        val grid = page.requireView().findViewById<RecyclerView>(R.id.p)
        assertEquals(24, grid.adapter!!.itemCount)
        assertEquals(3, (grid.layoutManager as GridLayoutManager).spanCount)
        // A child count above zero shows that at least one cell was laid out, not just counted by
        // the adapter.
        assertTrue(grid.childCount > 0)
    }

    @Test
    fun fontSettingKeepsTheChosenSize() {
        val page = openTool(R.id.font_setting) as LkdzbFontSettingFragment
        val rows = page.requireView() as android.view.ViewGroup
        rows.getChildAt(3).performClick()
        // Tapping row index 3 stores 2, so the saved scale is not the row index; 1 is only the
        // default returned when nothing is stored.
        assertEquals(2, MmkvStore2.getInt(LkdzbFontSettingFragment.KEY_FONT_SCALE, 1))
        assertEquals(View.VISIBLE, rows.getChildAt(3).findViewById<View>(R.id.iv_point).visibility)
        assertEquals(View.INVISIBLE, rows.getChildAt(2).findViewById<View>(R.id.iv_point).visibility)
    }

    @Test
    fun dailyQuotesFromTheHubStopAtTheirHiddenSheetName() {
        val host = ToolPages.inNavGraph(PrivateToolsFragment::class.java)
        // The tap is made outside assertThrows so the exception is expected only from the idle
        // that runs the navigation.
        host.current().requireView().findViewById<View>(R.id.daily_language).performClick()
        // the quotes sheet is read from the asset named "": none, so the list of quotes is empty and
        // DailyLanguageFragment's first quote (allList[dayIndex]) is out of range
        val stop = assertThrows(IndexOutOfBoundsException::class.java) { ToolPages.idle() }
        // StringIndexOutOfBoundsException is itself an IndexOutOfBoundsException, so this excludes
        // a colour-parse failure from passing as the empty-list one.
        assertTrue(stop !is StringIndexOutOfBoundsException)
        assertTrue(stop.stackTrace.any { it.className.endsWith("DailyLanguageFragment") && it.methodName == "initView" })
    }
}
