/*
 * Robolectric test of StationBusLineDialog fed the way a map marker tap feeds it: a station found
 * by firstPoi, its address parsed into lines by BusLineSearchRecordViewModel, whose saved keywords
 * act as favourites. The dialog is shown, its list laid out, and the row texts compared with the
 * address. Two taps on the second row's collect layout first add its line to the keywords and set
 * isCollect, then remove both, leaving the earlier favourite; a last tap fires the confirm
 * callback and dismisses the dialog.
 */
package com.peltenia.ptphoto.ui.widget.dialog

import android.os.Looper
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import com.baidu.mapapi.search.poi.PoiCitySearchOption
import com.peltenia.ptphoto.databinding.ItemRecycleBusLineListBinding
import com.peltenia.ptphoto.ui.activity.firstPoi
import com.peltenia.ptphoto.viewmodel.state.BusLineSearchRecordViewModel
import com.xzy.tqgjz.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class StationBusLineDialogTest {

    /** A station of the bus data, found the way the map finds places (a city search). */
    private fun station(name: String) = firstPoi { searchInCity(PoiCitySearchOption().city("北京市").keyword(name)) }

    @Test
    fun markerShowsTheStationsLinesAndTappingOneStarsAndUnstarsIt() {
        val host = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        val poi = station("天安门东")
        val records = BusLineSearchRecordViewModel()
        records.saveKeywords(listOf("10路")) // an earlier favourite
        // as the map fragments do on a marker tap
        val lines = records.parseKeywords(poi.address)
        // Set only by the confirm callback and checked at the end.
        var confirmed = false
        val dialog = StationBusLineDialog().setTitle(poi.name).setLines(lines).setOnConfirm { confirmed = true }
        dialog.showDialog(host.supportFragmentManager, poi.name)
        shadowOf(Looper.getMainLooper()).idle()

        val root = dialog.requireView()
        assertEquals("天安门东", root.findViewById<TextView>(R.id.q).text.toString())
        val list = root.findViewById<RecyclerView>(R.id.p)
        // A manual measure and layout makes the list create its child views; before it childCount
        // can be 0.
        list.measure(0, 0); list.layout(0, 0, 1000, 5000)
        assertEquals(lines.size, list.adapter!!.itemCount)
        // the hidden separator splits the address "1路;2路" into its characters
        val shown = (0 until list.childCount).joinToString("") {
            ItemRecycleBusLineListBinding.bind(list.getChildAt(it)).busName.text
        }
        assertEquals(poi.address, shown)

        // Row index 1 pairs with lines[1], checked after the tap.
        val row = ItemRecycleBusLineListBinding.bind(list.getChildAt(1))
        val line = row.busName.text.toString()
        row.collectLayout.performClick()
        shadowOf(Looper.getMainLooper()).idle()
        assertTrue(records.getKeywords()!!.contains(line))
        assertTrue(lines[1].isCollect)

        // Laid out again after the first tap, so getChildAt(1) is the row as it stands now.
        list.measure(0, 0); list.layout(0, 0, 1000, 5000)
        ItemRecycleBusLineListBinding.bind(list.getChildAt(1)).collectLayout.performClick()
        shadowOf(Looper.getMainLooper()).idle()
        assertFalse(records.getKeywords()!!.contains(line))
        assertFalse(lines[1].isCollect)
        assertEquals(listOf("10路"), records.getKeywords()) // the earlier favourite holding that text stays

        root.findViewById<android.view.View>(R.id.r).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        assertTrue(confirmed)
        // isAdded false means confirming also dismissed the dialog.
        assertFalse(dialog.isAdded)
    }
}
