/*
 * Shows a list of Category items as checkable tiles in a RecyclerView and keeps at most one of
 * them selected. onCreateViewHolder inflates a tile and onBindViewHolder fills it. The bind step
 * also sets a click handler that informs the listener and then moves the selection. The selection
 * lives in each Category's selectedStore flag, so it is shared with whoever holds those objects.
 * setModel swaps in new data, and getSelection reads back the selected item's name.
 */
package com.belbetec.screen.withdrawal

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView

import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView

import com.belbetec.common.lottery.CheckableFrameLayout
import com.belbetec.playerapp.base.util.ItemClickListener
import com.belbetec.screen.R

class BrowseCategoriesAdapter(
    private var itemList: List<Category>,
    var listener: ItemClickListener<Category>
) :
    RecyclerView.Adapter<BrowseCategoriesAdapter.PlaceViewHolder>() {

    class PlaceViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {

        private val mCategoryImage: ImageView = itemView.findViewById(R.id.mCategoryImage)
        private val mCategoryName: TextView = itemView.findViewById(R.id.mCategoryName)
        private val mMain: CheckableFrameLayout = itemView.findViewById(R.id.mMain)

        fun bind(item: Category) {
            // imageUrl holds a drawable resource id, not a URL. A null id clears the image, so a
            // recycled view never shows the previous item's picture.
            mCategoryImage.setImageDrawable(
                item.imageUrl?.let { ContextCompat.getDrawable(itemView.context, it) }
            )
            mCategoryName.text = item.title
            // The checked state and the background are both set in each branch, so a recycled tile
            // always matches its current item.
            if (item.selectedStore) {
                mMain.isChecked = true
                mMain.setBackground(
                    ContextCompat.getDrawable(
                        itemView.context,
                        com.belbetec.playerapp.base.R.drawable.grid_view_blue_background
                    )
                )
            } else {
                mMain.isChecked = false
                mMain.setBackground(
                    ContextCompat.getDrawable(
                        itemView.context,
                        com.belbetec.playerapp.base.R.drawable.grid_view_grey_background
                    )
                )
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): PlaceViewHolder {
        val view = LayoutInflater.from(parent.context)
            .inflate(R.layout.browse_categories_item, parent, false)
        return PlaceViewHolder(view)
    }

    override fun onBindViewHolder(holder: PlaceViewHolder, position: Int) {
        // The listener is called before setSelection, so it sees the flags as they were before
        // this click.
        holder.itemView.setOnClickListener {
            listener.onItemClicked(itemList[position])
            setSelection(position)
        }
        holder.bind(itemList[position])
    }

    override fun getItemCount(): Int {
        return itemList.size
    }

    fun getItem(position: Int): Category {
        return itemList[position]
    }

    fun setModel(itemList: List<Category>?) {
        // A null list becomes an empty one. The list itself is copied, but the Category objects
        // are shared, so flags changed here are visible to the caller.
        this.itemList = (itemList?.toMutableList() ?: mutableListOf())
        notifyDataSetChanged()
    }

    private fun setSelection(position: Int) {
        // Every flag is cleared before one is set, which keeps at most one item selected. A full
        // refresh then redraws both the old and the new tile.
        itemList.forEach {
            it.selectedStore = false
        }
        getItem(position).selectedStore = true
        notifyDataSetChanged()
    }

    /**
     * Returns the name of the first flagged item, or "" when none is flagged. A flagged item with
     * a null name gives the text "null".
     */
    fun getSelection(): String {
        itemList.forEach {
            if (it.selectedStore) {
                return it.name.toString()
            }
        }
        return ""
    }
}
