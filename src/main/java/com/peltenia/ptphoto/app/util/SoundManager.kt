/*
 * Sets up a SoundPool for short UI sounds when a stored sound switch is on, and loads one click
 * sound under key 4. init does its work once; after that, only release resets the flag and clears
 * the maps so that init can build a new pool. playSound has an empty body, so loaded sounds are
 * never played through it.
 */
package com.peltenia.ptphoto.app.util

import android.media.AudioAttributes
import android.media.AudioManager
import android.media.SoundPool
import com.xzy.tqgjz.R
import com.peltenia.ptphoto.StringDecoder
import com.peltenia.ptphoto.app.YoYoApplication
import me.hgj.jetpackmvvm.ext.util.audioManager

object SoundManager {
    private var soundPool: SoundPool? = null
    private var soundIds: HashMap<Int, Int> = HashMap()
    private var volumeIds: HashMap<Int, Int> = HashMap()
    private var audioManager: AudioManager? = null
    private var initialized: Boolean = false

    fun init() {
        // The switch defaults to true, so setup runs unless the stored flag has been set to false.
        val isOpenSound = MmkvStore2.getBoolean(StringDecoder.decode("", ""), true)
        if (isOpenSound && !initialized) {
            if (soundIds.isNullOrEmpty()) {
                soundIds = HashMap<Int, Int>()
            }
            if (volumeIds.isNullOrEmpty()) {
                volumeIds = HashMap<Int, Int>()
            }

            val attributes: AudioAttributes =
                AudioAttributes.Builder().setUsage(AudioAttributes.USAGE_GAME)
                    .setContentType(AudioAttributes.CONTENT_TYPE_MUSIC).build()
            soundPool = SoundPool.Builder()
                .setAudioAttributes(attributes)
                .setMaxStreams(4).build()
            // Maps local key 4 to the pool's sample id. SoundPool.load returns that id at once and
            // decodes in the background, so the sample may not be playable yet.
            soundIds.put(
                4,
                soundPool!!.load(YoYoApplication.instance, R.raw.common_btn_click, 1)
            )
            //获取系统音频的最大数值
            val context = YoYoApplication.instance.applicationContext
            audioManager = context.audioManager
            val currentVolume = audioManager?.getStreamVolume(AudioManager.STREAM_MUSIC)
            val maxVolume = audioManager?.getStreamMaxVolume(AudioManager.STREAM_MUSIC)
            // The maxVolume > 0 check guards the division; e.g. a volume of 6 out of 15 gives a
            // ratio of 0.4.
            if (maxVolume != null && maxVolume > 0 && currentVolume != null) {
                val volumeRatio: Float = currentVolume / maxVolume.toFloat()
            }
            initialized = true
        }
    }

    fun playSound(soundId: Int, loop: Boolean = false) {
        // 当前不播放音效
    }

    /**
     * Frees the native pool and resets all state so the next init builds a new pool.
     */
    fun release() {
        soundPool?.release()
        soundPool = null
        soundIds.clear()
        volumeIds.clear()
        initialized = false
    }


}
