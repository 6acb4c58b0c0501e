/*
 * Lists LocalCityBean search results by city name and forwards taps on them. setCities swaps in a
 * new list and refreshes all rows. Each row is item_search_city inflated into a SelectCityHolder.
 * Binding gives that holder's name view the bean's cityName and gives its layout a click handler
 * that calls the listener.
 */
package com.peltenia.ptphoto.ui.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.xzy.tqgjz.R
import com.peltenia.ptphoto.data.model.bean.LocalCityBean
import com.peltenia.ptphoto.ui.holder.SelectCityHolder

class SearchCityAdapter(private val context : Context) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    private var cities : ArrayList<LocalCityBean> = ArrayList()
    private var listener : OnCityClickListener? = null

    fun setListener(c : OnCityClickListener){
        listener = c
    }

    /**
     * A null list is ignored, and an empty list clears the display.
     */
    fun setCities(data : List<LocalCityBean>?){
        data?.let {
            cities.clear()
            cities.addAll(data)
            notifyDataSetChanged()
        }
    }

    override fun getItemCount(): Int {
        return cities.size
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        if(cities.size > 0) {
            // This cast is valid because onCreateViewHolder only creates SelectCityHolder.
            val h: SelectCityHolder = holder as SelectCityHolder
            val bean: LocalCityBean = cities[position]
            try {
                h?.getCityNameView()?.apply {
                    // Concatenating with "" always gives a String, and a null cityName shows as
                    // "null".
                    this.setText(bean.cityName+"")
                }
                h?.getItemLayout()?.apply {
                    this.setOnClickListener{
                        // The holder passed back is the one bound now, and RecyclerView may later
                        // rebind it to another row.
                        listener?.onCityClick(position, bean, h)
                    }
                }

            }catch (e : Exception){
                // A failure while binding is printed, and the row keeps whatever was set before
                // it.
                e.printStackTrace()
            }
        }
    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): RecyclerView.ViewHolder {
        var inflate = LayoutInflater.from(context)
        return SelectCityHolder(inflate.inflate(R.layout.item_search_city, parent, false))
    }

    interface OnCityClickListener{
        fun onCityClick(position : Int, bean: LocalCityBean, holder: SelectCityHolder)
    }

}
