/*
 * Shows a paged list of winning-number draws, where each row is a draw, a loading indicator or an
 * error with a retry button, chosen by the WinningNumbersItem subtype. A page object from
 * TabResultsViewModel replaces the whole list in updateItems and records its page index and total,
 * which isLastPage compares. The isLoading flag is set from outside and makes updateItems ignore
 * pages, and onTryAgainPressed is what error rows call on retry. Draw rows nest a
 * WinningResultsAdapter for their individual numbers.
 */
package com.belbetec.screen.tab.results

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.belbetec.common.api.errorMessage
import com.belbetec.common.util.WINNING_NUMBERS_FORMATTER
import com.belbetec.playerapp.mybets.R
import java.time.ZoneId
import java.util.Date

class WinningNumbersAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    private var items: List<WinningNumbersItem> = listOf()
    private var currentPage = 0
    /**
     * Starts at Integer.MAX_VALUE so isLastPage stays false until the first page arrives.
     */
    private var totalPages = Integer.MAX_VALUE
    var onTryAgainPressed: (() -> Unit)? = null
    var isLoading = false

    /**
     * currentPage counts from zero here: with pageTotal 3, page 2 is the last.
     */
    val isLastPage: Boolean
        get() = currentPage == totalPages - 1

    fun getItem(position: Int): WinningNumbersItem {
        return items[position]
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return when (viewType) {
            TYPE_WINNING_NUMBERS -> {
                val view = LayoutInflater.from(parent.context)
                    .inflate(com.belbetec.screen.R.layout.item_winning_numbers, parent, false)
                CheckoutViewHolder(view)
            }
            TYPE_LOADING -> {
                val view = LayoutInflater.from(parent.context).inflate(R.layout.item_transaction_loading, parent, false)
                ProgressViewHolder(view)
            }
            TYPE_ERROR -> {
                val view = LayoutInflater.from(parent.context).inflate(R.layout.item_transaction_error, parent, false)
                ErrorViewHolder(view)
            }
            else -> throw RuntimeException("Unknown type.")
        }
    }

    override fun getItemCount(): Int {
        return items.size
    }

    override fun getItemViewType(position: Int): Int {
        // The when has no else, so it must cover every WinningNumbersItem subtype and return a
        // type that onCreateViewHolder knows.
        return when (items[position]) {
            is WinningNumbersItem.WinningNumbers -> TYPE_WINNING_NUMBERS
            is WinningNumbersItem.Loading -> TYPE_LOADING
            is WinningNumbersItem.Error -> TYPE_ERROR
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        if (holder is CheckoutViewHolder) {
            holder.bind(items[position] as WinningNumbersItem.WinningNumbers)
        } else if (holder is ProgressViewHolder) {
            // Loading row has nothing to bind
        } else if (holder is ErrorViewHolder) {
            holder.bind((items[position] as WinningNumbersItem.Error).error)
        }
    }

    /**
     * Callers on different threads apply pages one at a time, but notifyDataSetChanged must still
     * be called on the main thread.
     */
    @Synchronized
    fun updateItems(page: TabResultsViewModel.WinningNumbers2) {
        // A page that arrives while isLoading is true is dropped, not queued.
        if (isLoading) {
            return
        }

        // The list is replaced whole, so the page must already hold every row to show, including
        // earlier draws and any loading or error row.
        items = page.numbers
        currentPage = page.currentPage
        totalPages = page.pageTotal
        notifyDataSetChanged()
    }

    inner class CheckoutViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {

        private val textViewDate: TextView = itemView.findViewById(com.belbetec.screen.R.id.textViewDate)
        private val rvNumbers: RecyclerView = itemView.findViewById(com.belbetec.screen.R.id.rvNumbers)

        fun bind(value: WinningNumbersItem.WinningNumbers) {
            // The draw date is taken at midnight in the device's time zone and turned into a Date
            // for the shared formatter.
            textViewDate.text = WINNING_NUMBERS_FORMATTER.format(
                Date.from(value.date.atStartOfDay().atZone(ZoneId.systemDefault()).toInstant())
            )

            val context = itemView.context
            // Both scroll directions are turned off, so the nested list never scrolls on its own
            // and gestures go to the outer list.
            rvNumbers.layoutManager = object : LinearLayoutManager(context, RecyclerView.VERTICAL, false) {
                override fun canScrollVertically() = false
                override fun canScrollHorizontally() = false
            }
            // A new adapter is built on every bind, so a recycled row never keeps the previous
            // draw's numbers.
            rvNumbers.adapter = WinningResultsAdapter(value.numbers)
        }
    }

    inner class ProgressViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView)

    inner class ErrorViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {

        private val textViewErrorMessage: TextView = itemView.findViewById(R.id.textViewErrorMessage)
        private val buttonTryAgain: TextView = itemView.findViewById(com.belbetec.screen.R.id.buttonTryAgain)

        fun bind(error: Throwable) {
            textViewErrorMessage.text = error.errorMessage()

            buttonTryAgain.setOnClickListener {
                // The callback is read at click time, so one assigned after binding is still used.
                onTryAgainPressed?.invoke()
            }
        }
    }

    companion object {
        private const val TYPE_WINNING_NUMBERS = 1
        private const val TYPE_LOADING = 2
        private const val TYPE_ERROR = 3
    }
}
