package com.peltenia.ptphoto.ui.activity

import android.content.Context
import android.net.ConnectivityManager
import android.os.Looper
import org.junit.Assert.assertEquals
import org.junit.Assert.assertThrows
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast

/** The daily phrases page (its manifest entry), with PhraseLoader. */
@RunWith(RobolectricTestRunner::class)
class DailyPhrasesActivityTest {

    @Test
    fun offlineThePhrasesComeFromTheAssetWhoseNameIsHidden() {
        val connectivity = RuntimeEnvironment.getApplication().getSystemService(Context.CONNECTIVITY_SERVICE)
        shadowOf(connectivity as ConnectivityManager).setActiveNetworkInfo(null)

        // the fallback asset "" cannot be opened, so the page is told the phrases failed; then the page's
        // title colour (hidden) stops onCreate
        val stop = assertThrows(StringIndexOutOfBoundsException::class.java) {
            Robolectric.buildActivity(DailyPhrasesActivity::class.java).setup()
        }
        assertTrue(stop.stackTrace.any { it.className.endsWith("DailyPhrasesActivity") && it.methodName == "initView" })
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(1, ShadowToast.shownToastCount())
    }

    @Test
    fun onlineThePhraseRequestIsRefusedForItsHiddenAddress() {
        // RetrofitClient builds its Retrofit on the hidden (empty) base address, which Retrofit refuses at once
        val stop = assertThrows(IllegalArgumentException::class.java) {
            Robolectric.buildActivity(DailyPhrasesActivity::class.java).setup()
        }
        assertTrue(stop.stackTrace.any { it.className.endsWith("PhraseLoader") && it.methodName == "requestPhrases" })
    }
}
