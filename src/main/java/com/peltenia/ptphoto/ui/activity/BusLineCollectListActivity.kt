/*
 * Lists saved keyword strings from BusLineSearchRecordViewModel and lets the user delete them one
 * at a time. initView fetches the keywords once as a mutable list, which the click listener edits.
 * Each click removes the entry from that list, saves the list back and tells the RecyclerView
 * which row went away. It then toggles the empty view and sets the app-wide collectionChanged flag
 * to true. start() opens the screen from the application context.
 */
package com.peltenia.ptphoto.ui.activity

import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.activity.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import com.blankj.utilcode.util.BarUtils
import com.peltenia.ptphoto.StringDecoder
import com.peltenia.ptphoto.app.YoYoApplication
import com.peltenia.ptphoto.app.appViewModel
import com.peltenia.ptphoto.app.base.BaseActivity1
import com.peltenia.ptphoto.databinding.ActivityBusLineCollectListBinding
import com.peltenia.ptphoto.ui.adapter.BusLineStationBusLineCollectAdapter
import com.peltenia.ptphoto.viewmodel.state.BusLineSearchRecordViewModel
import me.hgj.jetpackmvvm.base.viewmodel.BaseViewModel
import me.hgj.jetpackmvvm.ext.util.setOnclickNoRepeat

class BusLineCollectListActivity :
    BaseActivity1<BaseViewModel, ActivityBusLineCollectListBinding>() {

    private val searchRecordViewModel by viewModels<BusLineSearchRecordViewModel>()
    override fun initView(savedInstanceState: Bundle?) {

        // toMutableList makes a removable copy; if getKeywords returns null, list stays null.
        val list = searchRecordViewModel.getKeywords()?.toMutableList()

        BarUtils.setStatusBarLightMode(this, true)
        BarUtils.transparentStatusBar(this)
        mViewBind.emptyView.setDescription(StringDecoder.decode("", ""))
        // A null list yields false here, so the empty view stays hidden when there are no keywords
        // at all.
        if (list?.isEmpty() == true) {
            mViewBind.emptyView.visibility = View.VISIBLE
        } else {
            mViewBind.emptyView.visibility = View.GONE
        }
        mViewBind.recyclerView?.layoutManager = LinearLayoutManager(this)

        val stationAdapter = BusLineStationBusLineCollectAdapter(mViewBind.recyclerView.context, list)
        stationAdapter.setListener(object :
            BusLineStationBusLineCollectAdapter.CollectClickListener {
            override fun onItemClick(
                stationPosition: Int,
                item: String,
                itemHolder: BusLineStationBusLineCollectAdapter.StationBusLineHolder
            ) {
                // The entry is found by value rather than by stationPosition, and indexOf returns
                // the first match. For example, with [a, b, a], clicking the last "a" removes
                // index 0.
                val lineId = list?.indexOf(item) ?: -1
                // A result of -1 means the item is absent or the list is null, and then nothing is
                // changed.
                if (lineId == -1) {
                    return
                }
                list?.removeAt(lineId)
                // The shortened list is saved immediately, so the deletion persists even if the
                // screen closes right after.
                searchRecordViewModel?.saveKeywords(list)
                // The removal is reported with the index found in this list, so the adapter's rows
                // must line up with it.
                mViewBind.recyclerView?.adapter?.notifyItemRemoved(lineId)

                if (list?.isEmpty() == true) {
                    mViewBind.emptyView.visibility = View.VISIBLE
                } else {
                    mViewBind.emptyView.visibility = View.GONE
                }
                // Observers of the app-level flag learn that the saved set changed.
                appViewModel().collectionChanged().value = true
            }
        })

        mViewBind.recyclerView?.adapter = stationAdapter
        initListener()
    }

    private fun initListener() {

        setOnclickNoRepeat(mViewBind.backButton) {
            // Only the back button finishes the activity, and the null from the other branch is
            // ignored.
            when (it == mViewBind.backButton) {
                true -> finish()
                else -> null
            }
        }
    }

    companion object {
        @JvmField
        val TAG = StringDecoder.decode("", "")
        fun start() {
            val application = YoYoApplication.instance
            val intent = Intent(application, BusLineCollectListActivity::class.java)
            // Starting an activity from the application context rather than an Activity requires
            // FLAG_ACTIVITY_NEW_TASK.
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            application.startActivity(intent)
        }
    }
}
