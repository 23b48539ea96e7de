/*
 * Shows roulette statistics items in a RecyclerView as TextViews colored by number. Assigning
 * numbers refreshes everything. Each item's viewType picks the holder that onCreateViewHolder
 * inflates, and bind fills it. Number holders look up colors through the adapter's rouletteType,
 * so set it before numbers.
 */
package com.belbetec.game.roulette

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.belbetec.game.roulette.game.RouletteType
import kotlin.properties.Delegates

/**
 * Must equal the viewType that RouletteStatsItem.Number passes (1), or onCreateViewHolder throws.
 */
private const val VIEW_TYPE_NUMBER = 1

class RouletteStatsAdapter : RecyclerView.Adapter<RouletteStatsAdapter.ViewHolder>() {

    abstract class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        abstract fun bind(item: RouletteStatsItem)
    }

    inner class NumberViewHolder(itemView: View) : ViewHolder(itemView) {

        /**
         * The inflated layout's root must be a TextView, or this cast throws.
         */
        private val textViewNumber: TextView = itemView as TextView

        override fun bind(item: RouletteStatsItem) {
            // Items that are not Number leave the recycled view's earlier text and color
            // unchanged.
            val typedItem = item as? RouletteStatsItem.Number ?: return
            val rouletteNumber = typedItem.number
            val color = rouletteType.numbersMeta.color(rouletteNumber)
            textViewNumber.text = rouletteNumber.number
            textViewNumber.setBackgroundColor(
                ContextCompat.getColor(textViewNumber.context, color.color)
            )
        }
    }

    /**
     * Changing this alone does not redraw anything; colors update only on the next bind.
     */
    var rouletteType: RouletteType = RouletteType.Regular

    /**
     * Every assignment triggers a full rebind, even one that passes the same list.
     */
    var numbers: List<RouletteStatsItem> by Delegates.observable(emptyList()) { _, _, _ ->
        notifyDataSetChanged()
    }

    override fun getItemViewType(position: Int): Int {
        return numbers[position].viewType
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val viewHolder: ViewHolder
        when (viewType) {
            VIEW_TYPE_NUMBER -> {
                val view = LayoutInflater.from(parent.context)
                    .inflate(R.layout.item_roulette_stats_number, parent, false)
                viewHolder = NumberViewHolder(view)
            }
            else -> throw RuntimeException("Incorrect item type.")
        }
        return viewHolder
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        holder.bind(numbers[position])
    }

    override fun getItemCount(): Int {
        return numbers.size
    }
}
