/*
 * Shows keno payout rows in a RecyclerView, one per MultiplierItem, inflating item_keno_multiplier
 * for each. The fragment replaces the whole list through updateItems. Each bind writes the match
 * ratio, the formatted payout and a background picked from the row's adapter position.
 */
package com.belbetec.keno.help

import android.view.LayoutInflater
import android.view.ViewGroup
import android.view.View
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.belbetec.base.toMoneyFormat
import com.belbetec.keno.R

class MultipliersAdapter : RecyclerView.Adapter<MultipliersAdapter.ViewHolder>() {

    private var items: List<MultiplierItem> = emptyList()

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder =
        ViewHolder(
            LayoutInflater.from(parent.context).inflate(
                R.layout.item_keno_multiplier,
                parent,
                false
            )
        )

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        holder.bind(items[position], position.isEven())
    }

    override fun getItemCount(): Int = items.size

    fun updateItems(newItems: List<MultiplierItem>) {
        // Keeps the caller's list reference and redraws every row, since no diffing is done.
        items = newItems
        @Suppress("NotifyDataSetChanged")
        notifyDataSetChanged()
    }

    // Rows with an even position get the highlighted background
    private fun Int.isEven(): Boolean = this.mod(2) == 0

    inner class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {

        private val textViewNumber: TextView = itemView.findViewById(R.id.textViewNumber)
        private val textViewJackpot: TextView = itemView.findViewById(R.id.textViewJackpot)

        fun bind(item: MultiplierItem, isEven: Boolean) {
            // Shows e.g. 2/5 for two matches out of five balls.
            textViewNumber.text = "${item.numberOfMatches}/${item.numberOfBalls}"
            textViewJackpot.text = item.jackpot.toMoneyFormat() + " Gdes"

            // The transparent branch is set explicitly so that a recycled holder last bound at an
            // even position loses its highlight; e.g. position 4 is highlighted, position 3 is
            // not.
            itemView.setBackgroundColor(
                ContextCompat.getColor(
                    itemView.context,
                    if (isEven) R.color.keno_multiplier_even else android.R.color.transparent
                )
            )
        }
    }
}
