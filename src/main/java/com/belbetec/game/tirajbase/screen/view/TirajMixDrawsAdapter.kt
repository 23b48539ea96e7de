/*
 * Lists lottery draws as TirajMixDrawView tiles. updateItems replaces the whole list. A click on a
 * tile reports its LotteryItem through onDrawClicked.
 */
package com.belbetec.game.tirajbase.screen.view

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.belbetec.common.lottery.LotteryItem
import com.belbetec.game.tirajbase.R

class TirajMixDrawsAdapter : RecyclerView.Adapter<TirajMixDrawsAdapter.ViewHolder>() {

    private var items = listOf<LotteryItem>()

    var onDrawClicked: (LotteryItem) -> Unit = {}

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        return ViewHolder(
            LayoutInflater
                .from(parent.context)
                .inflate(
                    R.layout.item_tiraj_mix_draw,
                    parent,
                    false
                )
        )
    }

    /**
     * Reads the item at bindingAdapterPosition rather than the position passed in.
     */
    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        holder.bind(items[holder.bindingAdapterPosition])
    }

    override fun getItemCount(): Int = items.size

    /**
     * Keeps the given list reference without copying it and redraws every row. A later change to
     * that list is not shown until this method is called again.
     */
    fun updateItems(items: List<LotteryItem>) {
        this.items = items

        notifyDataSetChanged()
    }

    /**
     * An inner class so that the click lambda can read the adapter's onDrawClicked. The handler is
     * looked up at click time, so replacing it later also applies to rows that are already bound.
     */
    inner class ViewHolder(view: View) : RecyclerView.ViewHolder(view) {

        private val tirajMixDrawView = itemView.findViewById<TirajMixDrawView>(R.id.viewDraw)

        fun bind(item: LotteryItem) {
            tirajMixDrawView.draw = item
            tirajMixDrawView.onClicked = { onDrawClicked(item) }
        }
    }
}
