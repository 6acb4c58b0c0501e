/*
 * Lists the steps of a bus route plan in a RecyclerView, one row per BusLinePlanDetailBean.
 * Callers append rows with addItems and empty the list with clear, and each call triggers a full
 * refresh. onBindViewHolder fills the distance text and title, and picks an icon by matching the
 * distance text against two decoded markers. Row clicks go to the single listener set through
 * setOnItemClickListener, which receives the position, bean and holder. The type constructor
 * argument is not stored.
 */
package com.peltenia.ptphoto.ui.adapter

import android.content.Context
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.xzy.tqgjz.R
import com.peltenia.ptphoto.StringDecoder
import com.peltenia.ptphoto.data.model.bean.BusLinePlanDetailBean
import com.peltenia.ptphoto.databinding.ItemRecycleBusLinePlanDetailListBinding
import me.hgj.jetpackmvvm.ext.view.gone
import me.hgj.jetpackmvvm.ext.view.visible

class BusLinePlanLinDetailListAdapter(
    private val context: Context,
    type: Int
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    companion object {
        private val TAG = StringDecoder.a("", "")
    }

    //集合数据
    private val items = arrayListOf<BusLinePlanDetailBean>()

    /**
     * A null list is ignored; otherwise rows are appended after the existing ones, so call clear
     * first to replace the contents.
     */
    fun addItems(list: List<BusLinePlanDetailBean>?) {
        if (list != null) {
            items.addAll(list)
            notifyDataSetChanged()
        }
    }

    fun clear() {
        items.clear()
        notifyDataSetChanged()
    }

    fun setOnItemClickListener(l: OnItemClickListener) {
        listener = l
    }

    /**
     * Null until set, so taps before then do nothing.
     */
    private var listener: OnItemClickListener? = null

    override fun getItemCount() = items.size

    override fun onBindViewHolder(viewHolder: RecyclerView.ViewHolder, position: Int) {
        if (items.size > 0) {
            // The cast holds because onCreateViewHolder returns this holder type for every
            // viewType.
            val holder = viewHolder as BusLinePlanLineDetailHolder
            val bean = items[position]
            val distanceDesc = bean.distanceDesc
            val roadName = bean.roadName
            val title = bean.title

            val mBinding = holder.binding
            // The view is explicitly shown in the else branch because a recycled row may still be
            // hidden from an earlier bind.
            if (TextUtils.isEmpty(distanceDesc)) {
                mBinding.r.gone()
            } else {
                mBinding.r.visible()
                mBinding.r.text = "${distanceDesc}"
            }
            mBinding.s.text = "${title}"
            // The start marker is checked before the end marker. Any other text, including null,
            // clears the icon with resource 0, so a recycled row does not keep an old image.
            if (distanceDesc == StringDecoder.a("", "")) {
                mBinding.p.setImageResource(R.drawable.ic_bus_line_plan_start)
            } else if (distanceDesc == StringDecoder.a("", "")) {
                mBinding.p.setImageResource(R.drawable.ic_bus_line_end)
            } else {
                mBinding.p.setImageResource(0)
            }
            try {
                // position and bean are captured when this row is bound, so the listener receives
                // the values from the row's latest bind.
                mBinding.o?.setOnClickListener {
                    listener?.onItemClick(position, bean, holder)
                }
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val binding = ItemRecycleBusLinePlanDetailListBinding.inflate(
                LayoutInflater.from(context), parent, false
        )
        return BusLinePlanLineDetailHolder(binding)
    }

    /**
     * Being inner, each holder keeps a reference to its adapter.
     */
    inner class BusLinePlanLineDetailHolder(binding: ItemRecycleBusLinePlanDetailListBinding) :
            RecyclerView.ViewHolder(binding.root){
        val binding = binding
    }

    /**
     * The holder is passed so the receiver can reach the row's bound views.
     */
    interface OnItemClickListener{
        fun onItemClick(
            position: Int,
            bean: BusLinePlanDetailBean,
            holder: BusLinePlanLineDetailHolder
        )
    }
}
