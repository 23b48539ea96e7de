/*
 * Lists KeyValue entries as vertical rows, with the value as the title and an optional prefix, and
 * highlights the row whose key equals selectedKey. The selection is fixed when the adapter is
 * built. A tap only passes the item to onClickListener and does not move the highlight.
 */
package com.belbetec.common.view.keyvalueselector

import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.core.content.ContextCompat
import androidx.core.view.isVisible
import androidx.recyclerview.widget.RecyclerView

import com.belbetec.common.R
import com.belbetec.design.component.keyvaluepicker.KeyValue

class KeyValueAdapter(
    private val list: List<KeyValue>,
    val selectedKey: String?,
    private val onClickListener: (item: KeyValue) -> Unit
) : RecyclerView.Adapter<KeyValueAdapter.ViewHolder>() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        // Resolves the theme's selectable background once per holder, so unselected rows get it
        // back after a recycled view carried the highlight color.
        val tv = TypedValue()
        parent.context.theme.resolveAttribute(android.R.attr.selectableItemBackground, tv, true)

        return ViewHolder(
            LayoutInflater.from(parent.context)
                .inflate(R.layout.item_key_value, parent, false), tv.resourceId
        )
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        holder.bind(list[position])
    }

    override fun getItemCount(): Int {
        return list.size
    }

    inner class ViewHolder(itemView: View, private val normalBackground: Int) : RecyclerView.ViewHolder(itemView) {
        private val textViewTitle: TextView = itemView.findViewById(R.id.textViewTitle)
        private val textViewPrefix: TextView = itemView.findViewById(R.id.textViewPrefix)

        fun bind(item: KeyValue) {
            textViewTitle.text = item.value

            // Hides the prefix view when there is no prefix, so a recycled row never shows a stale
            // one.
            if (item.prefix != null) {
                textViewPrefix.text = item.prefix
                textViewPrefix.isVisible = true
            } else {
                textViewPrefix.isVisible = false
            }

            // Both branches set the background on every bind, because recycled views keep whatever
            // background was set last.
            if (selectedKey == item.key) {
                itemView.setBackgroundColor(ContextCompat.getColor(itemView.context, R.color.very_light_pink_30))
            } else {
                itemView.setBackgroundResource(normalBackground)
            }

            itemView.setOnClickListener {
                onClickListener(item)
            }
        }
    }
}
