/*
 * Starts WisdomTreeActivity with no extras, as a launch from its manifest entry would. It checks
 * that fl_content holds a resumed WisdomTreeFragment whose arguments carry true under
 * WisdomTreeFragment.argKey().
 */
package com.peltenia.ptphoto.ui.activity

import android.os.Looper
import com.peltenia.ptphoto.ui.fragment.approval.WisdomTreeFragment
import com.xzy.tqgjz.R
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class WisdomTreeActivityTest {

    @Test
    fun manifestEntryShowsTheWisdomTreeWithItsBackButtonArgument() {
        val activity = Robolectric.buildActivity(WisdomTreeActivity::class.java).setup().get()
        shadowOf(Looper.getMainLooper()).idle()

        val page = activity.supportFragmentManager.findFragmentById(R.id.fl_content)
        assertTrue(page is WisdomTreeFragment && page.isResumed)
        // The !! cannot fail here, since the line above already proved the page is a
        // WisdomTreeFragment.
        assertTrue(page!!.requireArguments().getBoolean(WisdomTreeFragment.argKey()))
    }
}
