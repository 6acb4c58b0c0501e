/*
 * Prayer screen: it shows a line ending in a random number, loops a hand animation at once, and on
 * a button tap plays a second animation for three seconds before showing a result dialog. initView
 * wires back navigation, the text, both PAGViews loaded from assets, and the button listener.
 * startAnimation acts only when the main PAGView is not playing, so taps during the three-second
 * run do nothing. The result dialog is built lazily once and reused for each show.
 */
package com.peltenia.ptphoto.ui.fragment.approval

import android.os.Bundle
import android.widget.ImageView

import com.peltenia.ptphoto.R
import com.peltenia.ptphoto.StringDecoder
import com.peltenia.ptphoto.app.base.BaseFragment1
import com.peltenia.ptphoto.databinding.FragmentPrayBinding
import com.peltenia.ptphoto.ui.widget.dialog.DismissAction
import com.peltenia.ptphoto.ui.widget.dialog.PrayResultDialog
import com.peltenia.ptphoto.utils.RxTimers
import com.peltenia.ptphoto.viewmodel.state.RankingViewModel

import java.util.Random

import me.hgj.jetpackmvvm.ext.nav
import me.hgj.jetpackmvvm.ext.util.setOnclickNoRepeat

import org.libpag.PAGFile
import org.libpag.PAGView

class ParyFragment : BaseFragment1<RankingViewModel, FragmentPrayBinding>() {

 
  /**
   * Lazy, so the dialog is built on the first finished prayer and the same instance is shown each
   * later time; its dismiss action does nothing.
   */
  val resultDialog: PrayResultDialog by lazy {
       PrayResultDialog().apply {
            setDismissAction(object : DismissAction {
                override fun onDismissClick() {
                }
            })
        }
    }



    override fun initView(savedInstanceState: Bundle?) {

        setOnclickNoRepeat(mViewBind.back) {
            nav().navigateUp()
        }

        // randomInRange(100000, 1000000) gives a six- or seven-digit number, with both ends
        // possible, placed after the StringDecoder text.
        mViewBind.content.text = StringDecoder.StringDecoder("", "") + randomInRange(
            100000,
            1000000
        ) + ""

        view?.findViewById<PAGView?>(R.id.pag_view)?.apply {
            val path = PAGFile.Load(this@ParyFragment.activity?.assets, StringDecoder.StringDecoder("", ""))
            setComposition(path)
            setRepeatCount(-1) // 循环播放特效
            // 在播放前或播放时，注册一个动画监听器
            addListener(AnimationListener())

        }
        // This animation starts playing at once and loops, whereas pag_view waits for the button.
        view?.findViewById<PAGView?>(R.id.pag_view_hand)?.apply {
            val path = PAGFile.Load(this@ParyFragment.activity?.assets, StringDecoder.StringDecoder("", ""))
            setComposition(path)

            setRepeatCount(-1) // 循环播放特效
            play()
        }
        
        
         initClickListener()
        
    }


    private fun initClickListener() {
        setOnclickNoRepeat(view?.findViewById<ImageView?>(R.id.iv_bottom_button)) {
            when(it){
                view?.findViewById<ImageView?>(R.id.iv_bottom_button)->{
                    startAnimation()
                }
            }
        }

    }

    private fun startAnimation() {
        // isPlaying is a nullable Boolean; only an explicit false starts playback, so a missing
        // view (null) or an animation already playing falls to the empty else branch.
        when ( view?.findViewById<PAGView?>(R.id.pag_view)?.isPlaying){
            false->{
                view?.findViewById<PAGView?>(R.id.pag_view)?.play()
           // After 3000 ms the looping animation is stopped and the dialog is shown on the
           // activity's fragment manager, tagged with that manager's class name; the error
           // callback is empty.
           RxTimers.delay(3000).subscribe({
                 view?.findViewById<PAGView?>(R.id.pag_view)?.stop()
                activity?.supportFragmentManager?.let { manager ->
                    resultDialog.show(manager, manager.javaClass.simpleName)
                }
            },{
            })
            }

            else->{}
        }

    }

/**
 * nextInt(bound) returns 0 to bound - 1, so adding min gives min to max inclusive: for 100000 and
 * 1000000 the bound is 900001 and results run from 100000 to 1000000.
 */
fun randomInRange(min: Int, max: Int): Int {
    return Random().nextInt((max - min) + 1) + min
}

    override fun onDestroyView() {
        super.onDestroyView()
    }
    class AnimationListener : PAGView.PAGViewListener {
        override fun onAnimationStart(pagView: PAGView) {
        }

        override fun onAnimationEnd(pagView: PAGView) {
        }

        override fun onAnimationCancel(pagView: PAGView) {
        }

        override fun onAnimationRepeat(pagView: PAGView) {
        }

        override fun onAnimationUpdate(pagView: PAGView?) {
        }
    }

}
