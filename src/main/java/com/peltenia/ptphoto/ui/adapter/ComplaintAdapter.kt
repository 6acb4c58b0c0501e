/*
 * Shows a list of complaint tags as toggleable chips in a RecyclerView. Each bind styles a chip
 * from its tag's isChecked flag. A tap flips that flag on the bean itself, asks the adapter to
 * rebind that row, and then tells the optional listener the position. The list is held by
 * reference, so the checked state lives in the caller's beans and can be read back from them.
 */
package com.peltenia.ptphoto.ui.adapter

import android.graphics.Color
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.xzy.tqgjz.R
import com.peltenia.ptphoto.StringDecoder
import com.peltenia.ptphoto.data.model.bean.ComplaintTagBean
import com.peltenia.ptphoto.databinding.ItemComplaintViewBinding

class ComplaintAdapter(private val tags: List<ComplaintTagBean>) :
    RecyclerView.Adapter<ComplaintAdapter.ViewHolder>() {
    /**
     * Optional; when it is null, taps still toggle the tag but no one is notified.
     */
    private var listener: ItemSelectListener? = null
    inner class ViewHolder(val binding: ItemComplaintViewBinding) : RecyclerView.ViewHolder(binding.root)
    // 1. 创建ViewHolder
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val binding = ItemComplaintViewBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return ViewHolder(binding)
    }
    fun setOnItemSelectedListener(listener: ItemSelectListener?){
        this.listener = listener
    }
    // 2. 绑定数据
    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        // The position comes from RecyclerView and stays within tags, which this adapter only
        // reads and never resizes.
        val tag = tags[position]
        // 根据选中状态设置样式
        if (tag.isChecked) {
            // 选中状态样式
            holder.binding.box.shapeDrawableBuilder?.apply {
                l(Color.parseColor(StringDecoder.decode("","")))
                e()
            }
            holder.binding.box.shapeDrawableBuilder?.apply {
                p(Color.parseColor(StringDecoder.decode("","")))
                e()
            }
            // 设置选中时的文字颜色
            holder.binding.box.setTextColor(holder.itemView.resources.getColor(R.color.color_734EDC))
        }else{
            holder.binding.box.shapeDrawableBuilder?.apply {
                l(Color.parseColor(StringDecoder.decode("","")))
                e()
            }
            holder.binding.box.shapeDrawableBuilder?.apply {
                p(Color.parseColor(StringDecoder.decode("","")))
                e()
            }
            // 设置未选中时的文字颜色
            holder.binding.box.setTextColor(holder.itemView.resources.getColor(R.color.secondColorGray6))
        }
        holder.binding.box.text = tag.name

        // The click handler is replaced on every bind and captures this bind's position and bean.
        holder.binding.root.setOnClickListener {
            onItemClicked(position, tag)
        }
    }

    // 3. 处理点击事件
    private fun onItemClicked(position: Int, tag: ComplaintTagBean) {
        if (tags[position].isChecked){
            tag.isChecked =false
            notifyItemChanged(position)
        }
        else{
            tag.isChecked =true
            notifyItemChanged(position)
        }

        listener?.onItemSelected(position)
    }

    // 4. 返回列表大小
    override fun getItemCount(): Int {
        return tags.size
    }

    /**
     * Receives the tapped position after that tag's checked state has changed.
     */
    interface ItemSelectListener {
        fun onItemSelected(position: Int)
    }
}
