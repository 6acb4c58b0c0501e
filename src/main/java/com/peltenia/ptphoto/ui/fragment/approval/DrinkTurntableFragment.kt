/*
 * Runs a spinning-disk picker. The start button plays a rotary animation, and after a one-second
 * delay a random angle picks one of six messages. A decelerating spin that comes to rest on that
 * angle then replaces the rotary animation. When the spin ends, the start button is made clickable
 * and the message appears as a toast. The back button is visible only when the fragment's boolean
 * argument is true, and it finishes the hosting activity; views and the rotary animation are set
 * up in initView.
 */
package com.peltenia.ptphoto.ui.fragment.approval

import android.os.Bundle
import android.view.View
import android.view.animation.AccelerateInterpolator
import android.view.animation.Animation
import android.view.animation.AnimationUtils
import android.view.animation.DecelerateInterpolator
import android.view.animation.RotateAnimation
import android.widget.ImageView

import com.blankj.utilcode.util.ToastUtils
import com.blankj.utilcode.util.LogUtils
import com.xzy.tqgjz.R
import com.peltenia.ptphoto.StringDecoder
import com.peltenia.ptphoto.app.base.BaseFragment1
import com.peltenia.ptphoto.databinding.FragmentDrinkTurntableLayoutBinding
import com.peltenia.ptphoto.utils.RxTimers
import com.peltenia.ptphoto.viewmodel.state.RankingViewModel

import java.util.Random

import me.hgj.jetpackmvvm.ext.util.setOnclickNoRepeat

class DrinkTurntableFragment : BaseFragment1<RankingViewModel, FragmentDrinkTurntableLayoutBinding>() {

    private var isSpinning: Boolean = false
    private var backButton: ImageView? = null
    private var diskView: ImageView? = null
    private var startButton: ImageView? = null
    /**
     * Assigned only in spinDisk, so it stays uninitialized until the first spin; hasResultAnim
     * guards the access in the click handler.
     */
    private lateinit var resultAnim: Animation
    private lateinit var rotaryAnim: Animation

    companion object {
        /**
         * Key of the boolean argument that decides whether the back button is shown.
         */
        private val argKey: String = StringDecoder.StringDecoder("", "")
    }

    private fun spinDisk() {
        // nextInt(360) yields 0 to 359, so in practice the last range below covers 300 to 359.
        val additionDegrees = Random().nextInt(360)
        LogUtils.i(StringDecoder.StringDecoder("", ""), StringDecoder.StringDecoder("", "") + additionDegrees)
        var resultTips = ""
        // Each range maps the resting angle to one message; for example, 170 falls in 165..194.
        when (additionDegrees) {
            in 0..74 -> {
                resultTips = StringDecoder.StringDecoder("", "")
            }

            in 75..164 -> {
                resultTips = StringDecoder.StringDecoder("", "")
            }

            in 165..194 -> {
                resultTips = StringDecoder.StringDecoder("", "")
            }

            in 195..239 -> {
                resultTips = StringDecoder.StringDecoder("", "")
            }

            in 240..299 -> {
                resultTips = StringDecoder.StringDecoder("", "")
            }

            in 300..360 -> {
                resultTips = StringDecoder.StringDecoder("", "")
            }
        }
        resultAnim = RotateAnimation(
            0f,
            1800f + additionDegrees,
            RotateAnimation.RELATIVE_TO_SELF,
            .5f,
            RotateAnimation.RELATIVE_TO_SELF,
            .5f
        ).apply {
            duration = 3000
            repeatCount = 0
            // fillAfter keeps the disk at its final angle instead of snapping back to 0 when the
            // animation ends.
            fillAfter = true
            interpolator = DecelerateInterpolator()
            setAnimationListener(object : Animation.AnimationListener {
                override fun onAnimationStart(animation: Animation?) {
                }

                // resultTips is captured from the enclosing call, so the toast shows the message
                // chosen for this spin.
                override fun onAnimationEnd(animation: Animation?) {
                    isSpinning = false
                    startButton?.isClickable = true
                    ToastUtils.showShort(resultTips)
                }

                override fun onAnimationRepeat(animation: Animation?) {
                }

            })
        }
        diskView?.startAnimation(resultAnim)
        // Cancels the rotary animation now that the result spin has been started on the disk.
        rotaryAnim.cancel()
    }

    private fun initClickListeners() {
        setOnclickNoRepeat(startButton, backButton) {
            when (it) {
                startButton -> {
                    isSpinning = false
                    // reset makes the loaded animation start again from its beginning on every
                    // tap.
                    rotaryAnim.reset()
                    diskView?.startAnimation(rotaryAnim)
                    // This check is needed on the first tap, before spinDisk has ever assigned
                    // resultAnim.
                    if (hasResultAnim()) {
                        resultAnim.cancel()
                    }
                    // The one-second delay lets the rotary animation run before the result spin
                    // starts; errors from the timer are ignored.
                    RxTimers.delay(1000).subscribe({
                        spinDisk()
                    }, {})
                }

                backButton -> {
                    activity?.finish()
                }
            }
        }
    }

    private fun hasResultAnim(): Boolean {
        return this::resultAnim.isInitialized
    }

    override fun initView(savedInstanceState: Bundle?) {
        // Each as ImageView cast throws if the root view or the view with that id is missing.
        backButton = view?.findViewById<ImageView>(R.id.app_back) as ImageView
        diskView = view?.findViewById<ImageView>(R.id.img_disk_view) as ImageView
        startButton = view?.findViewById<ImageView>(R.id.img_button_view) as ImageView
        initClickListeners()
        // Missing arguments or a missing key give null or false, and both hide the button.
        val isAvailableBackButton = arguments?.getBoolean(argKey, false)
        backButton?.visibility = if (isAvailableBackButton == true) View.VISIBLE else View.GONE
        rotaryAnim = AnimationUtils.loadAnimation(
            activity,
            R.anim.drink_turntable_rotary_anim
        )
        // Overrides any interpolator set in the animation resource.
        rotaryAnim.interpolator = AccelerateInterpolator()
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

}
