/*
 * Shows a list of BusLinePlanAboutBean entries in a RecyclerView, one row per entry with its
 * distance, duration, light count and a 1-based index, and styles each row as selected or not from
 * the bean's isSelect flag. Callers fill the list with setItems or setLines, then call selectItem
 * to move the selection; both change the adapter's state and then redraw every row. Row clicks are
 * forwarded to the listener set through setOnItemClickListener, which receives the position, the
 * bean and the holder.
 */
package com.peltenia.ptphoto.ui.adapter

import android.content.Context
import android.graphics.Color
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.xzy.tqgjz.R
import com.peltenia.ptphoto.StringDecoder
import com.peltenia.ptphoto.data.model.bean.BusLinePlanAboutBean
import com.peltenia.ptphoto.databinding.ItemRecycleBusLinePlanAboutListBinding
import com.peltenia.ptphoto.utils.TransitLineHelper
import me.hgj.jetpackmvvm.ext.view.visibleOrGone

class BusLinePlanLineAboutListAdapter(private val context: Context) :
    RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * The adapter's own list: setItems copies the caller's elements into it, so later changes to
     * the caller's list are not seen until the next setItems call.
     */
    private val items: ArrayList<BusLinePlanAboutBean> = ArrayList()
    private var listener: OnItemClickListener? = null

    /**
     * Only one listener is kept, and a second call replaces the first; rows bound earlier still
     * reach the newest listener because the click lambda reads this field at click time.
     */
    fun setOnItemClickListener(listener: OnItemClickListener) {
        this.listener = listener
    }

    fun setItems(list: List<BusLinePlanAboutBean>) {
        items.clear()
        items.addAll(list)
        notifyDataSetChanged()
    }

    /**
     * Same behaviour as setItems, under the name used by the other adapter in this package.
     */
    fun setLines(list: List<BusLinePlanAboutBean>) = setItems(list)

    /**
     * Mutates the beans themselves so the flag survives rebinding. With 3 items and
     * selectedPosition 1 the flags become false, true, false; an out-of-range value such as -1
     * clears every selection.
     */
    fun selectItem(selectedPosition: Int) {
        for (i in items.indices) {
            items[i].isSelect = i == selectedPosition
        }
        notifyDataSetChanged()
    }

    override fun getItemCount(): Int {
        return items.size
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        if (items.isNotEmpty()) {
            val lineViewHolder = holder as BusLinePlanLineAboutHolder
            val item = items[position]
            val schemDuration = item.duration
            val lightNum = item.lightNum
            val isSelect = item.isSelect
            val schemDistance = item.distance

            lineViewHolder.binding.apply {
                // Hidden when lightNum is 0 and shown for 2, while t still gets the count text
                // either way.
                q.visibleOrGone(lightNum > 0)
                t.text = lightNum.toString()
                r.text = TransitLineHelper.formatDistance(schemDistance).toString()
                s.text = TransitLineHelper.formatDuration(schemDuration).toString()
                // The label ends with position + 1, so the first row shows 1.
                u.text = StringDecoder.StringDecoder("", "") + (position + 1).toString()

                // Both branches set the same views, so every bind fully overwrites whatever
                // styling a recycled row had before.
                if (isSelect) {
                    val lineShapeBuilder = o.shapeDrawableBuilder
                    lineShapeBuilder.l(Color.parseColor(StringDecoder.StringDecoder("", "")))
                    lineShapeBuilder.s(0)
                    lineShapeBuilder.e()
                    u.setTextColor(Color.parseColor(StringDecoder.StringDecoder("", "")))
                    r.setTextColor(Color.parseColor(StringDecoder.StringDecoder("", "")))
                    s.setTextColor(Color.parseColor(StringDecoder.StringDecoder("", "")))
                    t.setTextColor(Color.parseColor(StringDecoder.StringDecoder("", "")))
                    p.setImageResource(R.drawable.ic_bus_line_light_select)
                } else {
                    val lineShapeBuilder = o.shapeDrawableBuilder
                    lineShapeBuilder.l(Color.parseColor(StringDecoder.StringDecoder("", "")))
                    lineShapeBuilder.s(1)
                    lineShapeBuilder.e()
                    u.setTextColor(Color.parseColor(StringDecoder.StringDecoder("", "")))
                    r.setTextColor(Color.parseColor(StringDecoder.StringDecoder("", "")))
                    s.setTextColor(Color.parseColor(StringDecoder.StringDecoder("", "")))
                    t.setTextColor(Color.parseColor(StringDecoder.StringDecoder("", "")))
                    p.setImageResource(R.drawable.ic_bus_line_light_unselect)
                }

                try {
                    o.setOnClickListener {
                        // The position and item are the ones captured when this row was bound.
                        listener?.onItemClick(position, item, lineViewHolder)
                    }
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }
        }
    }

    /**
     * attachToRoot is false because RecyclerView attaches the row itself; viewType is ignored
     * since there is a single row type.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return BusLinePlanLineAboutHolder(ItemRecycleBusLinePlanAboutListBinding.inflate(
            LayoutInflater.from(context), parent, false
        ))
    }

    inner class BusLinePlanLineAboutHolder(val binding: ItemRecycleBusLinePlanAboutListBinding) : RecyclerView.ViewHolder(binding.root)

    interface OnItemClickListener {
        fun onItemClick(position: Int, busLinePlanAbout: BusLinePlanAboutBean, busLinePlanLineAboutHolder: BusLinePlanLineAboutHolder)
    }
}
