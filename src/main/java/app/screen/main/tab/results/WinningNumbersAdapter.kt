/*
 * Shows paged winning-number results as one flat list of dated rows, a loading row or an error row
 * with a retry button, chosen per position by the subclass of WinningNumbersItem. updateItems
 * swaps in a whole page snapshot and redraws everything, but it does nothing while the caller
 * holds isLoading true. Each dated row builds a nested WinningResultsAdapter for its numbers.
 */
package app.screen.main.tab.results

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.belbetec.base.util.WINNING_NUMBERS_FORMATTER
import com.belbetec.common.api.errorMessage
import com.belbetec.playerapp.R
import java.time.ZoneId
import java.util.Date

class WinningNumbersAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    private var items: List<WinningNumbersItem> = emptyList()

    private var currentPage: Int = 0
    /**
     * Set by the caller; while it is true, updateItems ignores incoming pages.
     */
    var isLoading = false
    /**
     * True when currentPage equals totalPages minus one, e.g. pageTotal 3 and currentPage 2; it
     * stays false before the first update because totalPages starts at Int.MAX_VALUE.
     */
    val isLastPage: Boolean
        get() = currentPage == totalPages - 1
    private var totalPages = Int.MAX_VALUE
    /**
     * Called when an error row's retry button is clicked; it is read at click time, so it can be
     * set after rows are bound.
     */
    var onTryAgainPressed: (() -> Unit)?= null

    fun getItem(position: Int) = items[position]

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder = when (viewType) {
        TYPE_WINNING_NUMBERS -> CheckoutViewHolder(
            LayoutInflater.from(parent.context).inflate(R.layout.item_winning_numbers, parent, false)
        )
        TYPE_LOADING -> ProgressViewHolder(
            LayoutInflater.from(parent.context).inflate(R.layout.item_transaction_loading, parent, false)
        )
        TYPE_ERROR -> ErrorViewHolder(
            LayoutInflater.from(parent.context).inflate(R.layout.item_transaction_error, parent, false)
        )
        else -> throw RuntimeException("Unknown type.")
    }

    override fun getItemCount(): Int = items.size

    /**
     * Maps each item subclass to a view type; onCreateViewHolder and the casts in onBindViewHolder
     * rely on this mapping staying in step.
     */
    override fun getItemViewType(position: Int): Int {
        return when(items[position]) {
            is WinningNumbersItem.WinningNumbers -> TYPE_WINNING_NUMBERS
            is WinningNumbersItem.Loading -> TYPE_LOADING
            is WinningNumbersItem.Error -> TYPE_ERROR
        }
    }

    /**
     * The holder type implies the item type, so the casts hold as long as getItemViewType and
     * onCreateViewHolder agree.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        when (holder) {
            is CheckoutViewHolder -> holder.bind(items[position] as WinningNumbersItem.WinningNumbers)
            is ProgressViewHolder -> {}
            is ErrorViewHolder -> holder.bind((items[position] as WinningNumbersItem.Error).error)
        }
    }

    /**
     * Synchronized on the adapter. It replaces the list rather than appending to it, so each page
     * must carry every row to show.
     */
    @Synchronized
    fun updateItems(page: TabResultsViewModel.WinningNumbers2) {
        if(isLoading)
            return

        items = page.numbers
        currentPage = page.currentPage
        totalPages = page.pageTotal
        // Full refresh, because no difference between the old and new lists is computed.
        notifyDataSetChanged()
    }

    inner class ProgressViewHolder(itemView: View): RecyclerView.ViewHolder(itemView)

    inner class ErrorViewHolder(itemView: View): RecyclerView.ViewHolder(itemView) {
        private val textViewErrorMessage: TextView = itemView.findViewById(R.id.textViewErrorMessage)
        private val buttonTryAgain: TextView = itemView.findViewById(R.id.buttonTryAgain)

        fun bind(error: Throwable) {
            textViewErrorMessage.text = error.errorMessage()

            buttonTryAgain.setOnClickListener {
                onTryAgainPressed?.invoke()
            }
        }
    }

    inner class CheckoutViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        private val textViewDate: TextView = itemView.findViewById(R.id.textViewDate)
        private val rvNumbers: RecyclerView = itemView.findViewById(R.id.rvNumbers)

        fun bind(value: WinningNumbersItem.WinningNumbers) {
            // The LocalDate is taken at midnight in the device's default time zone and converted
            // to a Date for the shared formatter.
            textViewDate.text = WINNING_NUMBERS_FORMATTER.format(Date.from(value.date.atStartOfDay().atZone(ZoneId.systemDefault()).toInstant()))

            // The nested list never scrolls on its own; the outer list does the scrolling.
            rvNumbers.layoutManager = object : LinearLayoutManager(itemView.context, RecyclerView.VERTICAL, false) {
                override fun canScrollVertically() = false
                override fun canScrollHorizontally() = false
            }

            // A new adapter is created on every bind, so a recycled row shows only the numbers of
            // the date just bound.
            rvNumbers.adapter = WinningResultsAdapter(value.numbers)
        }
    }

    companion object {
        private const val TYPE_WINNING_NUMBERS = 1
        private const val TYPE_LOADING = 2
        private const val TYPE_ERROR = 3
    }
}
