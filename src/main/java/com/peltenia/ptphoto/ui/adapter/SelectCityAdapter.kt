/*
 * Shows a plain list of city-name strings to pick from. setCities replaces the list and refreshes
 * all rows. Rows inflate item_select_city into SelectCityHolder, the same holder type that
 * SearchCityAdapter uses. Binding puts the string in the name view and puts a click handler on the
 * row that calls the listener with the position and the string.
 */
package com.peltenia.ptphoto.ui.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.xzy.tqgjz.R
import com.peltenia.ptphoto.ui.holder.SelectCityHolder

class SelectCityAdapter(private val context : Context) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    private var cities : ArrayList<String> = ArrayList()
    private var listener : OnSelectCityClickListener? = null

    fun setListener(c : OnSelectCityClickListener){
        listener = c
    }

    /**
     * A null argument leaves the current cities, and an empty list clears them.
     */
    fun setCities(data : List<String>?){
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
            // The cast is safe here only because onCreateViewHolder returns this holder type.
            val h: SelectCityHolder = holder as SelectCityHolder
            val bean: String = cities[position]
            try {
                h?.getCityNameView()?.apply {
                    // The string here is non-null, so appending "" leaves its text unchanged.
                    this.setText(bean+"")
                }
                h?.getItemLayout()?.apply {
                    this.setOnClickListener{
                        // If no listener was set the tap does nothing. Otherwise it receives the
                        // bound position and city string.
                        listener?.onCityClick(position, bean, h)
                    }
                }

            }catch (e : Exception){
                // Exceptions are printed and swallowed, so a binding failure only affects this
                // row.
                e.printStackTrace()
            }
        }
    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): RecyclerView.ViewHolder {
        var inflate = LayoutInflater.from(context)
        return SelectCityHolder(inflate.inflate(R.layout.item_select_city, parent, false))
    }

    interface OnSelectCityClickListener{
        fun onCityClick(position : Int, bean: String, holder: SelectCityHolder)
    }

}
