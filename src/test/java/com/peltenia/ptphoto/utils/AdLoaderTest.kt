package com.peltenia.ptphoto.utils

import android.os.Looper
import androidx.appcompat.app.AppCompatActivity
import com.elvetor.ad.confusion.AdLoaderManager
import com.peltenia.ptphoto.app.YoYoApplication
import com.peltenia.ptphoto.app.util.MmkvStore2
import com.peltenia.ptphoto.data.model.bean.EcpmBean
import com.peltenia.ptphoto.data.model.bean.ReportBehaviorBean
import com.peltenia.ptphoto.ui.activity.freshConfigManager
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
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
        AdLoaderManager.riskBlocked = false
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
        // the behaviour reports the loader posts for the app to send (reportKeyBehavior)
        val reports = ArrayList<ReportBehaviorBean>()
        YoYoApplication.eventViewModelInstance.reportBehaviorEvent.observeForever { reports.add(it) }

        AdLoader.showAdById(activity, 5, outcome)
        // the ad SDK answers later, on the main looper, as it would after a request
        assertTrue(outcome.errors.isEmpty())
        shadowOf(Looper.getMainLooper()).idle()

        assertEquals(0, outcome.loaded)
        assertEquals(1, outcome.errors.size)
        // the failed request is reported: type 52 with the ad id, the place and the SDK's message
        val failed = reports.single { it.type == 52 }
        assertEquals("101", failed.values)
        assertEquals("5", failed.valuesTwo)
        assertEquals(outcome.errors[0], failed.valuesThree)
    }

    @Test
    fun aPlaceWithoutConfigIsRefusedAtOnce() {
        val activity = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
        val outcome = Outcome()

        AdLoader.showAdById(activity, 999, outcome)

        assertTrue(outcome.errors.isNotEmpty())
    }
}
