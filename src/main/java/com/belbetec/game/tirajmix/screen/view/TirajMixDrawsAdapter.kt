/*
 * Feeds a list of lottery draws into a RecyclerView with one TirajMixDrawView per row. A click on
 * a row passes that row's item to onDrawClicked. updateItems replaces the list and redraws every
 * row.
 */
package com.belbetec.game.tirajmix.screen.view

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.belbetec.common.lottery.LotteryItem
import com.belbetec.game.tirajmix.R

class TirajMixDrawsAdapter : RecyclerView.Adapter<TirajMixDrawsAdapter.ViewHolder>() {

    private var items = listOf<LotteryItem>()

    /**
     * This is read at click time, so it can be set after the rows are bound.
     */
    var onDrawClicked: (LotteryItem) -> Unit = { }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val view: View = LayoutInflater.from(parent.context).inflate(R.layout.item_tiraj_mix_draw, parent, false)
        return ViewHolder(view)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        holder.bind(items[holder.bindingAdapterPosition])
    }

    override fun getItemCount(): Int = items.size

    fun updateItems(newItems: List<LotteryItem>) {
        // The given list is kept as it is, and notifyDataSetChanged rebinds every row without item
        // animations.
        items = newItems
        notifyDataSetChanged()
    }

    inner class ViewHolder(view: View) : RecyclerView.ViewHolder(view) {

        private val tirajMixDrawView: TirajMixDrawView = itemView.findViewById(R.id.viewDraw)

        fun bind(item: LotteryItem) {
            tirajMixDrawView.draw = item
            // The lambda captures this item, and each bind replaces it, so a recycled row reports
            // the item it currently shows.
            tirajMixDrawView.onClicked = {
                onDrawClicked.invoke(item)
            }
        }
    }
}
