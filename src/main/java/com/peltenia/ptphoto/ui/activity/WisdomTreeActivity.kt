/*
 * Hosts WisdomTreeFragment in the fl_content container below a status-bar spacer view. It passes
 * the fragment a true flag under the key the fragment supplies, and closes when view o is clicked.
 */
package com.peltenia.ptphoto.ui.activity

import android.os.Bundle
import android.view.View
import androidx.fragment.app.Fragment
import com.blankj.utilcode.util.BarUtils
import com.xzy.tqgjz.R
import com.peltenia.ptphoto.app.base.BaseActivity1
import com.peltenia.ptphoto.databinding.ActivityWisdomTreeBinding
import com.peltenia.ptphoto.ui.fragment.approval.WisdomTreeFragment
import com.peltenia.ptphoto.viewmodel.state.RankingViewModel

/**
* @Description：智慧树
*/
class WisdomTreeActivity :
    BaseActivity1<RankingViewModel, ActivityWisdomTreeBinding>() {
    override fun initView(savedInstanceState: Bundle?) {
        val pxStatusBar = resources.getDimensionPixelSize(R.dimen.min_status_bar_height)
        // 占位高度取状态栏高度与最小高度中的较大者
        val barHeight: Int = Math.max(BarUtils.getStatusBarHeight(), pxStatusBar)
        mViewBind.p.layoutParams.height = barHeight
        // 创建 Fragment 并传入布尔参数
        val fragment: Fragment = WisdomTreeFragment()
        val args = Bundle()
        args.putBoolean(WisdomTreeFragment.argKey(), true)
        fragment.arguments = args
        // replace removes whatever fragment already sits in fl_content before adding the new one.
        supportFragmentManager.beginTransaction().replace(R.id.fl_content, fragment).commit()
        mViewBind.o.setOnClickListener { v: View? ->
            this@WisdomTreeActivity.finish()
        }
    }
}
