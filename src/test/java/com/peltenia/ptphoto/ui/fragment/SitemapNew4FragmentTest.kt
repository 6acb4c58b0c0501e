package com.peltenia.ptphoto.ui.fragment

import android.os.Looper
import android.view.View
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import com.peltenia.ptphoto.app.util.MmkvStore2
import com.xzy.tqgjz.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
class SitemapNew4FragmentTest {

    /** The store object outlives one test in the shared sandbox: start without saved favourites (all keys are ""). */
    @Before
    fun emptyStore() = MmkvStore2.clear()

    @Test
    fun opensAsTabPageListingTheStationsNearTheDefaultCentre() {
        val host = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
        val page = SitemapNew4Fragment()
        // its last set-up step colours the list tabs with a hidden colour: Color.parseColor("") throws
        val failure = runCatching {
            host.supportFragmentManager.beginTransaction().add(android.R.id.content, page).commitNow()
        }.exceptionOrNull()
        assertTrue(failure is StringIndexOutOfBoundsException)
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))

        // the location permission (hidden name) is not granted: the nearby search ran around the default centre
        val b = page.mViewBind
        assertEquals(View.VISIBLE, b.permissionTipLayout.visibility)
        val list = b.stationRecyclerView.adapter!!
        val names = (0 until list.itemCount).map { i ->
            val holder = list.createViewHolder(b.stationRecyclerView, 0)
            list.bindViewHolder(holder, i)
            holder.itemView.findViewById<TextView>(R.id.v).text.toString()
        }
        assertEquals(listOf("南河沿", "王府井"), names)
    }
}
