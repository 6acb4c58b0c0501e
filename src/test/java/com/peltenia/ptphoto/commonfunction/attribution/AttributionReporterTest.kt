package com.peltenia.ptphoto.commonfunction.attribution

import com.blankj.utilcode.util.SPUtils
import com.peltenia.ptphoto.app.util.MmkvStore2
import org.junit.Assert.assertEquals
import org.junit.Assert.assertThrows
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class AttributionReporterTest {

    private val sent = "100102" // the report time of an attribution is kept under (hidden prefix "") + its id

    @Before
    fun freshState() {
        MmkvStore2.clear()
        SPUtils.getInstance("").clear()
        AttributionReporter::class.java.getDeclaredField("adLinkSpRecord").apply { isAccessible = true }
            .set(null, HashMap<Int, Long>())
        AttributionReporter::class.java.getDeclaredField("adLinkReportTime").apply { isAccessible = true }.set(null, null)
    }

    @Test
    fun theTriggerWaitsForPrivacyConsent() {
        val app = RuntimeEnvironment.getApplication()
        // the main-process start-up turns attribution on; here the process name is hidden, so the test does
        AttributionReporter.addRecord = true

        AttributionReporter.onTrigger(app, 100102)
        assertEquals(0L, SPUtils.getInstance("").getLong(sent, 0))

        // the privacy consent flag (its MMKV key is a hidden string)
        MmkvStore2.putBoolean("", true)
        // it goes on to send the report: the attribution server's address is a hidden string, so Retrofit refuses
        // the empty base URL there (after the send time is recorded)
        assertThrows(IllegalArgumentException::class.java) { AttributionReporter.onTrigger(app, 100102) }
        assertTrue(SPUtils.getInstance("").getLong(sent, 0) > 0)
    }
}
