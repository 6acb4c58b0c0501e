/*
 * Robolectric test for the favourite-line list. It seeds two line names through
 * BusLineSearchRecordViewModel, opens the list page from its start intent and lays the
 * RecyclerView out so rows exist. It then taps the star area of each row in turn. After each tap
 * it checks the stored names, the adapter count and, once the list is empty, the empty view. The
 * view model's store is shared by the test and the page, which is how the saved state is read
 * back.
 */
package com.peltenia.ptphoto.ui.activity

import android.os.Looper
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.peltenia.ptphoto.databinding.ItemRecycleBusLineListCollectBinding
import com.peltenia.ptphoto.viewmodel.state.BusLineSearchRecordViewModel
import com.xzy.tqgjz.R
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class BusLineCollectListActivityTest {

    @Test
    fun unstarringAFavouriteLineRemovesAndSavesIt() {
        val records = BusLineSearchRecordViewModel()
        // Saved in this order, so "1路" is expected in row 0.
        records.saveKeywords(listOf("1路", "5路"))

        BusLineCollectListActivity.start()
        val intent = shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity
        val activity = Robolectric.buildActivity(BusLineCollectListActivity::class.java, intent).setup().get()
        shadowOf(Looper.getMainLooper()).idle()

        val list = activity.findViewById<RecyclerView>(R.id.recycler_view)
        val empty = activity.findViewById<View>(R.id.empty_view)
        // A RecyclerView creates no child views until it is measured and laid out; without this,
        // getChildAt(0) returns null.
        list.measure(0, 0); list.layout(0, 0, 1000, 3000)
        assertEquals(2, list.adapter!!.itemCount)
        assertEquals(View.GONE, empty.visibility)
        val first = ItemRecycleBusLineListCollectBinding.bind(list.getChildAt(0))
        assertEquals("1路", first.busName.text.toString())

        first.collectLayout.performClick()
        shadowOf(Looper.getMainLooper()).idle()
        // Tapping removes the line both from the list and from the stored names.
        assertEquals(listOf("5路"), records.getKeywords())
        assertEquals(1, list.adapter!!.itemCount)

        // Re-lays out after the removal so the children reflect the shrunken adapter. The row is
        // then found by its name, not by its position.
        list.layout(0, 0, 1000, 3000)
        (0 until list.childCount).map { ItemRecycleBusLineListCollectBinding.bind(list.getChildAt(it)) }
            .first { it.busName.text.toString() == "5路" }.collectLayout.performClick()
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(emptyList<String>(), records.getKeywords())
        // With no favourites left, the empty view is shown.
        assertEquals(View.VISIBLE, empty.visibility)
    }
}
