/*
 * Shows four daily entries from a list read from an asset file, chosen by a day index kept in the
 * key-value store. When the fragment is created, the index advances by one when a stored value
 * differs from today's day of month, and today's day is then saved. The refresh button advances
 * the index on demand. Each time the index advances, 8 wraps back to 1. Each of the four entries
 * sits at a fixed offset from the index, so index 8 needs a list of at least 193 items.
 */
package com.peltenia.ptphoto.ui.fragment.approval

import android.os.Bundle

import androidx.recyclerview.widget.LinearLayoutManager

import com.peltenia.ptphoto.StringDecoder
import com.peltenia.ptphoto.app.base.BaseFragment1
import com.peltenia.ptphoto.app.util.MmkvStore2
import com.peltenia.ptphoto.data.model.bean.DailyLanguageBean
import com.peltenia.ptphoto.databinding.FragmentDailyLanguageBinding
import com.peltenia.ptphoto.ui.adapter.DailyLanguageAdapter
import com.peltenia.ptphoto.utils.ExcelAssetReader
import com.peltenia.ptphoto.viewmodel.state.DailyLanguageModel

import java.util.ArrayList
import java.util.Calendar

import me.hgj.jetpackmvvm.ext.nav
import me.hgj.jetpackmvvm.ext.util.setOnclickNoRepeat

class DailyLanguageFragment : BaseFragment1<DailyLanguageModel, FragmentDailyLanguageBinding>() {
    private var adapter: DailyLanguageAdapter? = null
    private var displayList: ArrayList<DailyLanguageBean> = ArrayList()
    private var allList: ArrayList<DailyLanguageBean> = ArrayList()
    /**
     * Holds 0 to 8; it is 0 only when the stored value is still the default, and refresh keeps it
     * within 1 to 8.
     */
    private var dayIndex = 0

    fun refresh() {

        displayList.clear()
        // Wraps the index: 8 becomes 0 here and 1 after the increment, so repeated taps cycle
        // through 1 to 8.
        if (dayIndex == 8) {
            dayIndex = 0
        }
        dayIndex++
        MmkvStore2.putInt(StringDecoder.StringDecoder("", ""), dayIndex)
        // Uses the same four offsets as initView; for example, index 3 picks items 3, 64, 119 and
        // 187.
        displayList.add(allList[dayIndex + 0])
        displayList.add(allList[dayIndex + 61])
        displayList.add(allList[dayIndex + 116])
        displayList.add(allList[dayIndex + 184])
        // The same list instance is passed back, so the explicit notify is what redraws the rows.
        adapter?.setNewInstance(displayList)
        adapter?.notifyDataSetChanged()
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    override fun initView(savedInstanceState: Bundle?) {
        val dayOfMonth = Calendar.getInstance().get(Calendar.DAY_OF_MONTH)
        //RecyclerView布局管理器
        val layoutManager = LinearLayoutManager(context)
        mViewBind.recyclerView.layoutManager = layoutManager
        adapter = DailyLanguageAdapter(displayList)
        mViewBind.recyclerView.adapter = adapter
        context?.run {
            // The !! throws if the reader returns null; the result replaces the empty initial
            // list.
            allList = ExcelAssetReader.readDailyLanguages(
                this,
                com.peltenia.ptphoto.StringDecoder.StringDecoder("", "")
            )!!
        }
        dayIndex = MmkvStore2.getInt(StringDecoder.StringDecoder("", ""), 0)
        // Runs only when the stored value read here differs from today's day of month.
        if (MmkvStore2.getInt(StringDecoder.StringDecoder("", ""), 0) != dayOfMonth) {
            if (MmkvStore2.getInt(
                    com.peltenia.ptphoto.StringDecoder.StringDecoder(
                        "",
                        ""
                    ), 0
                ) != 0
            ) {
                // Uses the same wrap as refresh: 8 becomes 1 and 3 becomes 4; it is skipped while
                // the value checked just above is 0.
                dayIndex = dayIndex % 8 + 1
                MmkvStore2.putInt(StringDecoder.StringDecoder("", ""), dayIndex)
            }
            // Today's day is saved even when the index was not advanced.
            MmkvStore2.putInt(StringDecoder.StringDecoder("", ""), dayOfMonth)
        }

        displayList.add(allList[dayIndex + 0])
        displayList.add(allList[dayIndex + 61])
        displayList.add(allList[dayIndex + 116])
        displayList.add(allList[dayIndex + 184])
        adapter?.setNewInstance(displayList)
        adapter?.notifyDataSetChanged()

        setOnclickNoRepeat(mViewBind.refreshButton) {
            refresh()
        }
        setOnclickNoRepeat(mViewBind.backButton) {
            nav().navigateUp()
        }

    }
}
