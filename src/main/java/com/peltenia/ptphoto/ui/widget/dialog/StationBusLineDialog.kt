/*
 * A full-screen DialogFragment that lists bus lines and lets the user toggle a collected flag on
 * each one. Callers configure it with chained setters. The title, lines and confirm callback are
 * kept in plain fields that onViewCreated reads, so they must be set before the view is created. A
 * click on a line flips its isCollect, passes the item text to the view model's toggleKeyword,
 * redraws that row and sets an app-level value to true. Button r runs the stored callback and
 * dismisses, and confirmedLine reports the chosen line.
 */
package com.peltenia.ptphoto.ui.widget.dialog

import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import com.peltenia.ptphoto.app.appInstance
import com.peltenia.ptphoto.data.model.bean.BusLineBean
import com.peltenia.ptphoto.databinding.DialogBusLineBinding
import com.peltenia.ptphoto.ui.adapter.BusLineStationBusLineAdapter
import com.peltenia.ptphoto.viewmodel.state.BusLineSearchRecordViewModel
import me.hgj.jetpackmvvm.ext.util.setOnclickNoRepeat

class StationBusLineDialog : BaseDFragment() {

    /**
     * viewModels() scopes this view model to the fragment.
     */
    private val viewModel    : BusLineSearchRecordViewModel by viewModels()

    /**
     * Assigned in onCreateView; reading it earlier throws.
     */
    private lateinit var binding: DialogBusLineBinding

    /**
     * Returns whatever setOnConfirm or setOnCloseListener stored, or null if neither was called.
     */
    fun getOnConfirm(): (() -> Unit)? = onConfirm

    private var title:String?=null
    private var lines:List<BusLineBean>?=null
    private var onConfirm: (() -> Unit)?=null

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // 全屏处理
        dialog?.window?.run {
            // With zero decor padding, MATCH_PARENT size and a transparent background, the layout
            // fills the whole screen.
            decorView.setPadding(0, 0, 0, 0)
            setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
            setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        }
        dialog?.setCancelable(true)
        // attachToRoot is false because the fragment attaches the returned root itself.
        binding = DialogBusLineBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // 标题
        binding.q?.text=title

        binding.p.apply {
            layoutManager = LinearLayoutManager(context)
            // lines is passed as is and may be null if no setter was called.
            adapter = BusLineStationBusLineAdapter(context, lines)
                .also { lineAdapter ->
                    lineAdapter.setListener(object : BusLineStationBusLineAdapter.LineClickListener {
                        override fun onItemClick(
                            pos: Int,
                            item: String,
                            holder: BusLineStationBusLineAdapter.StationBusLineHolder
                        ) {
                            // 更新UI状态
                            val isCollected = lineAdapter.getLines()[pos].isCollect
                            lineAdapter.getLines()[pos].isCollect = !isCollected

                            viewModel.toggleKeyword(item)

                            lineAdapter.notifyItemChanged(pos)
                            // Set to true on every click, whether the line was marked or unmarked.
                            appInstance()
                                .updateSplashTheme()
                                .value = true
                        }
                    })
                }
        }

        // One shared handler tells the buttons apart by identity: o only dismisses, while r
        // invokes the callback first; dismissAllowingStateLoss avoids an exception if state was
        // already saved.
        setOnclickNoRepeat(binding.o,binding.r) {
            when(it){
                binding.o->{
                    dismissAllowingStateLoss()
                }
                binding.r->{
                    getOnConfirm()?.invoke()
                    dismissAllowingStateLoss()
                }
            }
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    /**
     * Each setter returns this, so calls chain, e.g.
     * StationBusLineDialog().setTitle(t).setLines(l).setOnConfirm { }.
     */
    fun setTitle(title: String) = this.apply { this.title = title }

    fun setLines(lines: List<BusLineBean>) = this.apply { this.lines = lines }

    fun setOnConfirm(onConfirm: () -> Unit) = this.apply { this.onConfirm = onConfirm }

    // 地图首页 5/6 的调用名：setBusLines（=setLines）、setOnCloseListener（=setOnConfirm）；确认时的线路：用户标记的线路，否则第一条
    fun setBusLines(lines: List<BusLineBean>) = setLines(lines)
    /**
     * The listener becomes the confirm callback, so it fires on r, not on o.
     */
    fun setOnCloseListener(onClose: () -> Unit) = setOnConfirm(onClose)
    /**
     * [A(false), B(true), C(true)] gives B; with none collected it gives A; null or empty lines
     * give null.
     */
    fun confirmedLine(): BusLineBean? = lines?.firstOrNull { it.isCollect } ?: lines?.firstOrNull()


}
