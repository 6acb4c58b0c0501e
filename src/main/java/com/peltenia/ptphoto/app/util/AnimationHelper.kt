/*
 * Runs endless two-axis scale animations on views and later cancels them by view id. Both start
 * methods make the view visible, build an AnimatorSet that scales X and Y together over a
 * one-second cycle, start it and store it in a shared map keyed by view.id. stopAnimation looks up
 * the set by that same id.
 */
package com.peltenia.ptphoto.app.util

import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.animation.ValueAnimator
import android.view.View
import android.view.animation.DecelerateInterpolator
import android.view.animation.LinearInterpolator
import java.util.HashMap

object AnimationHelper {
    /**
     * Keyed by view.id, so views sharing an id (for example View.NO_ID) overwrite each other's
     * entry, and entries are never removed.
     */
    private val animators = HashMap<Int, Any>()

    fun startScalePulse(view: View) {
        view.visibility = View.VISIBLE
        val animatorSet = AnimatorSet()
        val scaleX = ObjectAnimator.ofFloat(view, View.SCALE_X, 1f, 1.15f, 1f)
        scaleX.repeatCount = ValueAnimator.INFINITE
        val scaleY = ObjectAnimator.ofFloat(view, View.SCALE_Y, 1f, 1.15f, 1f)
        scaleY.repeatCount = ValueAnimator.INFINITE
        animatorSet.duration = 1000
        animatorSet.interpolator = DecelerateInterpolator()
        animatorSet.play(scaleX).with(scaleY)
        animatorSet.start()
        animators[view.id] = animatorSet
    }

    /**
     * Same as the pulse, but scales between 0.9 and 1 at constant speed.
     */
    fun startScaleBreath(view: View) {
        view.visibility = View.VISIBLE
        val animatorSet = AnimatorSet()
        val scaleX = ObjectAnimator.ofFloat(view, View.SCALE_X, 0.9f, 1f, 0.9f)
        scaleX.repeatCount = ValueAnimator.INFINITE
        val scaleY = ObjectAnimator.ofFloat(view, View.SCALE_Y, 0.9f, 1f, 0.9f)
        scaleY.repeatCount = ValueAnimator.INFINITE
        animatorSet.duration = 1000
        animatorSet.interpolator = LinearInterpolator()
        animatorSet.play(scaleX).with(scaleY)
        animatorSet.start()
        animators[view.id] = animatorSet
    }

    fun stopAnimation(view: View) {
        // Only acts on visible views, so a hidden view's animator keeps running.
        if (view.visibility == View.VISIBLE) {
            view.clearAnimation()
            if (!animators.isEmpty()) {
                val animator = animators[view.id]
                if (animator != null) {
                    if (animator is AnimatorSet) {
                        animator.cancel()
                        animator.end()
                    } else if (animator is ObjectAnimator) {
                        animator.cancel()
                        animator.end()
                    }
                }
            }
        }
    }
}
