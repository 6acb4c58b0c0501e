package com.peltenia.ptphoto.commonfunction.antifraud

import android.os.Looper
import com.elvetor.ad.bean.SdkInfo
import com.peltenia.ptphoto.app.util.MmkvStore2
import com.peltenia.ptphoto.ui.activity.TipExitAppActivity
import com.peltenia.ptphoto.ui.activity.TipWarringActivity
import com.peltenia.ptphoto.ui.activity.holdSingleton
import com.peltenia.ptphoto.utils.ConfigManager
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class AdRepeatClickGuardTest {

    /** The manager and the guard are process singletons; each test starts them as a fresh process would. */
    @Before
    fun freshSingletons() {
        MmkvStore2.clear()
        fresh(AntiFraudManager::class.java.name + "\$SingletonHolder", "instance", AntiFraudManager::class.java)
        fresh(AdRepeatClickGuard::class.java.name + "\$Holder", "INSTANCE", AdRepeatClickGuard::class.java)
    }

    private fun fresh(holder: String, field: String, type: Class<*>) {
        holdSingleton(holder, field, type.getDeclaredConstructor().apply { isAccessible = true }.newInstance())
    }

    @Test
    fun aRepeatedAdClickRaisesTheWarningOrTheBanPageOfTheStoredRiskConfig() {
        // the risk config as the app saves it (the cache key is a hidden string): two clicks on an interstitial
        // (ad type 3) warn (strategy 1), two on a full-screen ad (type 4) ban (strategy 2); platform 0 = other
        MmkvStore2.putString(
            "",
            """{"id":1,"riskAdClickConfig":[
               {"id":11,"singleRepeatedClickAdType":[3],"singleRepeatedAdPlatform":[0],"singleRepeatedNum":2,
                "singleRepeatedJudgeAdNumRange":5,"singleRepeatedExecutionStrategy":1,"singleRepeatedExecutionTime":0},
               {"id":12,"singleRepeatedClickAdType":[4],"singleRepeatedAdPlatform":[0],"singleRepeatedNum":2,
                "singleRepeatedJudgeAdNumRange":5,"singleRepeatedExecutionStrategy":2,"singleRepeatedExecutionTime":0}]}"""
        )
        val app = RuntimeEnvironment.getApplication()
        AntiFraudManager.getInstance().loadConfigFromStorage(app)
        val guard = AdRepeatClickGuard.getInstance()
        // the ad SDK counts the clicks on the shown ad
        val ad = SdkInfo("", "", "", 0, "", "").apply { adClick() }

        guard.checkRepeatedClick(3, ad)
        assertNull(shadowOf(app).nextStartedActivity)

        ad.adClick()
        guard.checkRepeatedClick(3, ad)
        assertEquals(TipWarringActivity::class.java.name, shadowOf(app).nextStartedActivity.component?.className)

        guard.checkRepeatedClick(4, ad)
        assertEquals(TipExitAppActivity::class.java.name, shadowOf(app).nextStartedActivity.component?.className)
    }

    @Test
    fun theStoredClickCountOutlivesARestartAndEndsTheJudgingPastItsRange() {
        // clicks on an interstitial of one ad source are judged while at most two are stored; one click warns
        MmkvStore2.putString(
            "",
            """{"id":1,"riskAdClickConfig":[{"id":11,"singleRepeatedClickAdType":[3],"singleRepeatedAdPlatform":[0],
               "singleRepeatedNum":1,"singleRepeatedJudgeAdNumRange":2,"singleRepeatedExecutionStrategy":1,
               "singleRepeatedExecutionTime":0}]}"""
        )
        val app = RuntimeEnvironment.getApplication()
        AntiFraudManager.getInstance().loadConfigFromStorage(app)
        repeat(3) { AdRepeatClickGuard.getInstance().recordClick(3, SdkInfo("", "csj", "", 0, "", "")) }

        // the app starts again: the stored three are past the range, so a click is no longer judged
        fresh(AdRepeatClickGuard::class.java.name + "\$Holder", "INSTANCE", AdRepeatClickGuard::class.java)
        AdRepeatClickGuard.getInstance().checkRepeatedClick(3, SdkInfo("", "csj", "", 0, "", "").apply { adClick() })
        assertNull(shadowOf(app).nextStartedActivity)
    }

    @Test
    fun aRiskCheckAnswersOnceAndALaterCheckFetchesAgain() {
        val app = RuntimeEnvironment.getApplication()
        MmkvStore2.putBoolean("", true) // MemberManager.checkAccess (a hidden key)
        val answers = ArrayList<Boolean>()
        val callback = object : AntiFraudManager.ConfigCallback {
            override fun onSuccess() { answers.add(true) }
            override fun onFailed() { answers.add(false) }
        }
        // the answers of one check: its fetch and the retry each end in their error path, the address being hidden;
        // the answers are gathered for a second after the first (the requests run off the main thread)
        fun check(): List<Boolean> {
            AntiFraudManager.getInstance().check(app, callback)
            var deadline = System.currentTimeMillis() + 5000
            while (System.currentTimeMillis() < deadline) {
                if (answers.isNotEmpty()) deadline = minOf(deadline, System.currentTimeMillis() + 1000)
                Thread.sleep(20)
                shadowOf(Looper.getMainLooper()).idle()
            }
            return answers.toList().also { answers.clear() }
        }
        val quietTime = ConfigManager.minRequestGap
        ConfigManager.minRequestGap = 0 // no quiet time between checks here
        try {
            val first = check()
            assertEquals(listOf(false), first) // one answer, after the retry
            // a later check fetches as the first did, rather than being told at once that a fetch is running
            assertEquals(first, check())
        } finally {
            ConfigManager.minRequestGap = quietTime
        }
    }
}
