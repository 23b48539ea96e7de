/*
 * Binds a list of HorizontalItem to TextView rows and tracks one selection by item id, not by
 * position. Row taps and both selectItem overloads end in selectItem(HorizontalItem). That call
 * records the new id, refreshes the old and new rows, and reports the item and its index through
 * onItemSelected. updateItems replaces the whole list and applies a starting selection only on the
 * first non-empty load.
 */
package com.belbetec.common.view.horizontalselector

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.annotation.LayoutRes
import androidx.recyclerview.widget.RecyclerView

class HorizontalSelectorAdapter(
    @LayoutRes val layout: Int,
    val onItemSelected: (horizontalItem: HorizontalItem, position: Int) -> Unit
) : RecyclerView.Adapter<HorizontalSelectorAdapter.ViewHolder>() {
    private var items: List<HorizontalItem> = emptyList()
    /**
     * Kept as an id, so it survives list replacement; an id absent from the current list leaves no
     * row highlighted.
     */
    var selectedItemId: String? = null
        private set

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        return ViewHolder(
            LayoutInflater.from(parent.context).inflate(layout, parent, false)
        )
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        holder.bind(items[position])
    }

    override fun getItemCount(): Int {
        return items.size
    }

    inner class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        /**
         * The inflated layout's root must itself be a TextView, or this cast throws.
         */
        private val textViewTitle: TextView = itemView as TextView

        fun bind(item: HorizontalItem) {
            textViewTitle.text = item.displayTitle

            itemView.isSelected = selectedItemId == item.itemId

            itemView.setOnClickListener {
                selectItem(item)
            }
        }
    }

    fun updateItems(newItems: List<HorizontalItem>, selectedItemId: String?) {
        val oldItems = this.items
        this.items = newItems

        // Applies the passed selection only when going from an empty list to a non-empty one, so
        // later reloads keep the current selectedItemId; onItemSelected fires here too.
        if (selectedItemId != null && oldItems.isEmpty() && items.isNotEmpty()) {
            selectItem(selectedItemId)
        }

        notifyDataSetChanged()
    }

    fun selectItem(itemId: String?) {
        this.items.firstOrNull {
            it.itemId == itemId
        }?.let { horizontalItem ->
            selectItem(horizontalItem)
        }
    }

    fun selectItem(horizontalItem: HorizontalItem) {
        val position = items.indexOfFirst { it.itemId == selectedItemId }
        val newPosition = items.indexOfFirst { it.itemId == horizontalItem.itemId }

        selectedItemId = horizontalItem.itemId

        if (position >= 0) {
            notifyItemChanged(position)
        }

        if (newPosition >= 0) {
            notifyItemChanged(newPosition)
        }

        onItemSelected(horizontalItem, newPosition)
    }
}
