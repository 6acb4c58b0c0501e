/*
 * Shows destination search suggestions grouped by city. replaceItems swaps the whole backing list
 * and redraws. onCreateViewHolder inflates one binding-backed holder per row, and onBindViewHolder
 * styles each row by comparing its city with the cities of the rows beside it. Grouping only looks
 * at adjacent positions, so rows must arrive already ordered with the entries of one city next to
 * each other. Taps go to the listener registered through setOnItemClickListener.
 */
package com.peltenia.ptphoto.ui.adapter

import android.content.Context
import android.graphics.Color
import android.text.Spannable
import android.text.SpannableString
import android.text.style.ForegroundColorSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.peltenia.ptphoto.StringDecoder
import com.peltenia.ptphoto.data.model.bean.SearchDestinationCityBean
import com.peltenia.ptphoto.databinding.ItemRecycleSearchDestinationListBinding

class BusLineSuggestDestinationListAdapter(private val context: Context) :
    RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    /**
     * Backing list owned by the adapter; changing it directly instead of through replaceItems does
     * not tell the RecyclerView to redraw.
     */
    val items = ArrayList<SearchDestinationCityBean>()

    /**
     * Copies the given elements rather than keeping the caller's list, so later changes to that
     * list are not shown; an empty list clears every row.
     */
    fun replaceItems(list: List<SearchDestinationCityBean>) {
        items.clear()
        items.addAll(list)
        notifyDataSetChanged()
    }

    /**
     * Null until setOnItemClickListener is called; taps before then do nothing.
     */
    private var listener : OnItemClickListener?= null

    fun setOnItemClickListener(listener: OnItemClickListener) {
        this.listener = listener
    }

    interface OnItemClickListener {
        fun onItemClick(position: Int, bean: SearchDestinationCityBean, holder: SuggestSearchDestinationHolder)
    }

    override fun getItemCount(): Int {
        return items.size
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {

        if(items.size > 0) {
            val holder = holder as SuggestSearchDestinationHolder
            val bean = items[position]
            val info = bean.info
            val keyWords = bean.keyword
            try {
                // The city header is shown only for the first entry of each city group
                if (position > 0) {
                    // Only the previous row is compared, so for cities A, A, B the headers at
                    // positions 0, 1 and 2 are visible, gone and visible.
                    if (items[position - 1].info.city.equals(info.city)) {
                        holder.binding.cityHeader.visibility = View.GONE
                    } else {
                        holder.binding.cityHeader.visibility = View.VISIBLE
                    }
                } else {
                    holder.binding.cityHeader.visibility = View.VISIBLE
                }

                // The last entry of a city group gets rounded bottom corners and no divider
                if (position + 1 < items.size) {
                    // For the same A, A, B example, positions 0, 1 and 2 get the divider visible,
                    // gone and gone, and only rows 1 and 2 take the branch that passes the
                    // 10F-based values as the last two arguments.
                    if (items[position + 1].info.city.equals(info.city)) {
                        val shapeDrawableBuilder = holder.binding.clRoot.shapeDrawableBuilder
                        shapeDrawableBuilder.k(0F,0F,0F,0F)
                        shapeDrawableBuilder.e()
                        holder.binding.divider.visibility = View.VISIBLE
                    } else {
                        val shapeDrawableBuilder = holder.binding.clRoot.shapeDrawableBuilder
                        shapeDrawableBuilder.k(0F,0F,com.hyy.highlightpro.c.a.b(10F), com.hyy.highlightpro.c.a.b(10F))
                        shapeDrawableBuilder.e()
                        holder.binding.divider.visibility = View.GONE
                    }
                } else {
                    val shapeDrawableBuilder = holder.binding.clRoot.shapeDrawableBuilder
                    shapeDrawableBuilder.k(0F,0F,com.hyy.highlightpro.c.a.b(10F), com.hyy.highlightpro.c.a.b(10F))
                    shapeDrawableBuilder.e()
                    holder.binding.divider.visibility = View.GONE
                }
                val key = info.key
                if (key.contains(keyWords)) {
                    val style = SpannableString(info.key)
                    // Only the first occurrence of the keyword is coloured; for key "Central
                    // Station" and keyword "Station", start is 8 and end is 15, so characters 8 to
                    // 14 get the colour span.
                    val start: Int = info.key.indexOf(keyWords)
                    val end = start + keyWords.length
                    if (start >= 0) {
                        style.setSpan(
                            ForegroundColorSpan(
                                Color.parseColor(StringDecoder.decode("", ""))
                            ), start, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                        )
                    }
                    holder.binding.tvKey.text = style
                } else {
                    holder.binding.tvKey.text = info.key
                }
                holder.binding.tvCity.text = info.city
                holder.binding.tvAddress.text = info.address

                // The lambda captures the position and bean from this bind; the listener also
                // receives the holder so it can reach the row's views.
                holder.binding.clRoot.setOnClickListener{
                    listener?.onItemClick(position, bean, holder)
                }

            } catch (e: Exception) {
                // A failure part way through leaves the row with whatever was already set, and
                // other rows still bind normally.
                e.printStackTrace()
            }
        }

    }

    /**
     * Every row uses the same layout, so viewType is not consulted.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val binding =
            ItemRecycleSearchDestinationListBinding.inflate(LayoutInflater.from(context), parent, false)
        return SuggestSearchDestinationHolder(binding)
    }

    /**
     * Exposes the generated binding so onBindViewHolder and the click listener reach the row's
     * views directly.
     */
    inner class SuggestSearchDestinationHolder(val binding : ItemRecycleSearchDestinationListBinding) : RecyclerView.ViewHolder(binding.root) {

    }
}
