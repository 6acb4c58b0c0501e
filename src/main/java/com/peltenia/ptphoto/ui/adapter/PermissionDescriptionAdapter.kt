/*
 * Shows one title-and-content row for each integer permission type in a RecyclerView. The adapter
 * inflates item_permission_description for each row, and its inner holder binds a view binding to
 * that view and fills both text fields from the type at that position; only
 * PermissionDescriptionDialog's locate type gets text, and every other type shows empty strings.
 */
package com.peltenia.ptphoto.ui.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.xzy.tqgjz.R
import com.peltenia.ptphoto.StringDecoder
import com.peltenia.ptphoto.databinding.ItemPermissionDescriptionBinding
import com.peltenia.ptphoto.ui.widget.dialog.PermissionDescriptionDialog

/**
 * The list is kept as given, so rows only change after the caller edits it and notifies the
 * adapter.
 */
class PermissionDescriptionAdapter(private val items: ArrayList<Int>) :
    RecyclerView.Adapter<PermissionDescriptionAdapter.PermissionDescriptionHolder>() {

    override fun onBindViewHolder(holder: PermissionDescriptionHolder, position: Int) {
        holder.bindDescription(items[position])
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): PermissionDescriptionHolder {
        // Passing false for attachToRoot lets RecyclerView add the row itself while the parent
        // still supplies its layout params.
        val view = LayoutInflater.from(parent.context).inflate(R.layout.item_permission_description, parent, false)
        return PermissionDescriptionHolder(view)
    }

    override fun getItemCount(): Int = items.size

    inner class PermissionDescriptionHolder(view: View) : RecyclerView.ViewHolder(view) {
        /**
         * The binding is attached to the row that is already inflated, so that layout must contain
         * the title and content views.
         */
        private val binding = ItemPermissionDescriptionBinding.bind(view)

        fun bindDescription(description: Int) {
            // Both texts start empty, so a reused row that gets a non-locate type is blanked
            // rather than keeping its old text.
            var title = ""
            var content = ""
            if (description == PermissionDescriptionDialog.PERMISSION_TYPE_LOCATE) {
                title = StringDecoder.decode("", "")
                content = StringDecoder.decode("", "")
            }
            binding.title.text = title
            binding.content.text = content
        }
    }
}
