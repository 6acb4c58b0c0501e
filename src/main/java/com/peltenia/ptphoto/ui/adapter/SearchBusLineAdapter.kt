/*
 * Lists Baidu PoiInfo bus-line search results and reports taps to a listener that the caller
 * supplies. The caller fills the list with setLines to replace it or with addLines to append to
 * it, and each call is followed by a full refresh. onCreateViewHolder inflates
 * item_search_bus_line into a SearchBusLineHolder. onBindViewHolder splits each PoiInfo name
 * through MapHelper into a title and a subtitle and sets the row's click handler.
 */
package com.peltenia.ptphoto.ui.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.baidu.mapapi.search.core.PoiInfo
import com.xzy.tqgjz.R
import com.peltenia.ptphoto.helper.MapHelper
import com.peltenia.ptphoto.ui.holder.SearchBusLineHolder

class SearchBusLineAdapter(private val context : Context) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * This list backs every row, and getLines returns this same instance, so edits made through it
     * skip the notify calls.
     */
    private var lines : ArrayList<PoiInfo> = ArrayList()
    private var listener : OnBusLineClickListener? = null

    fun setListener(c : OnBusLineClickListener){
        listener = c
    }

    /**
     * A null argument is ignored and leaves both the rows and the display unchanged.
     */
    fun addLines(data : List<PoiInfo>?){
        data?.let {
            lines.addAll(data)
            notifyDataSetChanged()
        }
    }

    fun setLines(data : List<PoiInfo>?){
        data?.let {
            lines.clear()
            lines.addAll(data)
            notifyDataSetChanged()
        }
    }

    fun getLines() : ArrayList<PoiInfo>{
        return lines
    }

    override fun getItemCount(): Int {
        return lines.size
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        if(lines.size > 0) {
            // The cast holds because onCreateViewHolder only returns this holder type.
            val h: SearchBusLineHolder = holder as SearchBusLineHolder
            val bean: PoiInfo = lines[position]
            try {
                h?.getTitleView()?.apply {
                    // Concatenating with "" turns whatever the helper returns into a String, and a
                    // null result becomes the text "null".
                    this.setText(MapHelper.instance.extractFirstMatch(bean.name)+"")
                }
                h?.getSubtitleView()?.apply {
                    this.setText(MapHelper.instance.extractSecondMatch(bean.name)+"")
                }
                h?.getItemLayout()?.apply {
                    this.setOnClickListener{
                        // The listener gets the position captured at bind time, the PoiInfo and
                        // the holder. If no listener was set, the tap does nothing.
                        listener?.onLineClick(position, bean, h)
                    }
                }

            }catch (e : Exception){
                // Any exception while filling the row is printed, and the row can be left partly
                // bound.
                e.printStackTrace()
            }
        }
    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): RecyclerView.ViewHolder {
        var inflate = LayoutInflater.from(context)
        return SearchBusLineHolder(inflate.inflate(R.layout.item_search_bus_line, parent, false))
    }

    interface OnBusLineClickListener{
        fun onLineClick(position : Int, bean: PoiInfo, holder: SearchBusLineHolder)
    }

}
