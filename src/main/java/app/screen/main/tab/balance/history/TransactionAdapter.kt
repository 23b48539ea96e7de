/*
 * Shows a player's paged transaction history in a RecyclerView, mixing date headers, transaction
 * rows, a trailing loading row and an error row with a retry button. updateItems replaces the
 * whole list along with the page counters, and getItemViewType maps each item kind to one view
 * type, so onCreateViewHolder and onBindViewHolder always pair a holder with an item of the
 * matching kind. Transaction rows pick icon, colors and description from the transaction type,
 * comparing transfer receivers with myId. Row clicks and retry taps go out through the
 * onTransactionSelected and onTryAgainPressed callbacks, which are read when tapped rather than
 * when bound.
 */
package app.screen.main.tab.balance.history

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.belbetec.base.util.DATE_FORMATTER
import com.belbetec.auth.api.model.TransactionResponse
import com.belbetec.auth.session.Transaction
import com.belbetec.game.roulette.model.displayName
import com.belbetec.common.api.errorMessage
import com.belbetec.auth.api.model.getTotalAmount
import com.belbetec.auth.api.model.getTotalAmountSigned
import com.belbetec.base.util.toMoneyDecimalFormat
import com.belbetec.playerapp.R
import java.util.Date
import java.util.Locale

class TransactionAdapter(
    var myId: Long = 0
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * View type codes returned by getItemViewType and switched on in onCreateViewHolder; each item
     * kind has exactly one code.
     */
    companion object {
        private const val TYPE_DATE = 1
        private const val TYPE_TRANSACTION = 2
        private const val TYPE_LOADING = 3
        private const val TYPE_ERROR = 4

    }

    //total count of items
    override fun getItemCount(): Int {
        return items.size
    }

    /**
     * currentPage is zero-based and totalPages is a count, so with totalPages 3 the last page is
     * currentPage 2. Before the first updateItems both are 0, giving 0 == -1, so this returns
     * false.
     */
    fun isLastPage(): Boolean {
        return currentPage == (totalPages - 1)
    }

    /**
     * Invoked by the error row's retry button; looked up at tap time, so it can be assigned after
     * rows are bound.
     */
    var onTryAgainPressed: (() -> Unit)? = null

    private var totalPages: Int = 0
    private var currentPage: Int = 0

    /**
     * Only the last item is checked, so a loading row anywhere else in the list does not count.
     */
    fun isLoading(): Boolean {
        return items.lastOrNull() is TransactionItem.Loading
    }

    /**
     * Throws IndexOutOfBoundsException for a position outside the current list.
     */
    fun getItem(position: Int): TransactionItem {
        return items[position]
    }

    /**
     * The when has no else branch, so these four kinds cover every TransactionItem and each maps
     * to one view type.
     */
    override fun getItemViewType(position: Int): Int {
        return when (items[position]) {
            is TransactionItem.Date -> TYPE_DATE
            is TransactionItem.Transaction -> TYPE_TRANSACTION
            is TransactionItem.Loading -> TYPE_LOADING
            is TransactionItem.Error -> TYPE_ERROR
        }
    }


    /**
     * Every type inflates with attachToRoot false, because RecyclerView attaches the view itself;
     * any code not returned by getItemViewType ends in the RuntimeException.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return when (viewType) {
            TYPE_DATE -> DateViewHolder(
                LayoutInflater.from(parent.context).inflate(
                    R.layout.item_transaction_date,
                    parent, false
                )
            )
            TYPE_TRANSACTION -> TransactionViewHolder(
                LayoutInflater.from(parent.context).inflate(
                    R.layout.item_transaction_item,
                    parent, false
                )
            )
            TYPE_LOADING -> ProgressViewHolder(
                LayoutInflater.from(parent.context).inflate(
                    R.layout.item_transaction_loading,
                    parent, false
                )
            )
            TYPE_ERROR -> ErrorViewHolder(
                LayoutInflater.from(parent.context).inflate(
                    R.layout.item_transaction_error,
                    parent, false
                )
            )
            else -> throw RuntimeException("Unknown type.")
        }
    }

    /**
     * The casts below are safe only because the holder was created for this position's view type,
     * which maps one-to-one to the item kind; the loading row has nothing to bind.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        when (holder) {
            is TransactionViewHolder -> {
                holder.bind((items[position] as TransactionItem.Transaction).transaction)
            }
            is DateViewHolder -> {
                holder.bind((items[position] as TransactionItem.Date).date)
            }
            is ErrorViewHolder -> {
                holder.bind((items[position] as TransactionItem.Error).error)
            }
            is ProgressViewHolder -> {
            }
        }
    }

    /**
     * Inner class so bind can reach myId, showDescription and onTransactionSelected on the
     * adapter.
     */
    inner class TransactionViewHolder(item: View) : RecyclerView.ViewHolder(item) {

        private val textViewTransactionType = itemView.findViewById<TextView>(
            R.id.textViewTransactionType
        )

        private val textViewDescription = itemView.findViewById<TextView>(R.id.textViewDescription)

        /**
         * Captured once at inflation, before any status color is applied, so the transfer branch
         * can restore the layout's original description color after a recycled row was recolored
         * by showDescription.
         */
        private val defaultDescriptionColors = textViewDescription.textColors

        private val textViewAmount = itemView.findViewById<TextView>(R.id.textViewAmount)

        private val textViewBalance = itemView.findViewById<TextView>(R.id.textViewBalance)

        private val imageViewLogo = itemView.findViewById<ImageView>(R.id.imageViewLogo)

        /**
         * A null transaction draws a placeholder skeleton. Because holders are recycled, each
         * branch below sets the icon, amount color and description visibility again instead of
         * relying on defaults.
         */
        fun bind(transaction: Transaction?) {

            if (transaction != null) {

                textViewBalance.text = transaction.balance.getTotalAmount(transaction.currency)

                textViewAmount.text = transaction.amount.getTotalAmountSigned(transaction.currency)

                // type.title is a string resource id; the label is then suffixed with the game
                // from metadata, and the transfer branch below overwrites it.
                val title = itemView.context.getString(transaction.type.title)

                textViewTransactionType.text = when (transaction.metadata?.type) {
                    TransactionResponse.Metadata.Type.KENO -> {

                        "$title (Keno)"
                    }
                    TransactionResponse.Metadata.Type.ROULETTE -> {

                        "$title (Full Roulette)"
                    }
                    TransactionResponse.Metadata.Type.MINI_ROULETTE -> {

                        "$title (Mini Roulette)"
                    }
                    else -> {

                        title
                    }
                }

                // Set by the type branch below; later picks the green or grey currency icon beside
                // the amount, while the balance icon stays grey.
                var greenColor = false

                when (transaction.type) {
                    Transaction.Type.WIN -> {

                        greenColor = true
                        imageViewLogo.setImageResource(R.drawable.ic_icons_win)

                        textViewAmount.setTextColor(
                            ContextCompat.getColor(
                                itemView.context,
                                R.color.cool_green
                            )
                        )

                        textViewDescription.visibility = View.GONE
                    }

                    Transaction.Type.BET -> {

                        imageViewLogo.setImageResource(R.drawable.ic_transaction_type_bet)

                        textViewAmount.setTextColor(
                            ContextCompat.getColor(
                                itemView.context,
                                R.color.charcoal_grey
                            )
                        )

                        // Bets show their status (success, error, rollback) as a colored
                        // description.
                        showDescription(transaction, textViewDescription)
                    }

                    Transaction.Type.TRANSFER -> {

                        imageViewLogo.setImageResource(R.drawable.ic_transaction_type_transfer)

                        textViewDescription.visibility =
                            View.VISIBLE

                        // Resets any status color from a previous binding of this recycled view
                        // before showing the counterparty name.
                        textViewDescription.setTextColor(defaultDescriptionColors)

                        val receiverUserId = transaction.to?.userId

                        // Incoming only when the receiver id exists and equals myId; e.g. myId 42
                        // and to.userId 42 shows "from" plus the sender's name in green, and
                        // anything else, including a missing receiver, shows "to" plus the
                        // receiver's name in grey.
                        if (receiverUserId != null &&
                            myId == receiverUserId
                        ) {

                            greenColor = true

                            textViewDescription.text = transaction.from.displayName

                            textViewTransactionType.text = itemView.context
                                .getString(R.string.transaction_type_transfer_from)

                            textViewAmount.setTextColor(
                                ContextCompat.getColor(
                                    itemView.context,
                                    R.color.cool_green
                                )
                            )
                        } else {

                            greenColor = false

                            textViewDescription.text = transaction.to.displayName

                            textViewTransactionType.text = itemView.context
                                .getString(R.string.transaction_type_transfer_to)

                            textViewAmount.setTextColor(
                                ContextCompat.getColor(
                                    itemView.context,
                                    R.color.charcoal_grey
                                )
                            )
                        }
                    }

                    Transaction.Type.CURRENCY_CONVERSION -> {

                        greenColor = true

                        // Overrides the signed total set above with the formatted regularPoints
                        // value alone.
                        textViewAmount.text = transaction.amount.regularPoints
                            .toMoneyDecimalFormat()

                        imageViewLogo.setImageResource(
                            R.drawable.ic_transaction_type_convert_currency
                        )

                        textViewAmount.setTextColor(
                            ContextCompat.getColor(
                                itemView.context,
                                R.color.cool_green
                            )
                        )

                        textViewDescription.visibility = View.GONE
                    }

                    Transaction.Type.POINT_PURCHASE -> {

                        greenColor = true

                        imageViewLogo.setImageResource(
                            R.drawable.ic_transaction_type_purchase
                        )

                        textViewAmount.setTextColor(
                            ContextCompat.getColor(
                                itemView.context,
                                R.color.cool_green
                            )
                        )

                        textViewDescription.visibility = View.GONE
                    }

                    Transaction.Type.WITHDRAW -> {

                        imageViewLogo.setImageResource(
                            R.drawable.ic_transaction_type_withdraw
                        )

                        textViewAmount.setTextColor(
                            ContextCompat.getColor(
                                itemView.context,
                                R.color.charcoal_grey
                            )
                        )

                        // A withdrawal shows a status description only when it went through a
                        // payment gateway; otherwise the description is hidden.
                        if (transaction.paymentGateway != null) {
                            showDescription(transaction, textViewDescription)
                        } else {
                            textViewDescription.visibility = View.GONE
                        }
                    }

                    Transaction.Type.PROMOTION -> {

                        greenColor = true
                        imageViewLogo.setImageResource(
                            R.drawable.ic_transaction_type_promotional
                        )

                        textViewAmount.setTextColor(
                            ContextCompat.getColor(
                                itemView.context,
                                R.color.cool_green
                            )
                        )

                        textViewDescription.visibility = View.GONE
                    }

                    Transaction.Type.ROYALTY -> {

                        greenColor = true
                        imageViewLogo.setImageResource(
                            R.drawable.ic_transaction_type_royalty
                        )

                        textViewAmount.setTextColor(
                            ContextCompat.getColor(
                                itemView.context,
                                R.color.cool_green
                            )
                        )

                        textViewDescription.visibility = View.GONE
                    }
                    // Reuses the royalty icon.
                    Transaction.Type.BONUS -> {

                        greenColor = true
                        imageViewLogo.setImageResource(
                            R.drawable.ic_transaction_type_royalty
                        )

                        textViewAmount.setTextColor(
                            ContextCompat.getColor(
                                itemView.context,
                                R.color.cool_green
                            )
                        )

                        textViewDescription.visibility = View.GONE
                    }
                    // Unknown types are shown like wins (win icon, green amount text) but keep
                    // greenColor false, so the currency icon next to the amount stays grey.
                    Transaction.Type.UNKNOWN -> {

                        imageViewLogo.setImageResource(R.drawable.ic_icons_win)

                        textViewAmount.setTextColor(
                            ContextCompat.getColor(
                                itemView.context,
                                R.color.cool_green
                            )
                        )

                        textViewDescription.visibility = View.GONE
                    }
                }

                // Clears placeholder backgrounds left over if this holder was last bound to a null
                // transaction.
                textViewTransactionType.setBackgroundResource(0)
                textViewDescription.setBackgroundResource(0)
                textViewAmount.setBackgroundResource(0)
                textViewBalance.setBackgroundResource(0)

                // The currency icon is drawn at the end of the text (third argument of the
                // compound drawables); the amount icon follows greenColor, the balance icon is
                // always grey.
                when (transaction.currency) {
                    Transaction.Currency.POINTS -> {

                        textViewAmount.setCompoundDrawablesWithIntrinsicBounds(
                            0,
                            0,
                            if (greenColor) {

                                R.drawable.ic_points_green
                            } else {

                                R.drawable.ic_points_grey
                            },
                            0
                        )
                        textViewBalance.setCompoundDrawablesWithIntrinsicBounds(
                            0,
                            0,
                            R.drawable.ic_points_grey,
                            0
                        )
                    }
                    Transaction.Currency.CASH -> {

                        textViewAmount.setCompoundDrawablesWithIntrinsicBounds(
                            0,
                            0,
                            if (greenColor) {

                                R.drawable.ic_dollar_green
                            } else {

                                R.drawable.ic_dollar_grey
                            },
                            0
                        )
                        textViewBalance.setCompoundDrawablesWithIntrinsicBounds(
                            0,
                            0,
                            R.drawable.ic_dollar_grey,
                            0
                        )
                    }
                }
            } else {
                // Empty texts with placeholder backgrounds form the loading skeleton; icons and
                // compound drawables are cleared so nothing from an earlier binding stays visible.
                textViewTransactionType.text = ""
                textViewDescription.text = ""
                textViewAmount.text = ""
                textViewBalance.text = ""

                imageViewLogo.setImageResource(0)

                textViewTransactionType.setBackgroundResource(R.drawable.placeholder)
                textViewDescription.setBackgroundResource(R.drawable.placeholder)
                textViewAmount.setBackgroundResource(R.drawable.placeholder)
                textViewBalance.setBackgroundResource(R.drawable.placeholder)

                textViewAmount.setCompoundDrawablesWithIntrinsicBounds(
                    0,
                    0,
                    0,
                    0
                )
                textViewBalance.setCompoundDrawablesWithIntrinsicBounds(
                    0, 0, 0, 0
                )
            }

            // Replaces the listener from any earlier binding; taps on a placeholder row are
            // ignored.
            itemView.setOnClickListener {

                if (transaction != null) {
                    onTransactionSelected?.invoke(transaction)
                }
            }
        }
    }

    /**
     * Not inner since it needs no adapter state; the inflated root view itself must be a TextView
     * or this cast throws.
     */
    class DateViewHolder(item: View) : RecyclerView.ViewHolder(item) {

        private val textViewDate = itemView as TextView

        fun bind(date: Date) {

            textViewDate.text = DATE_FORMATTER.format(date)
        }
    }

    inner class ProgressViewHolder(item: View) : RecyclerView.ViewHolder(item)

    /**
     * Inner so the retry button can reach onTryAgainPressed.
     */
    inner class ErrorViewHolder(item: View) : RecyclerView.ViewHolder(item) {

        private val textViewErrorMessage = itemView.findViewById<TextView>(
            R.id.textViewErrorMessage
        )

        private val buttonTryAgain = itemView.findViewById<TextView>(R.id.buttonTryAgain)

        fun bind(error: Throwable) {

            textViewErrorMessage.text = error.errorMessage()

            // The listener is set again on each bind; the callback is looked up when tapped, so a
            // null callback makes the tap do nothing.
            buttonTryAgain.setOnClickListener {

                onTryAgainPressed?.invoke()
            }
        }
    }

    /**
     * Replaced wholesale by updateItems and never changed in place; the view holders index into it
     * by adapter position.
     */
    private var items = listOf<TransactionItem>()


    /**
     * toList takes a snapshot, so later changes to the page's collection do not reach the adapter
     * until the next call. notifyDataSetChanged rebinds every row, since no per-item diff is
     * computed.
     */
    fun updateItems(page: TransactionsViewModel.Transactions) {
        items = page.transactions.toList()
        currentPage = page.currentPage
        totalPages = page.pageTotal
        notifyDataSetChanged()
    }

    /**
     * Receives the tapped row's non-null transaction; looked up at tap time.
     */
    var onTransactionSelected: ((Transaction) -> Unit)? = null

    /**
     * Makes the description visible, then sets text and color from the transaction status. ERROR
     * is uppercased with the device's default locale. Any other status leaves the text and color
     * as they were.
     */
    private fun showDescription(transaction: Transaction, textViewDescription: TextView) {
        textViewDescription.visibility = View.VISIBLE
        when (transaction.transactionStatus) {
            TransactionResponse.TransactionStatus.SUCCESS -> {
                textViewDescription.setTextColor(
                    ContextCompat.getColor(
                        textViewDescription.context,
                        R.color.cool_green
                    )
                )
                textViewDescription.text = textViewDescription.context.getString(R.string.success)
            }
            TransactionResponse.TransactionStatus.ERROR -> {
                textViewDescription.setTextColor(
                    ContextCompat.getColor(
                        textViewDescription.context,
                        android.R.color.holo_red_light
                    )
                )
                textViewDescription.text =
                    textViewDescription.context.getString(R.string.error).toUpperCase(Locale.getDefault())
            }
            TransactionResponse.TransactionStatus.ROLLBACK -> {
                textViewDescription.setTextColor(
                    ContextCompat.getColor(
                        textViewDescription.context,
                        R.color.yellow_orange
                    )
                )
                textViewDescription.text = textViewDescription.context.getString(R.string.rollback)
            }
            else -> {
                //no description
            }
        }
    }
}
