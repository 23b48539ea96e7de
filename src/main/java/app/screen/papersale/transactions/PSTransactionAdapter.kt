/*
 * Turns a flat list of PSTransactionItem rows (date headers, transactions, a loading row and an
 * error row) into RecyclerView views. updateItems replaces the whole list and the paging state
 * from a view-model snapshot, then redraws every row. For each row, getItemViewType maps its
 * subclass to a type constant, onCreateViewHolder inflates the matching layout, and
 * onBindViewHolder casts the row back to fill its holder. Callers read isLastPage and isLoading to
 * decide whether to fetch more. Taps on transactions and on the retry button go out through the
 * two callback properties, and myId decides which side of a transfer is shown.
 */
package app.screen.papersale.transactions

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.belbetec.base.util.DATE_FORMATTER
import com.belbetec.base.util.PAPER_SALE_TRANSACTION_DATE_TIME_FORMATTER
import com.belbetec.auth.api.model.TransactionResponse
import com.belbetec.auth.session.Transaction
import com.belbetec.auth.session.getDisplayName
import com.belbetec.common.api.errorMessage
import com.belbetec.auth.api.model.getTotalAmountSignedForPaperSale
import com.belbetec.base.util.toMoneyDecimalFormat
import com.belbetec.playerapp.R
import java.util.Date
import java.util.Locale

/**
 * myId is compared with a transfer's recipient user id; being a var, a new value only affects rows
 * bound afterwards.
 */
class PSTransactionAdapter(
    var myId: Long = 0L
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * Called with the tapped row's transaction; while null, taps do nothing, and placeholder rows
     * never call it.
     */
    var onTransactionSelected: ((Transaction) -> Unit)? = null
    /**
     * Called from the error row's retry button.
     */
    var onTryAgainPressed: (() -> Unit)? = null

    /**
     * Rows in display order, replaced as a whole by updateItems and never edited in place.
     */
    private var items: List<PSTransactionItem> = emptyList()

    /**
     * currentPage and totalPages come from the latest snapshot and are both 0 before the first
     * update.
     */
    private var currentPage = 0
    private var totalPages: Int = 0

    /**
     * Treats pages as zero-based: with totalPages 3, page 2 is the last. Before any update, 0 ==
     * -1 is false.
     */
    fun isLastPage(): Boolean = currentPage == (totalPages - 1)

    /**
     * Looks only at the final row, so an empty list gives false and a Loading row elsewhere is
     * ignored.
     */
    fun isLoading(): Boolean = items.lastOrNull() is PSTransactionItem.Loading

    /**
     * No bounds check: a position outside 0 until itemCount throws IndexOutOfBoundsException.
     */
    fun getItem(position: Int): PSTransactionItem {
        return items[position]
    }

    /**
     * viewType always comes from getItemViewType, so the else branch only fires if a type constant
     * has no layout here.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val viewHolder: RecyclerView.ViewHolder

        when (viewType) {
            TYPE_DATE -> {
                val view = LayoutInflater.from(parent.context)
                    .inflate(R.layout.item_transaction_paper_sale_date, parent, false)
                viewHolder = DateViewHolder(view)
            }
            TYPE_LOADING -> {
                val view = LayoutInflater.from(parent.context)
                    .inflate(R.layout.item_transaction_loading, parent, false)
                viewHolder = ProgressViewHolder(view)
            }
            TYPE_TRANSACTION -> {
                val view = LayoutInflater.from(parent.context)
                    .inflate(R.layout.item_transaction_paper_sale_item, parent, false)
                viewHolder = TransactionViewHolder(view)
            }
            TYPE_ERROR -> {
                val view = LayoutInflater.from(parent.context)
                    .inflate(R.layout.item_transaction_error, parent, false)
                viewHolder = ErrorViewHolder(view)
            }
            else -> throw RuntimeException("Unknown type.")
        }

        return viewHolder
    }

    override fun getItemCount(): Int = items.size

    /**
     * The when covers every subclass of the sealed class, so adding a row kind fails to compile
     * until it gets a type here.
     */
    override fun getItemViewType(position: Int): Int {
        return when (items[position]) {
            is PSTransactionItem.Date -> TYPE_DATE
            is PSTransactionItem.Error -> TYPE_ERROR
            is PSTransactionItem.Loading -> TYPE_LOADING
            is PSTransactionItem.Transaction -> TYPE_TRANSACTION
        }
    }

    /**
     * Each cast relies on the holder type having been chosen from the same position; if items
     * changed without a notify, a cast can throw ClassCastException.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        if (holder is TransactionViewHolder) {
            holder.bind((items[position] as PSTransactionItem.Transaction).transaction)
        } else if (holder is DateViewHolder) {
            holder.bind((items[position] as PSTransactionItem.Date).date)
        } else if (holder is ProgressViewHolder) {
            // nothing to bind
        } else if (holder is ErrorViewHolder) {
            holder.bind((items[position] as PSTransactionItem.Error).error)
        }
    }

    /**
     * notifyDataSetChanged rebinds every visible row without item animations. Paging state is
     * updated before the notify, so isLastPage is current when scrolling triggers.
     */
    fun updateItems(it: PSTransactionsViewModel.Transactions) {
        this.items = it.transactions.toList()
        currentPage = it.currentPage
        totalPages = it.pageTotal
        notifyDataSetChanged()
    }

    /**
     * Inner so that bind can read myId and onTransactionSelected from the adapter.
     */
    inner class TransactionViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {

        private val textViewDescription = itemView.findViewById<TextView>(R.id.textViewDescription)
        /**
         * The amount view's id comes from another module's R class, unlike its neighbours.
         */
        private val textViewAmount = itemView.findViewById<TextView>(com.belbetec.keno.R.id.textViewAmount)
        private val textViewTime = itemView.findViewById<TextView>(R.id.textViewTime)
        private val imageViewLogo = itemView.findViewById<ImageView>(R.id.imageViewLogo)
        private val imageViewLogoCross = itemView.findViewById<ImageView>(R.id.imageViewLogoCross)

        /**
         * A null transaction draws a grey placeholder. Holders are recycled, so both branches must
         * reset every view they touch: backgrounds, cross visibility and compound drawables.
         */
        fun bind(transaction: Transaction?) {
            if (transaction != null) {
                textViewTime.text = PAPER_SALE_TRANSACTION_DATE_TIME_FORMATTER.format(transaction.date)
                // Signed amount text with currency; the CURRENCY_CONVERSION branch overwrites it
                // below.
                textViewAmount.text = transaction.amount.getTotalAmountSignedForPaperSale(transaction.currency)
                // Hidden up front; only the ROLLBACK branch of showDescription makes it visible
                // again.
                imageViewLogoCross.visibility = View.GONE

                // Read after the when to pick the dollar icon, so the compiler requires every
                // branch to assign it.
                val isAmountGreen: Boolean
                when (transaction.type) {
                    // These types get the win icon and green text but, with isAmountGreen false,
                    // the grey dollar icon.
                    Transaction.TransactionType.UNKNOWN, Transaction.TransactionType.CASH_OUT, Transaction.TransactionType.REFUND -> {
                        imageViewLogo.setImageResource(com.belbetec.base.R.drawable.ic_icons_win)
                        isAmountGreen = false
                        textViewAmount.setTextColor(ContextCompat.getColor(itemView.context, com.belbetec.base.R.color.cool_green))
                        textViewDescription.visibility = View.GONE
                    }
                    // Status text shows only when the status is not SUCCESS, so showDescription's
                    // SUCCESS branch is never reached from here.
                    Transaction.TransactionType.BET -> {
                        imageViewLogo.setImageResource(com.belbetec.base.R.drawable.ic_transaction_type_bet)
                        isAmountGreen = true
                        textViewAmount.setTextColor(ContextCompat.getColor(itemView.context, com.belbetec.base.R.color.cool_green))
                        if (transaction.transactionStatus != TransactionResponse.TransactionStatus.SUCCESS) {
                            showDescription(transaction, textViewDescription, imageViewLogoCross)
                        } else {
                            textViewDescription.visibility = View.GONE
                        }
                    }
                    Transaction.TransactionType.POINT_PURCHASE -> {
                        imageViewLogo.setImageResource(com.belbetec.base.R.drawable.ic_transaction_type_purchase)
                        isAmountGreen = true
                        textViewAmount.setTextColor(ContextCompat.getColor(itemView.context, com.belbetec.base.R.color.cool_green))
                        textViewDescription.visibility = View.GONE
                    }
                    // Example: with myId 42 and to.userId 42 the transfer is incoming, showing the
                    // sender's name in green. Otherwise, including a null to, it shows the
                    // recipient's name in grey.
                    Transaction.TransactionType.TRANSFER -> {
                        imageViewLogo.setImageResource(com.belbetec.base.R.drawable.ic_transaction_type_transfer)
                        textViewDescription.visibility = View.VISIBLE
                        if (transaction.to != null && myId == transaction.to!!.userId) {
                            textViewDescription.text = transaction.from.getDisplayName()

                            isAmountGreen = true
                            textViewAmount.setTextColor(ContextCompat.getColor(itemView.context, com.belbetec.base.R.color.cool_green))
                        } else {
                            textViewDescription.text = transaction.to.getDisplayName()

                            isAmountGreen = false
                            textViewAmount.setTextColor(ContextCompat.getColor(itemView.context, com.belbetec.base.R.color.charcoal_grey))
                        }
                    }
                    Transaction.TransactionType.WIN -> {
                        imageViewLogo.setImageResource(com.belbetec.base.R.drawable.ic_icons_win)
                        isAmountGreen = true
                        textViewAmount.setTextColor(ContextCompat.getColor(itemView.context, com.belbetec.base.R.color.cool_green))
                        textViewDescription.visibility = View.GONE
                    }
                    // Withdrawals are always grey; their status text appears only when a payment
                    // gateway is set.
                    Transaction.TransactionType.WITHDRAW -> {
                        imageViewLogo.setImageResource(com.belbetec.base.R.drawable.ic_transaction_type_withdraw)
                        isAmountGreen = false
                        textViewAmount.setTextColor(ContextCompat.getColor(itemView.context, com.belbetec.base.R.color.charcoal_grey))

                        if (transaction.paymentGateway != null) {
                            showDescription(transaction, textViewDescription, imageViewLogoCross)
                        } else {
                            textViewDescription.visibility = View.GONE
                        }
                    }
                    Transaction.TransactionType.ROYALTY -> {
                        imageViewLogo.setImageResource(com.belbetec.base.R.drawable.ic_transaction_type_royalty)
                        isAmountGreen = true
                        textViewAmount.setTextColor(ContextCompat.getColor(itemView.context, com.belbetec.base.R.color.cool_green))
                        textViewDescription.visibility = View.GONE
                    }
                    Transaction.TransactionType.BONUS -> {
                        // Bonus rows reuse the royalty icon.
                        imageViewLogo.setImageResource(com.belbetec.base.R.drawable.ic_transaction_type_royalty)
                        isAmountGreen = true
                        textViewAmount.setTextColor(ContextCompat.getColor(itemView.context, com.belbetec.base.R.color.cool_green))
                        textViewDescription.visibility = View.GONE
                    }
                    Transaction.TransactionType.PROMOTION -> {
                        imageViewLogo.setImageResource(com.belbetec.base.R.drawable.ic_transaction_type_promotional)
                        isAmountGreen = true
                        textViewAmount.setTextColor(ContextCompat.getColor(itemView.context, com.belbetec.base.R.color.cool_green))
                        textViewDescription.visibility = View.GONE
                    }
                    Transaction.TransactionType.CURRENCY_CONVERSION -> {
                        // Replaces the signed amount with the plain regularPoints figure, with no
                        // sign and no currency.
                        textViewAmount.text = transaction.amount.regularPoints.toMoneyDecimalFormat()
                        imageViewLogo.setImageResource(com.belbetec.base.R.drawable.ic_transaction_type_convert_currency)
                        isAmountGreen = true
                        textViewAmount.setTextColor(ContextCompat.getColor(itemView.context, com.belbetec.base.R.color.cool_green))
                        textViewDescription.visibility = View.GONE
                    }
                }

                // Clears placeholder backgrounds that a recycled holder may still carry; 0 removes
                // the background.
                textViewDescription.setBackgroundResource(0)
                textViewAmount.setBackgroundResource(0)
                textViewTime.setBackgroundResource(0)
                // Places the dollar icon at the end of the amount text, green or grey according to
                // isAmountGreen.
                textViewAmount.setCompoundDrawablesWithIntrinsicBounds(0, 0,
                    if (isAmountGreen) com.belbetec.base.R.drawable.ic_dollar_green else com.belbetec.base.R.drawable.ic_dollar_grey, 0)
            } else {
                // PLACEHOLDER
                textViewDescription.text = ""
                textViewAmount.text = ""
                textViewTime.text = ""
                // Resource 0 clears the logo so a recycled icon does not show through.
                imageViewLogo.setImageResource(0)
                imageViewLogoCross.visibility = View.GONE
                textViewDescription.setBackgroundResource(com.belbetec.base.R.drawable.placeholder)
                textViewAmount.setBackgroundResource(com.belbetec.base.R.drawable.placeholder)
                textViewTime.setBackgroundResource(com.belbetec.base.R.drawable.placeholder)
                // Removes the dollar icon and any drawables on the time text.
                textViewAmount.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0)
                textViewTime.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0)
            }

            // Reset on every bind so the listener captures this row's transaction; on a
            // placeholder, taps are ignored.
            itemView.setOnClickListener {
                if (transaction != null) {
                    onTransactionSelected?.invoke(transaction)
                }
            }
        }

        /**
         * Colours and labels the description by status. It takes the holder's own views as
         * arguments.
         */
        private fun showDescription(
            transaction: Transaction,
            textViewDescription: TextView,
            imageViewLogoCross: ImageView
        ) {
            textViewDescription.visibility = View.VISIBLE
            when (transaction.transactionStatus) {
                TransactionResponse.TransactionStatus.SUCCESS -> {
                    textViewDescription.setTextColor(
                        ContextCompat.getColor(
                            textViewDescription.context,
                            com.belbetec.base.R.color.cool_green
                        )
                    )
                    textViewDescription.text = textViewDescription.context.getString(R.string.success)
                }
                TransactionResponse.TransactionStatus.ERROR -> {
                    textViewDescription.setTextColor(ContextCompat.getColor(textViewDescription.context, android.R.color.holo_red_light))
                    // The error label is uppercased using the device's default locale.
                    textViewDescription.text = textViewDescription.context.getString(R.string.error).uppercase(Locale.getDefault())
                }
                TransactionResponse.TransactionStatus.ROLLBACK -> {
                    // The only path that shows the cross over the logo.
                    imageViewLogoCross.visibility = View.VISIBLE
                    textViewDescription.setTextColor(ContextCompat.getColor(textViewDescription.context, com.belbetec.keno.R.color.yellow_orange))
                    textViewDescription.text = textViewDescription.context.getString(R.string.rollback)
                }
                else -> {}
            }
        }
    }

    /**
     * Not inner, since it needs no adapter state. The layout's root view must itself be a
     * TextView, or the cast below throws.
     */
    class DateViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {

        private val textViewDate = itemView as TextView


        fun bind(date: Date) {
            textViewDate.text = DATE_FORMATTER.format(date)
        }
    }

    /**
     * Holds the loading spinner row; it has nothing to bind.
     */
    inner class ProgressViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView)

    inner class ErrorViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {

        private val textViewErrorMessage = itemView.findViewById<TextView>(R.id.textViewErrorMessage)
        private val buttonTryAgain = itemView.findViewById<TextView>(R.id.buttonTryAgain)


        /**
         * The message comes from the throwable's errorMessage extension. The retry listener is set
         * again on each bind and forwards to the adapter's callback.
         */
        fun bind(error: Throwable) {
            textViewErrorMessage.text = error.errorMessage()
            buttonTryAgain.setOnClickListener {
                onTryAgainPressed?.invoke()
            }
        }
    }

    /**
     * The values only need to be distinct: getItemViewType returns them and onCreateViewHolder
     * switches on them.
     */
    companion object {
        private const val TYPE_DATE = 1
        private const val TYPE_TRANSACTION = 2
        private const val TYPE_LOADING = 3
        private const val TYPE_ERROR = 4
    }
}
