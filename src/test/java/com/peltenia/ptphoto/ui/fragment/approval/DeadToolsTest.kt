package com.peltenia.ptphoto.ui.fragment.approval

import android.os.Looper
import android.view.View
import android.view.animation.AnimationUtils
import android.view.animation.RotateAnimation
import android.view.animation.Transformation
import android.widget.ImageView
import com.xzy.tqgjz.R
import io.reactivex.plugins.RxJavaPlugins
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotSame
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast
import java.time.Duration

/** The two tools nothing in the app opens, hosted as a tab page would be. */
@RunWith(RobolectricTestRunner::class)
class DeadToolsTest {

    @Before
    fun timers() = ToolPages.useTestTimers()

    @After
    fun reset() = RxJavaPlugins.reset()

    @Test
    fun reactionRoundShowsItsColourAfterTheDelay() {
        val page = ToolPages.tab(ReactionTestFragment())
        val view = page.requireView()
        assertEquals(View.GONE, view.findViewById<View>(R.id.cl_test_speed).visibility)

        view.findViewById<View>(R.id.tv_start).performClick()
        assertEquals(View.INVISIBLE, view.findViewById<View>(R.id.tv_start).visibility)
        assertEquals(View.VISIBLE, view.findViewById<View>(R.id.cl_test_speed).visibility)

        // 2 s later the round picks its colour from `options` and shows it, ready to be tapped
        ToolPages.advance(2000)
        assertEquals(1, page.round)
        assertTrue(view.findViewById<View>(R.id.img_main_color).isClickable)
    }

    /** Leaving the page while a round's clock runs, or before the next round shows: nothing of the test runs on. */
    @Test
    fun leavingTheReactionTestStopsItsClockAndRounds() {
        val running = ToolPages.tab(ReactionTestFragment())
        running.requireView().findViewById<View>(R.id.tv_start).performClick()
        ToolPages.advance(2000)
        ToolPages.host.pause().stop().destroy()
        ToolPages.idle()
        assertEquals(Duration.ZERO, shadowOf(Looper.getMainLooper()).nextScheduledTaskTime)

        val waiting = ToolPages.tab(ReactionTestFragment())
        waiting.requireView().findViewById<View>(R.id.tv_start).performClick()
        ToolPages.advance(1000)
        ToolPages.host.pause().stop().destroy()
        ToolPages.advance(1000)
        assertEquals(0, waiting.round)
    }

    @Test
    fun turntableSpinsAndToastsItsResult() {
        val page = ToolPages.tab(DrinkTurntableFragment())
        val disk = page.requireView().findViewById<ImageView>(R.id.img_disk_view)
        assertEquals(View.GONE, page.requireView().findViewById<View>(R.id.app_back).visibility)

        page.requireView().findViewById<View>(R.id.img_button_view).performClick()
        val warmUp = disk.animation
        ToolPages.advance(1000)
        val spin = disk.animation as RotateAnimation
        assertNotSame(warmUp, spin)
        assertEquals(3000, spin.duration)

        // the spin runs to its end (Robolectric draws no frames: run them here)
        val now = AnimationUtils.currentAnimationTimeMillis()
        spin.getTransformation(now, Transformation())
        spin.getTransformation(now + 3001, Transformation())
        ToolPages.idle()
        assertEquals(1, ShadowToast.shownToastCount())
    }
}
