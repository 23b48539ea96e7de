/*
 * Shows a list of draws as small tiles. updateItems swaps in the whole list, and each holder maps
 * one AcceptedDraw onto a SmallDrawView.
 */
package com.belbetec.playerapp.base.view

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.belbetec.playerapp.base.R

class SmallDrawsAdapter : RecyclerView.Adapter<SmallDrawsAdapter.ViewHolder>() {

    fun updateItems(newItems: List<AcceptedDraw>) {
        // Every visible item is rebound after a swap, since no per-item change is reported.
        items = newItems
        notifyDataSetChanged()
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder =
        ViewHolder(LayoutInflater.from(parent.context).inflate(R.layout.item_small_draw, parent, false))


    override fun onBindViewHolder(holder: ViewHolder, position: Int) =
        holder.bind(items[holder.bindingAdapterPosition])


    override fun getItemCount(): Int = items.size

    private var items: List<AcceptedDraw> = emptyList()

    inner class ViewHolder(view: View) : RecyclerView.ViewHolder(view) {

        private val drawView = itemView.findViewById<SmallDrawView>(R.id.viewDraw)

        fun bind(item: AcceptedDraw) {
            drawView.draw = item.draw
            // Acceptance drives both the checked state and the background: accepted draws get the
            // selected background, all others the rejected one.
            drawView.checked = item.accepted
            drawView.backgroundRes =
                if (item.accepted) com.belbetec.common.R.drawable.lottery_selected_background
                else com.belbetec.common.R.drawable.lottery_rejected_background
        }
    }
}
