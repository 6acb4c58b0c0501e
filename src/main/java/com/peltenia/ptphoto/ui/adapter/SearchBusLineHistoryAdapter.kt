/*
 * Shows saved bus-line searches as rows of name and direction, and passes taps on to a listener.
 * setHistory replaces the whole list and refreshes every row. onCreateViewHolder inflates
 * item_search_bus_line_history into a SearchBusLineHistoryHolder. onBindViewHolder copies each
 * SearchBusLineHistoryBean's name and direction into that holder and sets the row's click handler.
 */
package com.peltenia.ptphoto.ui.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.xzy.tqgjz.R
import com.peltenia.ptphoto.data.model.bean.SearchBusLineHistoryBean
import com.peltenia.ptphoto.ui.holder.SearchBusLineHistoryHolder

class SearchBusLineHistoryAdapter(private val context : Context) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    private var lines : ArrayList<SearchBusLineHistoryBean> = ArrayList()
    private var listener : OnBusLineHistoryClickListener? = null

    fun setListener(c : OnBusLineHistoryClickListener){
        listener = c
    }

    /**
     * A null argument keeps the current history, while an empty list clears all rows.
     */
    fun setHistory(data : List<SearchBusLineHistoryBean>?){
        data?.let {
            lines.clear()
            lines.addAll(data)
            notifyDataSetChanged()
        }
    }

    override fun getItemCount(): Int {
        return lines.size
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // With no rows getItemCount is zero, so this guard only matters if a bind is requested
        // while the list is empty.
        if(lines.size > 0) {
            val h: SearchBusLineHistoryHolder = holder as SearchBusLineHistoryHolder
            val bean: SearchBusLineHistoryBean = lines[position]
            try {
                h?.getNameView()?.apply {
                    // Appending "" builds a String from the field, and a null name shows as the
                    // text "null".
                    this.setText(bean.name+"")
                }
                h?.getDirectionView()?.apply {
                    // The direction goes through the same conversion, so a null value is also
                    // shown as "null".
                    this.setText(bean.direction+"")
                }
                h?.getItemLayout()?.apply {
                    this.setOnClickListener{
                        // Without a listener the tap is ignored. Otherwise the bean and holder for
                        // this bind are passed along.
                        listener?.onHistoryClick(position, bean, h)
                    }
                }

            }catch (e : Exception){
                // Exceptions while binding are printed, not rethrown, so one bad bean cannot stop
                // the list from drawing.
                e.printStackTrace()
            }
        }
    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): RecyclerView.ViewHolder {
        var inflate = LayoutInflater.from(context)
        return SearchBusLineHistoryHolder(inflate.inflate(R.layout.item_search_bus_line_history, parent, false))
    }

    interface OnBusLineHistoryClickListener{
        fun onHistoryClick(position : Int, bean: SearchBusLineHistoryBean, holder: SearchBusLineHistoryHolder)
    }

}
