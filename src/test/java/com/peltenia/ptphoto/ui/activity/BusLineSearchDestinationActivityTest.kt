package com.peltenia.ptphoto.ui.activity

import android.os.Looper
import android.view.View
import java.time.Duration
import com.baidu.mapapi.search.sug.SuggestionResult
import com.peltenia.ptphoto.ui.adapter.BusLineSuggestDestinationListAdapter
import com.peltenia.ptphoto.viewmodel.state.BusLineSearchRecordViewModel
import org.robolectric.RuntimeEnvironment
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class BusLineSearchDestinationActivityTest {

    private val app = RuntimeEnvironment.getApplication()

    // Every store key is the hidden "", and the store outlives a test: leave no recent behind for the next one.
    @After
    fun forgetRecents() = BusLineSearchRecordViewModel().saveRecentLineSuggestions(null)

    private fun idle() = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))

    private fun openSearchPage(): BusLineSearchDestinationActivity {
        BusLineSearchDestinationActivity.start(app)
        val intent = shadowOf(app).nextStartedActivity
        return Robolectric.buildActivity(BusLineSearchDestinationActivity::class.java, intent).setup().get()
    }

    @Test
    fun typedTextListsPlacesOfTheDataFileAndThePickedOneIsKeptAsRecent() {
        val page = openSearchPage()
        val binding = page.mViewBind
        assertEquals(0, binding.t.adapter!!.itemCount) // no recent search yet

        // A trailing blank: the name then doesn't hold the typed text verbatim, so the row is drawn without the
        // (hidden) highlight colour and can be tapped.
        binding.r.requestFocus()
        binding.r.setText("王府井 ")
        idle()

        val adapter = binding.u.adapter as BusLineSuggestDestinationListAdapter
        assertEquals(listOf("王府井"), adapter.items.map { it.info.key })
        assertEquals(View.GONE, binding.o.visibility)
        val row = binding.u.findViewHolderForAdapterPosition(0) as BusLineSuggestDestinationListAdapter.SuggestSearchDestinationHolder
        assertEquals("北京市", row.binding.tvCity.text.toString())
        assertEquals("东城区王府井大街", row.binding.tvAddress.text.toString())

        row.binding.clRoot.performClick()

        val detail = shadowOf(app).nextStartedActivity
        assertEquals(BusLineDestinationDetailActivity::class.java.name, detail.component!!.className)
        assertEquals(listOf("王府井"), BusLineSearchRecordViewModel().getRecentLineSuggestions()!!.map { it.key })

        // The next search page lists it under the recent searches.
        val again = openSearchPage().mViewBind
        idle()
        assertEquals(View.GONE, again.q.o.visibility)
        assertEquals(1, again.t.adapter!!.itemCount)
    }

    @Test
    fun clearingTheTypedTextListsEachRecentOnce() {
        BusLineSearchRecordViewModel().addRecentLine(SuggestionResult.SuggestionInfo().also {
            it.key = "王府井"
            it.uid = "bj-s05"
        })
        val binding = openSearchPage().mViewBind
        binding.r.requestFocus()
        binding.r.setText("王府井")
        idle()
        binding.r.setText("")
        idle()
        assertEquals(1, binding.t.adapter!!.itemCount)
    }
}
