package com.peltenia.ptphoto.viewmodel.request

import android.os.Looper
import com.peltenia.ptphoto.app.util.MmkvStore2
import com.peltenia.ptphoto.ui.activity.freshConfigManager
import com.peltenia.ptphoto.utils.ConfigManager
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class RequestConfigViewModelTest {

    @Test
    fun tabConfigRequestThatCannotLeaveEndsInItsErrorPath() {
        // the API address is a hidden string, so the request fails before it leaves the device
        val answers = ArrayList<Any?>()
        val tabConfig = RequestConfigViewModel().getTabConfig()
        tabConfig.observeForever { answers.add(it) }

        repeat(100) {
            if (answers.isEmpty()) {
                Thread.sleep(20)
                shadowOf(Looper.getMainLooper()).idle()
            }
        }

        assertTrue(answers.isNotEmpty())
        assertNull(answers.last())
    }

    @Test
    fun aConfigLoadAfterTheFirstRequestEndedRequestsAgain() {
        freshConfigManager()
        MmkvStore2.clear()
        val app = RuntimeEnvironment.getApplication()
        // ConfigManager's access flag (MemberManager.checkAccess) and the time of its last request share one hidden
        // key, so each load is let in by setting the flag; a load that requests overwrites it with the request time
        fun load(): Long {
            MmkvStore2.putBoolean("", true)
            ConfigManager.getInstance().loadConfig(app)
            return MmkvStore2.getLong("")
        }
        val quietTime = ConfigManager.minRequestGap
        ConfigManager.minRequestGap = 0 // no quiet time between silent loads here
        try {
            val first = load()
            assertTrue(first > 0)

            // while the first request (and its retry) runs a load waits; once it has ended in its error path one goes on
            var second = 0L
            repeat(100) {
                if (second == 0L) {
                    Thread.sleep(20)
                    shadowOf(Looper.getMainLooper()).idle()
                    second = load()
                }
            }
            assertTrue(second >= first)
        } finally {
            ConfigManager.minRequestGap = quietTime
        }
    }
}
