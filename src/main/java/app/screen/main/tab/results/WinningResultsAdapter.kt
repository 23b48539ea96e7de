/*
 * Lists one date's winning numbers inside a results row, drawing morning and evening numbers with
 * a shared custom view and separators with a plain layout. getItemViewType picks the type,
 * onCreateViewHolder inflates by it, and each holder's bind handles only the items its type can
 * receive. The list is fixed at construction, and the adapter has no method to update it.
 */
package app.screen.main.tab.results

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.view.WinningNumbersView
import com.belbetec.playerapp.R

class WinningResultsAdapter(
    private val items: List<WinningNumberItem> = emptyList()
) : RecyclerView.Adapter<WinningResultsAdapter.ViewHolder>() {

    /**
     * Morning and evening numbers share one layout; the display mode set in bind tells them apart.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder = when (viewType) {
        TYPE_MORNING_NUMBER,
        TYPE_EVENING_NUMBER -> {
            val view = LayoutInflater.from(parent.context)
                .inflate(R.layout.item_winning_number, parent, false)
            WinningNumberViewHolder(view)
        }
        TYPE_SEPARATOR -> {
            val view = LayoutInflater.from(parent.context)
                .inflate(R.layout.item_winning_number_separator, parent, false)
            SeparatorViewHolder(view)
        }
        else -> throw RuntimeException("Wrong type.")
    }

    /**
     * Goes through the abstract bind, so no cast is needed here.
     */
    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val item = items[position]
        holder.bind(item)
    }

    override fun getItemCount(): Int {
        return items.size
    }

    override fun getItemViewType(position: Int): Int {
        val item = items[position]
        return when(item) {
            // Morning and evening numbers share one view type.
            is WinningNumberItem.MorningNumber,
            is WinningNumberItem.EveningNumber -> TYPE_MORNING_NUMBER
            WinningNumberItem.Separator -> TYPE_SEPARATOR
        }
    }

    /**
     * Common base so that onBindViewHolder can bind any holder without knowing its subclass.
     */
    abstract class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        abstract fun bind(item: WinningNumberItem)
    }

    inner class SeparatorViewHolder(itemView: View) : ViewHolder(itemView) {
        /**
         * Separators carry no data; the inflated layout is all they show.
         */
        override fun bind(item: WinningNumberItem) {
        }
    }

    inner class WinningNumberViewHolder(itemView: View) : ViewHolder(itemView) {
        /**
         * The root of item_winning_number must be a WinningNumbersView, or this cast throws
         * ClassCastException.
         */
        private val viewWinningNumber = itemView as WinningNumbersView

        override fun bind(item: WinningNumberItem) {
            when(item) {
                is WinningNumberItem.MorningNumber -> {
                    viewWinningNumber.setWinningNumbers(item.number)
                    viewWinningNumber.setDisplayMode(WinningNumbersView.DisplayMode.Morning)
                    viewWinningNumber.setTimeName(item.timeName)
                }
                is WinningNumberItem.EveningNumber -> {
                    viewWinningNumber.setWinningNumbers(item.number)
                    viewWinningNumber.setDisplayMode(WinningNumbersView.DisplayMode.Evening)
                    viewWinningNumber.setTimeName(item.timeName)
                }
                // Not reached in normal flow, because separators get a SeparatorViewHolder by view
                // type.
                WinningNumberItem.Separator -> throw RuntimeException("Wrong type.")
            }
        }
    }

    companion object {
        private const val TYPE_MORNING_NUMBER = 1
        private const val TYPE_EVENING_NUMBER = 2
        private const val TYPE_SEPARATOR = 3
    }
}
