package com.peltenia.ptphoto.utils

import android.os.Looper
import androidx.appcompat.app.AppCompatActivity
import com.peltenia.ptphoto.app.util.MmkvStore2
import com.peltenia.ptphoto.data.model.bean.EcpmBean
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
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
        shadowOf(Looper.getMainLooper()).idle()

        assertEquals(0, outcome.loaded)
        assertEquals(1, outcome.errors.size)
    }

    @Test
    fun aPlaceWithoutConfigIsRefusedAtOnce() {
        val activity = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
        val outcome = Outcome()

        AdLoader.showAdById(activity, 999, outcome)

        assertTrue(outcome.errors.isNotEmpty())
    }
}
