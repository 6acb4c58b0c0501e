/*
 * Lists the stations of a bus line from a Baidu BusLineResult and highlights the station whose
 * title equals currentTitle. The list is copied in by setStations, which redraws everything. The
 * highlight uses a colour decoded by StringDecoder, fake bold text and a visible ivCurrent icon.
 * All other rows use another decoded colour, normal weight and a hidden icon.
 */
package com.peltenia.ptphoto.ui.adapter

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Color
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.baidu.mapapi.search.busline.BusLineResult
import com.peltenia.ptphoto.StringDecoder
import com.peltenia.ptphoto.databinding.ItemRecycleBusLineRouteDetailBinding
import me.hgj.jetpackmvvm.ext.view.gone
import me.hgj.jetpackmvvm.ext.view.visible

/**
 * 公交线路详情列表适配器
 */
class BusLineStationDetailAdapter(
    private val context: Context,
    private val currentTitle: String,
    private var stations: MutableList<BusLineResult.BusStation>? = mutableListOf(),
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * The elements are copied into the adapter's own list, so later changes to the caller's list
     * do not show up. A null argument is ignored. If the constructor was given null, clear and
     * addAll do nothing and the adapter stays empty.
     */
    fun setStations(list: MutableList<BusLineResult.BusStation>?) {
        if (list != null) {
            stations?.clear()
            stations?.addAll(list)
            notifyDataSetChanged()
        }
    }

    override fun getItemCount(): Int {
        return stations?.size ?: 0
    }

    @SuppressLint("SetTextI18n")
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val data = stations?.get(position)
        data?.let { node ->
            val mHolder = (holder as RouteDetailHolder)
            val title = node.title
            mHolder.binding.tvStationName.text = title
            // The match is exact string equality, so a title that differs only in spacing or case
            // is not highlighted.
            if (currentTitle == title) {
                mHolder.binding.tvStationName.setTextColor(Color.parseColor(StringDecoder.decode("", "")))
                //加粗
                mHolder.binding.tvStationName.paint.setFakeBoldText(true)
                // Colour, weight and icon are set in both branches so that recycled holders do not
                // keep a highlight.
                mHolder.binding.ivCurrent.visible()
            } else {
                mHolder.binding.tvStationName.setTextColor(Color.parseColor(StringDecoder.decode("", "")))
                //取消加粗
                mHolder.binding.tvStationName.paint.setFakeBoldText(false)
                mHolder.binding.ivCurrent.gone()
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return RouteDetailHolder(
            ItemRecycleBusLineRouteDetailBinding.inflate(LayoutInflater.from(context),
                parent,
                false)
        )
    }

    inner class RouteDetailHolder(val binding: ItemRecycleBusLineRouteDetailBinding) :
        RecyclerView.ViewHolder(binding.root)
}
