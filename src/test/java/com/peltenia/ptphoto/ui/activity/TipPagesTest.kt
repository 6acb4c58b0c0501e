/*
 * Opens the two end pages, TipExitAppActivity and TipLogOffActivity. It checks that back does not
 * finish either of them and that tapping the o view exits through catchingExit. The sign-out page
 * must also show the message passed in its intent extra.
 */
package com.peltenia.ptphoto.ui.activity

import android.content.Intent
import android.widget.TextView
import org.robolectric.RuntimeEnvironment
import com.peltenia.ptphoto.StringDecoder
import com.peltenia.ptphoto.app.util.MmkvStore2
import com.peltenia.ptphoto.ui.fragment.catchingExit
import com.xzy.tqgjz.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

/** The blocking end pages: forced sign-out and account deleted (started by their manifest entries). */
@RunWith(RobolectricTestRunner::class)
class TipPagesTest {

    /**
     * The same decoded value serves as the MMKV flag key and as the intent extra's name.
     */
    private val key = StringDecoder.decode("", "")

    @Test
    fun forcedSignOutShowsItsMessageAndOnlyLetsTheUserLeave() {
        MmkvStore2.putBoolean(key, true)
        val intent = Intent(RuntimeEnvironment.getApplication(), TipExitAppActivity::class.java)
            .putExtra(key, "Signed in on another device")
        val activity = Robolectric.buildActivity(TipExitAppActivity::class.java, intent).setup().get()

        assertEquals("Signed in on another device", activity.findViewById<TextView>(R.id.p).text.toString())
        // Back is swallowed: the page stays, so the only way out is the exit view.
        activity.onBackPressed()
        assertFalse(activity.isFinishing)
        // The tap must end in the exit that catchingExit looks for, so its result must be true.
        assertTrue(catchingExit { activity.findViewById<TextView>(R.id.o).performClick() })
    }

    @Test
    fun accountDeletedPageOnlyLetsTheUserLeave() {
        val activity = Robolectric.buildActivity(TipLogOffActivity::class.java).setup().get()
        activity.onBackPressed()
        assertFalse(activity.isFinishing)
        assertTrue(catchingExit { activity.findViewById<TextView>(R.id.o).performClick() })
    }
}
