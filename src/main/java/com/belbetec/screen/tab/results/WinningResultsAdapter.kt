/*
 * Lists the numbers of a single draw: morning and evening results appear in a WinningNumbersView,
 * and separators use a plain layout. The item list is fixed when the adapter is built, so new data
 * needs a new adapter. getItemViewType gives morning and evening items the same type, and the view
 * holder picks the display mode from the item when it binds.
 */
package com.belbetec.screen.tab.results

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.belbetec.screen.R
import com.belbetec.screen.view.WinningNumbersView

/**
 * The default empty list gives zero rows.
 */
class WinningResultsAdapter(private val items: List<WinningNumberItem> = emptyList()) :
    RecyclerView.Adapter<WinningResultsAdapter.ViewHolder>() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        return when (viewType) {
            TYPE_MORNING_NUMBER,
            TYPE_EVENING_NUMBER -> {
                val view = LayoutInflater.from(parent.context).inflate(R.layout.item_winning_number, parent, false)
                WinningNumberViewHolder(view)
            }
            TYPE_SEPARATOR -> {
                val view = LayoutInflater.from(parent.context)
                    .inflate(R.layout.item_winning_number_separator, parent, false)
                SeparatorViewHolder(view)
            }
            else -> throw RuntimeException("Wrong type.")
        }
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        holder.bind(items[position])
    }

    override fun getItemCount(): Int {
        return items.size
    }

    /**
     * TYPE_EVENING_NUMBER is never returned here, so morning and evening rows recycle into each
     * other, and bind must set both the numbers and the display mode every time.
     */
    override fun getItemViewType(position: Int): Int {
        return when (items[position]) {
            is WinningNumberItem.EveningNumber,
            is WinningNumberItem.MorningNumber -> TYPE_MORNING_NUMBER
            WinningNumberItem.Separator -> TYPE_SEPARATOR
        }
    }

    /**
     * This shared base lets onBindViewHolder call bind without checking the holder type.
     */
    abstract class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        abstract fun bind(item: WinningNumberItem)
    }

    inner class WinningNumberViewHolder(itemView: View) : ViewHolder(itemView) {

        /**
         * The item layout's root view must be a WinningNumbersView, or this cast throws.
         */
        private val viewWinningNumber: WinningNumbersView = itemView as WinningNumbersView

        override fun bind(item: WinningNumberItem) {
            val timeName = when (item) {
                is WinningNumberItem.EveningNumber -> {
                    viewWinningNumber.winningNumbers = item.number
                    viewWinningNumber.displayMode = WinningNumbersView.DisplayMode.Evening
                    item.timeName
                }
                is WinningNumberItem.MorningNumber -> {
                    viewWinningNumber.winningNumbers = item.number
                    viewWinningNumber.displayMode = WinningNumbersView.DisplayMode.Morning
                    item.timeName
                }
                // Not reached while view types come from getItemViewType, since separators get a
                // SeparatorViewHolder.
                WinningNumberItem.Separator -> throw RuntimeException("Wrong type.")
            }
            viewWinningNumber.timeName = timeName
        }
    }

    inner class SeparatorViewHolder(itemView: View) : ViewHolder(itemView) {

        /**
         * Separator carries no data, so there is nothing to bind.
         */
        override fun bind(item: WinningNumberItem) {
        }
    }

    companion object {

        private const val TYPE_MORNING_NUMBER = 1
        private const val TYPE_EVENING_NUMBER = 2
        private const val TYPE_SEPARATOR = 3
    }
}
