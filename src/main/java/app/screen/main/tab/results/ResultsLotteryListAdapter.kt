/*
 * Shows lottery names as a single-select list and reports each selection through
 * onLotterySelected. Selection is tracked by id rather than position, so it can survive a list
 * replacement. updateLotteries reselects and reports on each non-empty list. A tap goes through
 * ViewHolder.bind to selectLottery, which redraws only the old and new rows.
 */
package app.screen.main.tab.results

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.belbetec.playerapp.R

class ResultsLotteryListAdapter(
        val onLotterySelected: (ResultsLottery, Int) -> Unit)
    : RecyclerView.Adapter<ResultsLotteryListAdapter.ViewHolder>() {

    private var lotteries = emptyList<ResultsLottery>()
    /**
     * Starts at -1, so the first non-empty list falls back to index 0.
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

    override fun getItemCount() = lotteries.size

    fun updateLotteries(newLotteries: List<ResultsLottery>) {
        lotteries = newLotteries
        // Re-selects the current lottery on every list, or the first item if it is gone.
        if (newLotteries.isNotEmpty()) {
            // On first load the id is -1, so indexOfFirst gives -1, which is coerced to 0, and the
            // first lottery is chosen and reported.
            val index = lotteries.indexOfFirst { it.id == selectedLotteryId }.coerceAtLeast(0)
            selectedLotteryId = lotteries[index].id
            onLotterySelected.invoke(lotteries[index], index)
        }
        notifyDataSetChanged()
    }

    fun selectLottery(lottery: ResultsLottery) {
        val old = lotteries.indexOfFirst { it.id == selectedLotteryId }
        val new = lotteries.indexOfFirst { it.id == lottery.id }
        selectedLotteryId = lottery.id
        if (old >= 0) notifyItemChanged(old)
        if (new >= 0) notifyItemChanged(new)
        // The index is -1 when the lottery is not in the current list.
        onLotterySelected.invoke(lottery, new)
    }

    inner class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {

        /**
         * The item layout's root view must be a TextView, or this cast throws.
         */
        private val textViewTitle: TextView = itemView as TextView

        fun bind(item: ResultsLottery) {
            textViewTitle.text = item.name
            itemView.isSelected = selectedLotteryId == item.id
            // The listener is set again on each bind, since holders are reused for other items.
            itemView.setOnClickListener { selectLottery(item) }
        }
    }
}
