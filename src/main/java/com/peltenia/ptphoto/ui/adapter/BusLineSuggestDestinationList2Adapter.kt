/*
 * Shows search suggestions in a RecyclerView using one of three row layouts (destination, station
 * or route), picked by a single mode that applies to the whole adapter. setViewType stores the
 * mode and getItemViewType returns it for every position. onCreateViewHolder inflates the matching
 * binding, and onBindViewHolder sends each row to the bind method that casts the holder to that
 * same type. Items are swapped out as a whole through replaceItems or clear. Row clicks go to the
 * optional listener with the position, the item and the typed holder.
 */
package com.peltenia.ptphoto.ui.adapter

import android.content.Context
import android.graphics.Color
import android.text.SpannableString
import android.text.Spanned
import android.text.TextUtils
import android.text.style.ForegroundColorSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.baidu.mapapi.model.LatLng
import com.baidu.mapapi.utils.DistanceUtil
import com.blankj.utilcode.util.LogUtils
import com.xzy.tqgjz.R
import com.peltenia.ptphoto.StringDecoder
import com.peltenia.ptphoto.data.model.bean.SearchDestinationCityBean
import com.peltenia.ptphoto.databinding.ItemRecycleSearchDestinationListBinding
import com.peltenia.ptphoto.databinding.ItemRecycleSearchRouteListBinding
import com.peltenia.ptphoto.databinding.ItemRecycleSearchStationListBinding
import com.peltenia.ptphoto.helper.MapHelper
import com.peltenia.ptphoto.ui.activity.BusLineSearchDestination2Activity
import com.peltenia.ptphoto.utils.TransitLineHelper
import me.hgj.jetpackmvvm.ext.view.clickNoRepeat

class BusLineSuggestDestinationList2Adapter(
    private val context: Context
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    /**
     * Owned by the adapter; replaceItems copies the given elements into it, so later changes to
     * the caller's list do not show here until replaceItems is called again.
     */
    private val items: ArrayList<SearchDestinationCityBean> = ArrayList()

    // 2 = route suggestions, 3 = station suggestions, anything else = destinations
    private var viewType: Int = 0

    /**
     * When null, row clicks are still registered but do nothing.
     */
    var listener: SuggestClickListener? = null

    /**
     * Each callback receives the holder typed to its layout, so the receiver can reach that row's
     * binding views directly.
     */
    interface SuggestClickListener {
        fun onDestinationClicked(position: Int, item: SearchDestinationCityBean, holder: SuggestSearchDestinationHolder)
        fun onStationClicked(position: Int, item: SearchDestinationCityBean, holder: SuggestSearchStationHolder)
        fun onRouteClicked(position: Int, item: SearchDestinationCityBean, holder: SuggestSearchRouteHolder)
    }

    /**
     * No notify is sent here, so a new mode only reaches the screen when rows are next created and
     * bound, for example after replaceItems or clear.
     */
    fun setViewType(viewType: Int) {
        this.viewType = viewType
    }

    /**
     * Every position gets the same type, so one list cannot mix layouts.
     */
    override fun getItemViewType(position: Int): Int {
        return viewType
    }

    override fun getItemCount(): Int {
        return items.size
    }

    /**
     * The branches match those in onCreateViewHolder, which is what keeps the holder casts in the
     * bind methods valid.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        when (getItemViewType(position)) {
            BusLineSearchDestination2Activity.SEARCH_TYPE_STATION -> {
                bindStationHolder(holder, position)
            }
            BusLineSearchDestination2Activity.SEARCH_TYPE_ROUTE -> {
                bindRouteHolder(holder, position)
            }
            else -> {
                bindDestinationHolder(holder, position)
            }
        }
    }

    /**
     * Headers and corners depend on neighbouring items, so cities are only grouped as intended if
     * equal cities are already next to each other in the list.
     */
    private fun bindDestinationHolder(holder: RecyclerView.ViewHolder, position: Int) {
        if (items.size <= 0) {
            return
        }
        val viewHolder = holder as SuggestSearchDestinationHolder
        val item = items[position]
        val info = item.info
        val keyWord = item.keyword
        try {
            // Items of the same city are grouped: only the first shows the city header
            if (position > 0 && items[position - 1].info.city == info.city) {
                viewHolder.binding.tvCityHeader.visibility = View.GONE
            } else {
                viewHolder.binding.tvCityHeader.visibility = View.VISIBLE
            }
            // Only the last item of a city group gets rounded bottom corners and no divider
            if (position + 1 < items.size && items[position + 1].info.city == info.city) {
                // With cities A, A, B, position 0 sees an A after it and takes this branch with
                // the divider shown. Positions 1 and 2 take the else branch, because the next city
                // differs or there is no next item.
                viewHolder.binding.clItem
                    .shapeDrawableBuilder
                    .apply {
                        k(0f, 0f, 0f, 0f)
                        e()
                    }
                viewHolder.binding.viewDivider.visibility = View.VISIBLE
            } else {
                viewHolder.binding.clItem
                    .shapeDrawableBuilder
                    .apply {
                        k(0f, 0f, com.hyy.highlightpro.c.a.b(10f), com.hyy.highlightpro.c.a.b(10f))
                        e()
                    }
                viewHolder.binding.viewDivider.visibility = View.GONE
            }
            // Only the first match is coloured. For the key "Central Station" and the keyword
            // "Station", indexOf gives start 8 and end 15. An empty keyword passes contains and
            // yields a zero-length span at 0.
            if (info.key.contains(keyWord)) {
                val highlightColor: String = StringDecoder.decode("", "")
                val spannableString = SpannableString(info.key)
                val start = info.key.indexOf(keyWord)
                val end = start + keyWord.length
                if (start >= 0) {
                    spannableString.setSpan(ForegroundColorSpan(Color.parseColor(highlightColor)), start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
                }
                viewHolder.binding.tvKey.text = spannableString
            } else {
                viewHolder.binding.tvKey.text = info.key
            }
            viewHolder.binding.tvCity?.text = info.city
            viewHolder.binding.tvAddress?.text = info.address
            // The position is captured when the row is bound and is passed to the listener as it
            // was at that time.
            viewHolder.binding.clItem?.setOnClickListener {
                listener?.onDestinationClicked(position, item, viewHolder)
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Binds a station row: the name with the keyword coloured by the theme colour, an optional
     * address line, and the distance from the map centre.
     */
    private fun bindStationHolder(holder: RecyclerView.ViewHolder, position: Int) {
        if (items.isEmpty()) {
            LogUtils.e(StringDecoder.decode("", ""))
            return
        }
        val viewHolder = holder as SuggestSearchStationHolder
        val item = items[position]
        val info = item.info
        val keyWord = item.keyword
        val binding = viewHolder.binding

        if (info.key.contains(keyWord)) {
            val spannableString = SpannableString(info.key)
            val start = info.key.indexOf(keyWord)
            val end = start + keyWord.length
            if (start >= 0) {
                spannableString.setSpan(ForegroundColorSpan(context.resources.getColor(R.color.theme_color)), start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
            }
            binding.tvStationName.text = spannableString
        } else {
            binding.tvStationName.text = info.key
        }

        val address = info.address
        // isEmpty treats both null and "" as empty, so the description line is hidden in either
        // case.
        if (TextUtils.isEmpty(address)) {
            binding.tvStationDesc.visibility = View.GONE
        } else {
            binding.tvStationDesc.visibility = View.VISIBLE
            binding.tvStationDesc.text = address
        }

        // The straight-line distance from the centre point held by MapHelper to the station point
        // is truncated by toInt, so 1234.9 becomes 1234 before it is formatted.
        val distance = DistanceUtil.getDistance(
            LatLng(
                MapHelper.instance.centerLat,
                MapHelper.instance.centerLng
            ),
            info.pt
        ).toInt()
        val distanceStr = TransitLineHelper.formatDistance(distance)
        binding.tvStationDistance.text = "$distanceStr"

        // The callback gets the position captured at bind time, together with the station holder.
        binding.layout.clickNoRepeat {
            listener?.onStationClicked(position, item, viewHolder)
        }
    }

    /**
     * Binds a route row: the key is shown as the bus name, with the same first-match highlight as
     * station rows.
     */
    private fun bindRouteHolder(holder: RecyclerView.ViewHolder, position: Int) {
        if (items.isEmpty()) {
            LogUtils.e(StringDecoder.decode("", ""))
            return
        }
        val viewHolder = holder as SuggestSearchRouteHolder
        val item = items[position]
        val info = item.info
        val keyWord = item.keyword
        val binding = viewHolder.binding

        if (info.key.contains(keyWord)) {
            val spannableString = SpannableString(info.key)
            val start = info.key.indexOf(keyWord)
            val end = start + keyWord.length
            if (start >= 0) {
                spannableString.setSpan(ForegroundColorSpan(context.resources.getColor(R.color.theme_color)), start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
            }
            binding.tvBusName.text = spannableString
        } else {
            binding.tvBusName.text = info.key
        }

        // The address field of the item is shown as the route's direction text.
        binding.tvDirection.text = info.address

        binding.clRoot.clickNoRepeat {
            listener?.onRouteClicked(position, item, viewHolder)
        }
    }

    /**
     * Switches on the viewType field instead of the parameter; the two agree because
     * getItemViewType always returns that field.
     */
    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): RecyclerView.ViewHolder {
        return when (this.viewType) {
            BusLineSearchDestination2Activity.SEARCH_TYPE_STATION -> {
                val viewBinding = ItemRecycleSearchStationListBinding.inflate(LayoutInflater.from(context), parent, false)
                SuggestSearchStationHolder(viewBinding)
            }
            BusLineSearchDestination2Activity.SEARCH_TYPE_ROUTE -> {
                val viewBinding = ItemRecycleSearchRouteListBinding.inflate(LayoutInflater.from(context), parent, false)
                SuggestSearchRouteHolder(viewBinding)
            }
            else -> {
                val viewBinding = ItemRecycleSearchDestinationListBinding.inflate(LayoutInflater.from(context), parent, false)
                SuggestSearchDestinationHolder(viewBinding)
            }
        }
    }

    /**
     * Replaces the whole list and redraws every row. No item-level diff is computed.
     */
    fun replaceItems(withItems: List<SearchDestinationCityBean>) {
        items.clear()
        items.addAll(withItems)
        notifyDataSetChanged()
    }

    /**
     * Empties the list and redraws, leaving the current view mode as it is.
     */
    fun clear() {
        items.clear()
        notifyDataSetChanged()
    }

    /**
     * Each holder is an inner class that keeps its generated view binding so the bind methods can
     * reach views without lookups.
     */
    inner class SuggestSearchDestinationHolder(
        val binding: ItemRecycleSearchDestinationListBinding
    ) : RecyclerView.ViewHolder(binding.root)

    inner class SuggestSearchStationHolder(
        val binding: ItemRecycleSearchStationListBinding
    ) : RecyclerView.ViewHolder(binding.root)

    inner class SuggestSearchRouteHolder(
        val binding: ItemRecycleSearchRouteListBinding
    ) : RecyclerView.ViewHolder(binding.root)
}
