package com.peltenia.ptphoto.viewmodel.request

import android.os.Looper
import com.peltenia.ptphoto.home.play.entity.UserCashInfo
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast

@RunWith(RobolectricTestRunner::class)
class RequestHomeViewModelTest {

    @Test
    fun answerReportOfTheQuizzesEndsInItsErrorPath() {
        val model = RequestHomeViewModel()
        val seen = mutableListOf<UserCashInfo?>()
        model.userCashInfo.observeForever { seen += it }

        // a right answer of the text quiz: answer id 99999, scene 2
        model.reportUserAnswerData(1, 0.0, 0, 10L, 0, 0, 99999L, 2)
        repeat(100) {
            if (seen.isEmpty()) {
                Thread.sleep(20)
                shadowOf(Looper.getMainLooper()).idle()
            }
        }

        // the API address is hidden, so Retrofit refuses the request: no cash info, and the error is toasted
        assertEquals(1, seen.size)
        assertNull(seen[0])
        assertEquals(1, ShadowToast.shownToastCount())
    }
}
