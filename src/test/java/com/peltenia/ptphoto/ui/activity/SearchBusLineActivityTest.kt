/*
 * Two Robolectric checks of SearchBusLineActivity. Typing a station name into the search field
 * must fill the result adapter with the station first, then the lines that stop there. A loading
 * request made on a page built after an earlier page was destroyed with its loading open must show
 * on the new page's window.
 */
package com.peltenia.ptphoto.ui.activity

import android.os.Looper
import android.widget.EditText
import com.afollestad.materialdialogs.MaterialDialog
import androidx.recyclerview.widget.RecyclerView
import com.peltenia.ptphoto.app.util.MmkvStore2
import com.peltenia.ptphoto.helper.SelectCityHelper
import com.peltenia.ptphoto.ui.adapter.SearchBusLineAdapter
import com.xzy.tqgjz.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog

@RunWith(RobolectricTestRunner::class)
class SearchBusLineActivityTest {

    @Test
    fun aStationFoundAddsTheLinesThatStopThere() {
        // Stored under primaryCityKey so the search runs in this city; the expected uids all start
        // with bj-.
        MmkvStore2.putString(SelectCityHelper.primaryCityKey, "北京市") // the chosen city
        val search = Robolectric.buildActivity(SearchBusLineActivity::class.java).setup().get()

        search.findViewById<EditText>(R.id.p).setText("王府井")
        // The text change starts the search; idling lets its result reach the adapter.
        shadowOf(Looper.getMainLooper()).idle()

        val adapter = search.findViewById<RecyclerView>(R.id.r).adapter as SearchBusLineAdapter
        // the station itself, then the lines 1路 and 52路 that stop at it
        assertEquals(listOf("bj-s03", "bj-l01", "bj-l05"), adapter.getLines().map { it.uid })
    }

    @Test
    fun aLoadingShownAfterAPageClosedWithItsLoadingOpenShowsOnTheNewPage() {
        val first = Robolectric.buildActivity(SearchBusLineActivity::class.java).setup()
        // Posting any value, here an empty string, to showDialog asks the page to show its loading
        // dialog.
        first.get().mViewModel.loadingChange.showDialog.value = "" // a request that shows its loading
        first.destroy()
        val second = Robolectric.buildActivity(SearchBusLineActivity::class.java).setup().get()
        second.mViewModel.loadingChange.showDialog.value = ""

        val loading = ShadowDialog.getLatestDialog() as MaterialDialog
        // assertSame proves the dialog is tied to the second page and not to the destroyed first
        // one.
        assertSame(second, loading.windowContext)
        assertTrue(loading.isShowing)
        // Closes the loading so the dialog does not stay open past the test.
        second.mViewModel.loadingChange.dismissDialog.value = true
    }
}
