/*
 * Shows the saved bus-line search history as a list, or a placeholder view when there is none.
 * History is read from the SelectCityHelper singleton and pushed into the adapter. The list is
 * reloaded on start and whenever the application-wide history-changed LiveData emits true. Tapping
 * an entry opens the path detail screen for that line's uid.
 */
package com.peltenia.ptphoto.ui.fragment.ssgj

import android.os.Bundle
import android.view.View
import androidx.lifecycle.Observer
import com.peltenia.ptphoto.StringDecoder
import com.peltenia.ptphoto.app.base.BaseFragment1
import com.peltenia.ptphoto.app.getYoYoApplicationState
import com.peltenia.ptphoto.data.model.bean.SearchBusLineHistoryBean
import com.peltenia.ptphoto.databinding.FragmentBusHistoryBinding
import com.peltenia.ptphoto.helper.SelectCityHelper
import com.peltenia.ptphoto.ui.activity.BusPathDetailActivity
import com.peltenia.ptphoto.ui.adapter.SearchBusLineHistoryAdapter
import com.peltenia.ptphoto.ui.holder.SearchBusLineHistoryHolder
import com.peltenia.ptphoto.viewmodel.state.RankingViewModel
import me.hgj.jetpackmvvm.ext.util.setOnclickNoRepeat

class BusHistoryFragment : BaseFragment1<RankingViewModel, FragmentBusHistoryBinding>() {

    /**
     * Created in initView; until then refreshHistory still switches visibility but hands no data
     * to a list.
     */
    private var adapter: SearchBusLineHistoryAdapter? = null

    companion object {
        init {
            StringDecoder.decode("", "")
        }
    }


    private fun initOnclick() {
        setOnclickNoRepeat {
        }
    }

    /**
     * A null history counts as zero entries, so null and empty both show the placeholder and hide
     * the list. Any exception is printed and swallowed, which leaves the views as they were.
     */
    fun refreshHistory() {
        try {
            val history = SelectCityHelper.instance.getBusLineHistory()
            val count = history?.size ?: 0
            if (count > 0) {
                mViewBind.content.visibility = View.GONE
                mViewBind.recyclerHistory.visibility = View.VISIBLE
                adapter?.setHistory(history)
            } else {
                mViewBind.content.visibility = View.VISIBLE
                mViewBind.recyclerHistory.visibility = View.GONE
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    override fun initView(savedInstanceState: Bundle?) {
        try {
            initOnclick()

            // Only bean.uid is used from a click; position and holder are ignored.
            adapter = SearchBusLineHistoryAdapter(mActivity).apply {
                setListener(object : SearchBusLineHistoryAdapter.OnBusLineHistoryClickListener {
                    override fun onHistoryClick(position: Int, bean: SearchBusLineHistoryBean, holder: SearchBusLineHistoryHolder) {
                        BusPathDetailActivity.start(mActivity, bean.uid)
                    }
                })
            }
            // The adapter is attached before the observer and the first refresh, so setHistory
            // always fills a list that is already on screen.
            mViewBind.recyclerHistory.adapter = adapter
            getYoYoApplicationState().getHistoryChanged()
                .observeInFragment(this, Observer { refresh ->
                    try {
                        // A false emission is ignored; only true triggers a reload.
                        if (refresh) {
                            refreshHistory()
                        }
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                })
            // Loads the list at start even when the LiveData has nothing to deliver yet.
            refreshHistory()
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()

    }
}
