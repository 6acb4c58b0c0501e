package com.peltenia.ptphoto.app.util

import android.media.SoundPool
import com.xzy.tqgjz.R
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.After
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class SoundManagerTest {

    // MMKV outlives a test here: put the shared (hidden) key back
    @After
    fun resetStore() = MmkvStore2.putBoolean("", false)

    @Test
    fun theClickSoundIsLoadedWhenItsSwitchIsOnButPlayingIsSwitchedOffInTheCode() {
        MmkvStore2.putBoolean("", true) // the sound switch (its key is hidden)
        SoundManager.release()
        SoundManager.init()
        val pool = SoundManager::class.java.getDeclaredField("soundPool").apply { isAccessible = true }
            .get(SoundManager) as SoundPool?
        assertNotNull(pool)

        SoundManager.playSound(4)

        // playSound is empty in the first commit ("当前不播放音效"): the loaded click sound is never played
        assertFalse(shadowOf(pool).wasResourcePlayed(R.raw.common_btn_click))
    }
}
