/*
 * Builds one tappable row per entry of font_setting_titles and draws each title at 16sp times its
 * matching scale, so every row previews its size. A tap moves the marker to that row and saves the
 * row's index under KEY_FONT_SCALE.
 */
package com.peltenia.ptphoto.ui.fragment.approval

import android.os.Bundle
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import com.peltenia.ptphoto.app.base.BaseFragment1
import com.peltenia.ptphoto.app.util.MmkvStore2
import com.peltenia.ptphoto.data.model.bean.FontSettingBean
import com.peltenia.ptphoto.databinding.FragmentLkdzbFontSettingBinding
import com.peltenia.ptphoto.viewmodel.state.RankingViewModel
import com.xzy.tqgjz.R
import me.hgj.jetpackmvvm.ext.nav

/**
 * 字体大小设置：每行一个字号（标记点 + 标题），选中的行亮起标记点，字号存入 MMKV
 */
class LkdzbFontSettingFragment : BaseFragment1<RankingViewModel, FragmentLkdzbFontSettingBinding>() {
    companion object {
        const val KEY_FONT_SCALE = "font_setting_scale"
        private val scales = floatArrayOf(0.85f, 1.0f, 1.15f, 1.3f)
    }

    private val rows = mutableListOf<FontSettingBean>()

    override fun initView(savedInstanceState: Bundle?) {
        mViewBind.back.setOnClickListener { nav().navigateUp() }
        val titles = resources.getStringArray(R.array.font_setting_titles)
        // The stored value is a row index, not a scale. The default of 1 picks the second row,
        // scale 1.0.
        val saved = MmkvStore2.getInt(KEY_FONT_SCALE, 1)
        titles.forEachIndexed { index, title ->
            val row = layoutInflater.inflate(R.layout.item_font_setting, mViewBind.getRoot(), false)
            val bean = FontSettingBean(row.findViewById<ImageView>(R.id.iv_point), row.findViewById<TextView>(R.id.tv_title))
            bean.titleView.text = title
            // Row 0 shows at 16 × 0.85 = 13.6sp and row 3 at 16 × 1.3 = 20.8sp.
            bean.titleView.textSize = 16 * scales[index]
            row.setOnClickListener { select(index) }
            mViewBind.getRoot().addView(row)
            rows.add(bean)
        }
        // coerceIn keeps a stale stored index on an existing row, so a saved 7 with four rows
        // becomes 3. This first select also writes the index back.
        select(saved.coerceIn(0, rows.size - 1))
    }

    private fun select(index: Int) {
        // INVISIBLE keeps each unselected marker's space, so the titles stay aligned.
        rows.forEachIndexed { i, bean -> bean.ponit.visibility = if (i == index) View.VISIBLE else View.INVISIBLE }
        // Written on every select, so the store holds the row that is currently marked.
        MmkvStore2.putInt(KEY_FONT_SCALE, index)
    }
}
