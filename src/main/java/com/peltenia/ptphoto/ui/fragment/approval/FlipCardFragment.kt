/*
 * Shows a two-column grid of cards where tapping an unflipped card plays a PAG animation and then
 * reveals that card's title in a dialog. The tap handler stores the card's index in
 * clickedPosition before starting playback, and PagAnimationListener.onAnimationEnd reads that
 * same index to mark the card flipped, redraw it and show the result. The settings screen (when it
 * returns RESULT_OK) and the again button both call reloadCards on the adapter.
 */
package com.peltenia.ptphoto.ui.fragment.approval

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import androidx.activity.result.ActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.blankj.utilcode.util.BarUtils
import com.peltenia.ptphoto.StringDecoder
import com.peltenia.ptphoto.app.base.BaseFragment1
import com.peltenia.ptphoto.databinding.FragmentFlipCardBinding
import com.peltenia.ptphoto.ui.activity.FlipCardSettingActivity
import com.peltenia.ptphoto.ui.adapter.FlipCardAdapter
import com.peltenia.ptphoto.ui.widget.dialog.FlipResultDialog
import com.peltenia.ptphoto.viewmodel.state.RankingViewModel
import kotlinx.android.synthetic.main.fragment_flip_card.*
import me.hgj.jetpackmvvm.ext.nav
import me.hgj.jetpackmvvm.ext.util.setOnclickNoRepeat
import me.hgj.jetpackmvvm.ext.view.gone
import me.hgj.jetpackmvvm.ext.view.visible
import org.libpag.PAGFile
import org.libpag.PAGView

class FlipCardFragment :
    BaseFragment1<RankingViewModel, FragmentFlipCardBinding>() {
    /**
     * Index into mAdapter.data of the most recently tapped unflipped card. A tap on another card
     * during playback replaces it before the animation restarts, so the result goes to the latest
     * card.
     */
    var clickedPosition = 0

    private val mAdapter: FlipCardAdapter by lazy {
        FlipCardAdapter().apply {
            // Cards already marked isFlip ignore taps, so each card reveals its title once until
            // the cards are reloaded.
            setOnItemClickListener { _, _, position ->
                getItem(position)?.let { cardBean ->
                    if (cardBean.isFlip) {
                        // 已经翻转，不执行点击事件
                    } else {
                        // 记录当前点击的位置
                        clickedPosition = position

                        // 播放翻转动画
                        pag_anim?.let { pagView ->

                            // 如果正在播放，先停止
                            if (pagView.isPlaying) {
                                // Stopping and then setting progress back to zero makes an
                                // interrupted animation start over from its first frame.
                                pagView.stop()
                            }

                            // 重置到初始状态
                            pagView.progress = 0.0

                            // 开始播放动画（显示控件）
                            pagView.visible()
                            // The view is visible only while the animation plays; onAnimationEnd
                            // hides it again.
                            pagView.play()
                        }
                    }
                }
            }
        }
    }
    /**
     * One lazily created dialog is reused for every result, with its title replaced before each
     * show.
     */
    val flipResultDialog: FlipResultDialog by lazy {
        FlipResultDialog()
    }

    /**
     * Registered as a property initializer, during fragment construction, as the Activity Result
     * API requires. A cancelled result leaves the current cards untouched.
     */
    val resultLauncher =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result: ActivityResult ->
            if (result.resultCode == Activity.RESULT_OK) {
                mAdapter.reloadCards()
            }
        }

    override fun initView(savedInstanceState: Bundle?) {
        // PAG 动画监听
        pag_anim?.let { pagView ->

            pagView.setComposition(
                PAGFile.Load(
                    pagView.context.assets,
                    StringDecoder.decode(
                        "",
                        ""
                    )
                )
            )

            // The listener keeps the fragment to reach its adapter, clickedPosition and dialog.
            pagView.addListener(PagAnimationListener(pagView, this))
        }

        // RecyclerView 设置
        recycler_view?.let { recyclerView ->
            recyclerView.layoutManager =
                GridLayoutManager(recyclerView.context, 2, RecyclerView.VERTICAL, false)
            // A change duration of zero removes the change animation that notifyItemChanged would
            // otherwise run when a card flips.
            recyclerView.itemAnimator?.apply {
                changeDuration = 0
            }
            recyclerView.adapter = mAdapter
        }

        // 设置状态栏
        setStatusBarLight()

        // 点击事件
        setupClickListeners()

        // 初始化卡片数据
        mAdapter.buildCards()
    }

    private fun setStatusBarLight() {
        activity?.let {
            // Passing false turns light mode off, so the status bar icons are drawn light.
            BarUtils.setStatusBarLightMode(it, false)
        }
    }

    private fun setupClickListeners() {
        // One handler serves all three views and branches on which view was clicked.
        setOnclickNoRepeat(
            tv_setting,
            tv_again,
            app_back
        ) {
            when (it) {
                tv_setting -> {
                    // 使用 Activity Result API 替代 startActivityForResult
                    val intent = Intent(activity, FlipCardSettingActivity::class.java)
                    resultLauncher.launch(intent)
                }

                tv_again -> {
                    mAdapter.reloadCards()
                }

                app_back -> {
                    nav().navigateUp()
                }
            }
        }
    }

    private class PagAnimationListener(
        private val pagView: PAGView,
        private val fragment: FlipCardFragment
    ) : PAGView.PAGViewListener {
        override fun onAnimationStart(view: PAGView) {

        }

        override fun onAnimationEnd(view: PAGView) {
            pagView.gone()
            // The card is looked up by the index recorded at tap time, not by anything the
            // animation view carries.
            val currentCard = fragment.mAdapter.data[fragment.clickedPosition]
            val title = currentCard.title
            currentCard.isFlip = true

            // Redraws only the flipped card instead of the whole grid.
            fragment.mAdapter.notifyItemChanged(fragment.clickedPosition)

            // If the fragment is no longer attached to an activity, the card stays flipped but no
            // dialog is shown.
            val fm = fragment.activity?.supportFragmentManager
            fm?.let {
                fragment.flipResultDialog.apply {
                    setTitle(title)
                    show(it, it.javaClass.simpleName)
                }
            }
        }

        override fun onAnimationCancel(view: PAGView) {

        }

        override fun onAnimationRepeat(view: PAGView) {
        }

        override fun onAnimationUpdate(view: PAGView?) {
        }
    }
}
