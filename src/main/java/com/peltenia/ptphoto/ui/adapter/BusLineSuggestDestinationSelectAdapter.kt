/*
 * Lists destination suggestions for the user to pick from. replaceItems swaps the whole list and
 * redraws, and each bound row shows the suggestion's key and address. A tap hands the position,
 * the suggestion info and the holder to the listener set through setOnItemSelectListener.
 */
package com.peltenia.ptphoto.ui.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.baidu.mapapi.search.sug.SuggestionResult
import com.peltenia.ptphoto.data.model.bean.SearchDestinationCityBean
import com.peltenia.ptphoto.databinding.ItemRecycleSearchSelectDestinationBinding

class BusLineSuggestDestinationSelectAdapter(private val context: Context) :
    RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    val items = ArrayList<SearchDestinationCityBean>()

    /**
     * Copies the given elements and redraws every row; an empty list clears the view.
     */
    fun replaceItems(list: List<SearchDestinationCityBean>) {
        items.clear()
        items.addAll(list)
        notifyDataSetChanged()
    }

    /**
     * Null until setOnItemSelectListener is called, so taps before that are ignored.
     */
    private var listener : OnItemSelectListener ?= null

    fun setOnItemSelectListener(listener: OnItemSelectListener) {
        this.listener = listener
    }

    interface OnItemSelectListener {
        /**
         * info is nullable because onBindViewHolder reads it through a safe call on the bean.
         */
        fun onItemSelect(position: Int, info: SuggestionResult.SuggestionInfo?, holder: MyHolder)
    }

    override fun getItemCount(): Int {
        return items.size
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        if(items.size > 0) {
            val holder = holder as MyHolder
            val bean: SearchDestinationCityBean? = items[position]
            val info = bean?.info
            try {
                // The safe calls mean a missing info sets both texts to null instead of throwing.
                holder.binding.tvDirection.text = info?.key
                holder.binding.tvDesc.text = info?.address
                holder.binding.clRoot.setOnClickListener{
                    listener?.onItemSelect(position, info, holder)
                }
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val binding =
            ItemRecycleSearchSelectDestinationBinding.inflate(LayoutInflater.from(context), parent, false)
        return MyHolder(binding)
    }

    inner class MyHolder(val binding : ItemRecycleSearchSelectDestinationBinding) : RecyclerView.ViewHolder(binding.root) {

    }
}
