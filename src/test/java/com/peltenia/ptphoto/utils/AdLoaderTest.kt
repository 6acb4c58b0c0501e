package com.peltenia.ptphoto.utils

import android.os.Looper
import androidx.appcompat.app.AppCompatActivity
import com.elvetor.ad.confusion.AdLoaderManager
import com.peltenia.ptphoto.app.util.MmkvStore2
import com.peltenia.ptphoto.commonfunction.antifraud.AntiFraudManager
import com.peltenia.ptphoto.data.model.bean.EcpmBean
import com.peltenia.ptphoto.ui.activity.freshConfigManager
import com.peltenia.ptphoto.viewmodel.request.AdReportViewModel
import org.junit.Assert.assertEquals
import org.junit.Assert.assertThrows
import org.junit.Assert.assertTrue
import org.junit.After
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class AdLoaderTest {

    private class Outcome : AdLoader.AdEventListener {
        val errors = ArrayList<String?>()
        var loaded = 0
        override fun onAdLoaded(ecpmBean: EcpmBean?, isByPass: Boolean) { loaded++ }
        override fun onClick() {}
        override fun onError(message: String?) { errors.add(message) }
        override fun onAdRewarded(ecpmBean: EcpmBean?) {}
    }

    /** Earlier test classes leave the app's singletons behind (one JVM): start as a fresh process would. */
    @Before
    fun freshState() {
        freshConfigManager()
        MmkvStore2.clear()
        AdLoaderManager.riskPunishFlag = false
    }

    @After
    fun liftPunishment() {
        AdLoaderManager.riskPunishFlag = false
    }

    @Test
    fun anAdPlaceAskedForEndsInTheNoAdPath() {
        // the server's ad placements as ConfigManager keeps them in its cache (the cache key is a hidden string)
        MmkvStore2.putString(
            "",
            """{"respStatus":"","respInfo":"","timeStamp":0,
               "respData":{"adConfig":[{"id":1,"adId":101,"adType":3,"adLocation":[5]}]}}"""
        )
        ConfigManager.getInstance().loadConfigFromCache(RuntimeEnvironment.getApplication())
        val activity = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
        val outcome = Outcome()
        AdLoader.showAdById(activity, 5, outcome)
        // the ad SDK answers later, on the main looper, as it would after a request
        assertTrue(outcome.errors.isEmpty())
        // the failure is reported (type 52) through the app's reportBehavior, which reads its device timestamp under
        // the hidden key "", here the cached config, and fails to parse it
        val stop = assertThrows(NumberFormatException::class.java) { shadowOf(Looper.getMainLooper()).idle() }
        assertTrue(stop.stackTrace.any { it.className == AdReportViewModel::class.java.name && it.methodName == "reportBehavior" })

        assertEquals(0, outcome.loaded)
        assertEquals(1, outcome.errors.size)

        // the risk guard's "no more ads" punishment: the next place is refused at once and nothing is requested
        AntiFraudManager.getInstance().handlePunishment(7, "")
        AdLoader.showAdById(activity, 5, outcome)
        assertEquals(2, outcome.errors.size)
        shadowOf(Looper.getMainLooper()).idle() // no SDK answer and no failure report follow
        assertEquals(2, outcome.errors.size)
    }

    @Test
    fun aPlaceWithoutConfigIsRefusedAtOnce() {
        val activity = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
        val outcome = Outcome()

        AdLoader.showAdById(activity, 999, outcome)

        assertTrue(outcome.errors.isNotEmpty())
    }
}
