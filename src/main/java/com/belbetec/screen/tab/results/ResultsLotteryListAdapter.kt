/*
 * Shows lotteries as single-text rows and tracks the selected one by id, not by position. Lists
 * arrive through updateLotteries, which picks the first lottery the first time a non-empty list
 * comes in. A row click goes through selectLottery, which redraws the old and new rows and reports
 * the choice through onLotterySelected.
 */
package com.belbetec.screen.tab.results

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.belbetec.screen.R

class ResultsLotteryListAdapter(
    val onLotterySelected: (ResultsLottery, position: Int) -> Unit
) : RecyclerView.Adapter<ResultsLotteryListAdapter.ViewHolder>() {

    private var lotteries: List<ResultsLottery> = listOf()
    /**
     * -1 means nothing is chosen yet; it is not reset when the list is replaced, so a kept id
     * stays selected.
     */
    private var selectedLotteryId: Long = -1

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val view = LayoutInflater.from(parent.context)
            .inflate(R.layout.item_results_lottery, parent, false)
        return ViewHolder(view)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        holder.bind(lotteries[position])
    }

    override fun getItemCount(): Int {
        return lotteries.size
    }

    fun updateLotteries(newLotteries: List<ResultsLottery>) {
        this.lotteries = newLotteries
        // Runs only while nothing is chosen, so later refreshes keep the current selection instead
        // of jumping back to the first row.
        if (selectedLotteryId < 0 && newLotteries.isNotEmpty()) {
            selectedLotteryId = lotteries.first().id
            onLotterySelected(lotteries.first(), 0)
        }
        notifyDataSetChanged()
    }

    fun selectLottery(lottery: ResultsLottery) {
        // Both indexes are -1 when the id is absent from the current list, and that row is then
        // not redrawn.
        val oldSelection = lotteries.indexOfFirst { it.id == selectedLotteryId }
        val newSelection = lotteries.indexOfFirst { it.id == lottery.id }
        selectedLotteryId = lottery.id
        if (oldSelection >= 0) {
            notifyItemChanged(oldSelection)
        }
        if (newSelection >= 0) {
            notifyItemChanged(newSelection)
        }
        // The callback still fires when the lottery is not in the list, with position -1.
        onLotterySelected(lottery, newSelection)
    }

    inner class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {

        /**
         * The item layout's root view must be a TextView, or this cast throws.
         */
        private val textViewTitle: TextView = itemView as TextView

        fun bind(item: ResultsLottery) {
            textViewTitle.text = item.name
            itemView.isSelected = selectedLotteryId == item.id
            itemView.setOnClickListener {
                selectLottery(item)
            }
        }
    }
}
