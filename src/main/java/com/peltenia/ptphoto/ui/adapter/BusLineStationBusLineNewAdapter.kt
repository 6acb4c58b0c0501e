/*
 * Shows the bus lines serving a station as rows with the line name, a collect icon and, when
 * arrival data exists, a looping arrival animation with timing text. The list is fixed at
 * construction and may be null; the count and getBusLines both treat null as empty. Each bind
 * looks up arrival data from TransitLineHelper by the adapter's city name and the row's line name.
 * Clicks on the row or the collect icon go to the one listener stored through setListener, and
 * nothing happens while it is unset.
 */
package com.peltenia.ptphoto.ui.adapter

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Color
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.airbnb.lottie.LottieDrawable
import com.xzy.tqgjz.R
import com.peltenia.ptphoto.StringDecoder
import com.peltenia.ptphoto.data.model.bean.BusLineBean
import com.peltenia.ptphoto.databinding.ItemRecycleBusLineListNewBinding
import com.peltenia.ptphoto.utils.TransitLineHelper
import me.hgj.jetpackmvvm.ext.util.setOnclickNoRepeat

/**
 * 站点 公交线路列表适配器
 * */
class BusLineStationBusLineNewAdapter(
    private val context: Context,
    private val cityName: String,
    private var busLines: List<BusLineBean>?,
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    fun getBusLines(): List<BusLineBean> {
        // A null list yields a fresh empty ArrayList, so callers get no null, but that list is not
        // backed by the adapter.
        return busLines?: java.util.ArrayList()
    }

    private var listener: OnBusLineClickListener? = null

    fun getListener(): OnBusLineClickListener? {
        return listener
    }

    fun setListener(listener: OnBusLineClickListener) {
        this.listener = listener
    }

    override fun getItemCount(): Int {
        // With a null list the count is 0, so onBindViewHolder is never called and its get cannot
        // run on null.
        return busLines?.size ?: 0
    }

    @SuppressLint("SetTextI18n", "UseCompatLoadingForDrawables")
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val data = busLines?.get(position)
        data?.let { bean ->
            val mHolder = (holder as StationBusLineHolder)
            val lineName = bean.lineName
            mHolder.binding.tvLineName.text = lineName
            // Both branches set the icon, so a recycled holder never keeps the previous row's
            // collect state.
            if (bean.isCollect){
                mHolder.binding.ivCollect.setImageResource(R.drawable.ic_collect)
            }else{
                mHolder.binding.ivCollect.setImageResource(R.drawable.ic_uncollect)
            }
            // When the lookup returns null, the timing text, animation and station info are left
            // untouched in this bind.
            val arriveBean = TransitLineHelper.getArriveBean(cityName, lineName)
            arriveBean?.let {
                val time = it.time
                var jsonRes = 0
                // A time of 0 picks the arrived animation and 1 the arriving one. Any other value,
                // including negatives, picks not-arrive. Its text joins the time, decoded text and
                // stationNum, so time 5 and stationNum 3 read "5", the decoded text, then "3".
                when (time) {
                    0 -> {
                        jsonRes = R.raw.animation_bus_line_arrived
                        mHolder.binding.tvTime.text = StringDecoder.decode("", "")
                        mHolder.binding.tvTime.setTextColor(Color.parseColor(StringDecoder.decode("", "")))
                    }
                    1 -> {
                        jsonRes = R.raw.animation_bus_line_arriving;
                        mHolder.binding.tvTime.text = StringDecoder.decode("", "")
                        mHolder.binding.tvTime.setTextColor(Color.parseColor(StringDecoder.decode("", "")))
                    }
                    else -> {
                        jsonRes = R.raw.animation_bus_line_not_arrive
                        mHolder.binding.tvTime.text = "${it.time}${StringDecoder.decode("", "")}${it.stationNum}" + ""
                        mHolder.binding.tvTime.setTextColor(Color.parseColor(StringDecoder.decode("", "")))
                    }
                }
                // jsonRes is always set by one of the branches above before it is used here.
                // INFINITE makes the animation loop until the view is rebound or detached.
                mHolder.binding.lottieArrive.apply {
                    setAnimation(jsonRes)
                    repeatCount = LottieDrawable.INFINITE
                    playAnimation()
                }
                // This line is built from the same time and stationNum as the else branch, but it
                // is written for every time value, including 0 and 1.
                mHolder.binding.tvStationInfo.text = "${StringDecoder.decode("", "")}${it.time}${StringDecoder.decode("", "")}${it.stationNum}" + ""
            }
            mHolder.binding.run {
                // Both click handlers are rebound on every bind and ignore repeats within 1000 ms.
                // The position is the one captured at bind time, and a null lineName is passed as
                // an empty string.
                setOnclickNoRepeat(clItem, ivCollect, interval = 1000L) { v ->
                    when (v) {
                        ivCollect -> {
                            listener?.onCollectClick(position, bean.lineName ?: "", mHolder)
                        }
                        clItem -> {
                            listener?.onItemClick(position, bean.lineName ?: "", mHolder)
                        }
                    }
                }
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        // attachToRoot is false because RecyclerView attaches the item view itself.
        return StationBusLineHolder(
            ItemRecycleBusLineListNewBinding.inflate(LayoutInflater.from(context),
                parent,
                false)
        )
    }

    inner class StationBusLineHolder(val binding: ItemRecycleBusLineListNewBinding) :
        RecyclerView.ViewHolder(binding.root)

    /**
     * Both callbacks receive the bound position, the line name and the holder, so the caller can
     * update that row's views directly.
     */
    interface OnBusLineClickListener {
        fun onItemClick(position: Int, lineName: String, holder: StationBusLineHolder)
        fun onCollectClick(position: Int, lineName: String, holder: StationBusLineHolder)
    }
}
