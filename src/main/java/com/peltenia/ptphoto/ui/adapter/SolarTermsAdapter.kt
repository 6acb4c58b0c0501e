/*
 * Shows a list of SolarTermsBean entries in a RecyclerView. Each row is inflated from
 * item_recycle_solar_terms, and its ViewHolder looks up the image and the two text views once.
 * onBindViewHolder then copies the bean's resId, title and date into those views for the row's
 * position.
 */
package com.peltenia.ptphoto.ui.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.xzy.tqgjz.R
import com.peltenia.ptphoto.data.model.bean.SolarTermsBean

class SolarTermsAdapter(
    private val context: Context,
    private val solarTerms: List<SolarTermsBean>
) : RecyclerView.Adapter<SolarTermsAdapter.ViewHolder>() {
    class ViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        /**
         * These lookups run once per holder, when it is created, so the inflated layout must
         * contain views with the ids iv_image, tv_title and tv_date.
         */
        private val imageView: ImageView = itemView.findViewById(R.id.iv_image)
        private val titleView: TextView = itemView.findViewById(R.id.tv_title)
        private val dateView: TextView = itemView.findViewById(R.id.tv_date)

        fun getImage(): ImageView {
            return imageView
        }

        fun getDate(): TextView {
            return dateView
        }

        fun getTitle(): TextView {
            return titleView
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        // attachToRoot is false because the RecyclerView adds the row itself. Parent is still
        // passed so the row's layout params are resolved against it.
        val itemView = LayoutInflater
            .from(context)
            .inflate(R.layout.item_recycle_solar_terms, parent, false)

        return ViewHolder(itemView)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        // RecyclerView only passes positions from 0 until getItemCount(), so indexing the list
        // directly stays in range.
        val item = solarTerms[position]
        holder.getImage().setImageResource(item.resId)
        holder.getTitle().text = item.title
        holder.getDate().text = item.date
    }

    override fun getItemCount() = solarTerms.size
}
