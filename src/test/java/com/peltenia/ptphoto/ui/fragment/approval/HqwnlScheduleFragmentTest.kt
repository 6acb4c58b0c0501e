package com.peltenia.ptphoto.ui.fragment.approval

import android.content.Intent
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.ListView
import androidx.recyclerview.widget.RecyclerView
import com.peltenia.ptphoto.data.model.bean.EventDataInfo
import com.peltenia.ptphoto.ui.activity.AddEventActivity
import com.peltenia.ptphoto.ui.activity.EventDetailsActivity
import com.peltenia.ptphoto.ui.activity.EventEditActivity
import com.peltenia.ptphoto.utils.DbHelper
import com.xzy.tqgjz.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertThrows
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/** The schedule tab (tabs 25-30, 33, 36) over the LiteOrm stand-in. */
@RunWith(RobolectricTestRunner::class)
class HqwnlScheduleFragmentTest {

    @Test
    fun eventIsAddedListedOpenedAndEdited() {
        DbHelper.database = null
        val page = ToolPages.tab(HqwnlScheduleFragment())
        assertEquals(View.VISIBLE, page.requireView().findViewById<View>(R.id.cl_empty).visibility)

        // a type tile opens "add event"
        page.requireView().findViewById<View>(R.id.cl_schedule_type2).performClick()
        val add = shadowOf(page.requireActivity()).nextStartedActivity
        val adding = Robolectric.buildActivity(AddEventActivity::class.java, add).setup().get()
        adding.findViewById<View>(R.id.tv_type_birthday).performClick()
        adding.findViewById<EditText>(R.id.et_title).setText("Mum")
        adding.findViewById<EditText>(R.id.et_date).setText("2027-03-01")
        adding.findViewById<View>(R.id.tv_save).performClick()
        assertTrue(adding.isFinishing)

        // back on the schedule the event is loaded; drawing its row stops at the row's hidden colours
        val rowStop = assertThrows(StringIndexOutOfBoundsException::class.java) {
            ToolPages.host.pause().resume()
            ToolPages.idle()
        }
        assertTrue(rowStop.stackTrace.any { it.className.contains("HqwnlScheduleAdapter") && it.methodName == "bindEvent" })
        assertEquals(1, page.requireView().findViewById<RecyclerView>(R.id.recycler_view).adapter!!.itemCount)
        assertEquals(View.GONE, page.requireView().findViewById<View>(R.id.cl_empty).visibility)

        // the events list (its manifest entry, no type asked) lists it
        val details = Robolectric.buildActivity(EventDetailsActivity::class.java).setup().get()
        val list = details.findViewById<ListView>(R.id.lv_event)
        assertEquals(1, list.adapter.count)
        assertEquals("Mum", (list.adapter.getItem(0) as EventDataInfo).title)
        assertEquals("2027-03-01", (list.adapter.getItem(0) as EventDataInfo).birthday)
        // opening it queries with a hidden where clause and one argument, which SQLite refuses
        val row = list.adapter.getView(0, null, list)
        val openStop = assertThrows(IllegalArgumentException::class.java) { list.performItemClick(row, 0, 0) }
        assertTrue(openStop.message, openStop.message!!.contains("bind"))

        // the edit page (its manifest entry) with the selected events as the list page passes them
        val selected = ArrayList(DbHelper.queryAll(EventDataInfo::class.java))
        val edit = Intent(RuntimeEnvironment.getApplication(), EventEditActivity::class.java).putExtra("", selected)
        val editing = Robolectric.buildActivity(EventEditActivity::class.java, edit).setup().get()
        assertEquals("Mum", editing.findViewById<EditText>(R.id.et_title).text.toString())
        editing.findViewById<EditText>(R.id.et_title).setText("Mum's birthday")
        editing.findViewById<View>(R.id.tv_save).performClick()

        val saved = DbHelper.queryAll(EventDataInfo::class.java)
        assertEquals(listOf("Mum's birthday"), saved.map { it.title })
        assertEquals("2027-03-01", saved[0].birthday)
    }

    @Test
    fun eventsListShowsOneBlankViewAfterComingBack() {
        DbHelper.database = null
        val details = Robolectric.buildActivity(EventDetailsActivity::class.java).setup()
        val list = details.get().findViewById<ListView>(R.id.lv_event)
        val children = (list.parent as ViewGroup).childCount

        // back from the add or edit page the list is loaded again
        details.pause().resume()
        assertEquals(children, (list.parent as ViewGroup).childCount)
    }
}
