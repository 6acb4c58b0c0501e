/*
 * Shows today's month and day, lists events stored in a local database, and opens the event-adding
 * screen from any of three schedule cards. initView sets up the list and its adapter, fills the
 * two date labels, registers the card clicks and does a first load. onResume reloads every time
 * the fragment returns to the foreground, so events added in AddEventActivity show up when the
 * user comes back. loadEvents opens the database if needed, copies every EventDataInfo row into
 * the shared events list handed to the adapter, and shows or hides the empty-state layout
 * depending on whether any rows came back.
 */
package com.peltenia.ptphoto.ui.fragment.approval

import android.content.Intent
import android.os.Bundle
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.blankj.utilcode.util.SpanUtils
import com.blankj.utilcode.util.LogUtils
import com.hjq.shape.layout.ShapeConstraintLayout
import com.peltenia.ptphoto.R
import com.peltenia.ptphoto.StringDecoder
import com.peltenia.ptphoto.app.base.BaseFragment1
import com.peltenia.ptphoto.data.model.bean.EventDataInfo
import com.peltenia.ptphoto.databinding.FragmentScheduleHqwnlBinding
import com.peltenia.ptphoto.ui.activity.AddEventActivity
import com.peltenia.ptphoto.ui.adapter.HqwnlScheduleAdapter
import com.peltenia.ptphoto.utils.DbHelper
import com.peltenia.ptphoto.viewmodel.state.RankingViewModel

import java.util.Calendar

import me.hgj.jetpackmvvm.ext.util.setOnclickNoRepeat
import me.hgj.jetpackmvvm.ext.view.gone
import me.hgj.jetpackmvvm.ext.view.visible

/**
 * 日程
 */
class HqwnlScheduleFragment : BaseFragment1<RankingViewModel, FragmentScheduleHqwnlBinding>(){

    // 添加events集合来保存从数据库查询到的数据
    private val events = mutableListOf<EventDataInfo>()
    /**
     * Created lazily on first access, so the RecyclerView in initView and the setEvents calls in
     * loadEvents share one instance.
     */
    private val adapter :HqwnlScheduleAdapter by lazy { HqwnlScheduleAdapter() }


    override fun initView(savedInstanceState: Bundle?) {
        // 设置RecyclerView
        view?.findViewById<RecyclerView?>(R.id.recycler_view)?.apply {
            layoutManager = LinearLayoutManager(context)
            // A zero change duration means rows that change on a refresh are redrawn without the
            // change animation.
            itemAnimator?.changeDuration = 0
            // The qualified this is needed because inside apply a bare adapter would name the
            // RecyclerView's own property.
            adapter = this@HqwnlScheduleFragment.adapter
        }

        // 设置日期
        val calendar = Calendar.getInstance()

        // Calendar.MONTH counts from zero, so 1 is added: January gives 0 + 1 = 1. setFontSize(14)
        // applies to the last appended span, the suffix, not the number.
        SpanUtils.with(view?.findViewById<TextView?>(R.id.tv_month)).append((calendar.get(Calendar.MONTH) + 1).toString())
            .append(StringDecoder.StringDecoder("", ""))
            .setFontSize(14).create()

        // DAY_OF_MONTH already counts from 1, so no offset is added here.
        SpanUtils.with(view?.findViewById<TextView?>(R.id.tv_day)).append(calendar.get(Calendar.DAY_OF_MONTH).toString())
            .append(StringDecoder.StringDecoder("", ""))
            .setFontSize(14).create()



        // 设置点击监听
        setupClickListeners()
        loadEvents()
    }

    private fun loadEvents() {
        // The database is initialised only when no instance exists yet; queryAll runs after that
        // in both cases.
        val database = DbHelper.getDatabase()
        if (database == null) {
            DbHelper.initDatabase(requireActivity(), StringDecoder.StringDecoder("", ""))
        }

        val list = DbHelper.queryAll(EventDataInfo::class.java)
        LogUtils.e(StringDecoder.StringDecoder("", "") + list)
        // A null result counts as size 0, so both null and an empty list take the empty-state
        // branch.
        if ((list?.size ?: 0) > 0) {

            // Clearing before addAll makes each reload replace the list instead of adding the same
            // rows again.
            events.clear()
            events.addAll(list)
            adapter.setEvents(events)
            view?.findViewById<ConstraintLayout?>(R.id.cl_empty)?.let { view ->
                view.gone()
            }
        } else {
            adapter.setEvents(mutableListOf())
            view?.findViewById<ConstraintLayout?>(R.id.cl_empty)?.let { view ->
                view.visible()
            }
        }
    }

    private fun setupClickListeners() {
        setOnclickNoRepeat(
            view?.findViewById<ShapeConstraintLayout?>(R.id.cl_schedule_type1),
            view?.findViewById<ShapeConstraintLayout?>(R.id.cl_schedule_type2),
            view?.findViewById<ShapeConstraintLayout?>(R.id.cl_schedule_type3)
        ) {
            // All three cards lead to the same screen; the when compares the clicked view with
            // each card found by id.
            when (it) {
                view?.findViewById<ShapeConstraintLayout?>(R.id.cl_schedule_type1),
                view?.findViewById<ShapeConstraintLayout?>(R.id.cl_schedule_type2),
                view?.findViewById<ShapeConstraintLayout?>(R.id.cl_schedule_type3) -> {
                    startActivity(Intent(requireActivity(), AddEventActivity::class.java))
                }
            }
        }
    }

    override fun onResume() {
        super.onResume()
        // 每次显示时重新加载数据
        loadEvents()
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }
}
