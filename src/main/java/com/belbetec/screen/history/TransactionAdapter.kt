/*
 * Shows a paged transaction history in a RecyclerView, mixing date headers, transaction rows, a
 * loading row and an error row with a retry button. updateItems replaces the whole row list and
 * stores the page counters that isLastPage reads; isLoading is read from the list itself, so a
 * caller can decide whether to ask for another page. getItemViewType maps each TransactionItem
 * subtype to a view-type constant, onCreateViewHolder inflates the matching layout, and
 * onBindViewHolder casts the row back to its subtype for that holder's bind. Transaction rows read
 * adapter state (myId, currency) at bind time; setting currency rebinds every row, while a change
 * to myId shows only when rows are rebound. Row taps and retry taps go out through the two
 * nullable callbacks.
 */
package com.belbetec.screen.history

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.RecyclerView.ViewHolder
import com.belbetec.auth.api.model.TransactionResponse
import com.belbetec.auth.api.model.currencyCode
import com.belbetec.auth.api.model.getTotalAmount
import com.belbetec.auth.api.model.getTotalAmountSigned
import com.belbetec.auth.session.Transaction
import com.belbetec.auth.session.getDisplayName
import com.belbetec.common.api.errorMessage
import com.belbetec.common.api.model.MetadataTransactionType
import com.belbetec.common.currency.CurrencyViewCurrency
import com.belbetec.common.util.DATE_FORMATTER
import com.belbetec.common.util.toMoneyDecimalFormat
import com.belbetec.playerapp.base.view.compose.currency.CurrencyView
import com.belbetec.playerapp.mybets.R
import java.util.Date
import java.util.Locale
import com.belbetec.auth.R as AuthR
import com.belbetec.common.R as CommonR
import com.belbetec.playerapp.base.R as BaseR
import com.belbetec.screen.R as ScreenR

/**
 * myId is compared with a transfer's recipient userId; only when they match is the transfer drawn
 * as received, so with the default 0 a transfer counts as received only when the recipient's
 * userId is also 0.
 */
class TransactionAdapter(
    var myId: Long = 0
) : RecyclerView.Adapter<ViewHolder>() {

    /**
     * View-type ids returned by getItemViewType and switched on in onCreateViewHolder; they must
     * stay distinct, and any id not listed there throws at creation.
     */
    private val TYPE_DATE = 1
    private val TYPE_TRANSACTION = 2
    private val TYPE_LOADING = 3
    private val TYPE_ERROR = 4

    /**
     * The setter calls notifyDataSetChanged so every visible row rebinds; in Points mode all rows
     * show the points icon whatever the transaction's own currency.
     */
    var currency: CurrencyViewCurrency = CurrencyViewCurrency.Points
        set(value) {
            field = value
            notifyDataSetChanged()
        }

    var onTransactionSelected: ((Transaction) -> Unit)? = null

    var onTryAgainPressed: (() -> Unit)? = null

    private var currentPage = 0

    private var totalPages = 0

    private var items: List<TransactionItem> = emptyList()

    /**
     * Pages are compared zero-based: currentPage 4 with totalPages 5 gives true. With totalPages 0
     * the target is -1, so the value is false for any non-negative page.
     */
    val isLastPage: Boolean get() = currentPage == totalPages - 1

    /**
     * A Loading row counts only when it is the last row; an empty list gives false.
     */
    val isLoading: Boolean get() = items.lastOrNull() is TransactionItem.Loading

    /**
     * Positions outside the list throw IndexOutOfBoundsException.
     */
    fun getItem(position: Int) = items[position]

    /**
     * The whole item view is cast to TextView, so the root of item_transaction_date must be a
     * TextView or creating this holder throws ClassCastException.
     */
    class DateViewHolder(itemView: View) : ViewHolder(itemView) {

        private val textViewDate: TextView = itemView as TextView

        fun bind(date: Date) {
            textViewDate.text = DATE_FORMATTER.format(date)
        }
    }

    /**
     * An inner class so bind can read myId, currency and onTransactionSelected from the adapter at
     * bind time.
     */
    inner class TransactionViewHolder(itemView: View) : ViewHolder(itemView) {

        private val textViewTransactionType: TextView = itemView.findViewById(ScreenR.id.textViewTransactionType)
        private val textViewDescription: TextView = itemView.findViewById(ScreenR.id.textViewDescription)
        /**
         * Read once when the holder is built, before any bind recolours the view, so the TRANSFER
         * branch can restore the layout's own colour after showDescription tinted this recycled
         * view.
         */
        private val defaultDescriptionColors = textViewDescription.textColors
        private val textViewAmount: TextView = itemView.findViewById(ScreenR.id.textViewAmount)
        private val textViewBalance: TextView = itemView.findViewById(ScreenR.id.textViewBalance)
        private val imageViewLogo: ImageView = itemView.findViewById(ScreenR.id.imageViewLogo)
        private val viewCurrencyBalance: CurrencyView = itemView.findViewById(ScreenR.id.viewCurrencyBalance)
        private val viewCurrencyAmount: CurrencyView = itemView.findViewById(ScreenR.id.viewCurrencyAmount)

        /**
         * Holders are recycled, so each branch resets what another branch may have set; a null
         * transaction draws an empty placeholder row instead of data.
         */
        fun bind(transaction: Transaction?) {
            if (transaction != null) {
                textViewBalance.text = transaction.balance.getTotalAmount(transaction.currency)
                textViewAmount.text = transaction.amount.getTotalAmountSigned(transaction.currency)

                // type.title is a string resource id.
                val title = itemView.context.getString(transaction.type.title)

                // The metadata suffix is added after the localized title; null metadata and
                // LOTTERY keep the bare title, UNKNOWN replaces it with a fixed word, and the
                // TRANSFER branch below overwrites this text again.
                textViewTransactionType.text =
                    when (transaction.metadata?.type) {
                        null -> title
                        MetadataTransactionType.KENO -> "$title (Keno)"
                        MetadataTransactionType.ROULETTE -> "$title (Full Roulette)"
                        MetadataTransactionType.MINI_ROULETTE -> "$title (Mini Roulette)"
                        MetadataTransactionType.SOCCER -> "$title (Soccer Solo)"
                        MetadataTransactionType.SOCCER_COMBO -> "$title (Soccer Combo)"
                        MetadataTransactionType.SOCCER_BOOST -> "$title (Soccer LotoFOOT)"
                        MetadataTransactionType.GRANDOU -> "$title (Grandou)"
                        MetadataTransactionType.LOTTERY -> title
                        MetadataTransactionType.LOTTERY_MIX -> "$title (TirajMix)"
                        MetadataTransactionType.CRASH -> "$title (Woulib)"
                        MetadataTransactionType.UNKNOWN -> "Unknown"
                    }

                // Each branch sets the logo, amount colour and description, and yields whether the
                // amount counts as positive, which later picks the currency icon tint. CASH_OUT
                // and CURRENCY_CONVERSION overwrite the signed amount set above with an
                // unformatted-sign figure from a single field.
                val isPositiveValue = when (transaction.type) {
                    Transaction.Type.CASH_OUT -> {
                        imageViewLogo.setImageResource(BaseR.drawable.ic_icons_win)
                        textViewAmount.setTextColor(ContextCompat.getColor(itemView.context, CommonR.color.cool_green))
                        textViewDescription.visibility = View.GONE
                        textViewAmount.text = transaction.amount.cash.toMoneyDecimalFormat()
                        true
                    }
                    Transaction.Type.WIN -> {
                        imageViewLogo.setImageResource(BaseR.drawable.ic_icons_win)
                        textViewAmount.setTextColor(ContextCompat.getColor(itemView.context, CommonR.color.cool_green))
                        textViewDescription.visibility = View.GONE
                        true
                    }
                    Transaction.Type.BET -> {
                        imageViewLogo.setImageResource(BaseR.drawable.ic_transaction_type_bet)
                        textViewAmount.setTextColor(ContextCompat.getColor(itemView.context, CommonR.color.charcoal_grey))
                        // Bet rows always show a status line through showDescription.
                        showDescription(transaction, textViewDescription)
                        false
                    }
                    Transaction.Type.WITHDRAW -> {
                        imageViewLogo.setImageResource(BaseR.drawable.ic_transaction_type_withdraw)
                        textViewAmount.setTextColor(ContextCompat.getColor(itemView.context, CommonR.color.charcoal_grey))
                        // Withdrawals show a status only when a payment gateway is set; otherwise
                        // the line is hidden.
                        if (transaction.paymentGateway != null) {
                            showDescription(transaction, textViewDescription)
                        } else {
                            textViewDescription.visibility = View.GONE
                        }
                        false
                    }
                    Transaction.Type.TRANSFER -> {
                        imageViewLogo.setImageResource(BaseR.drawable.ic_transaction_type_transfer)

                        // Visibility and colour are reset here because a recycled view may have
                        // been hidden or tinted by another branch.
                        textViewDescription.visibility = View.VISIBLE
                        textViewDescription.setTextColor(defaultDescriptionColors)

                        // Received only when a recipient exists and is this user: the sender's
                        // name is shown and the amount is green. Every other case, a null
                        // recipient included, is drawn as sent.
                        val to = transaction.to
                        if (to != null && myId == to.userId) {
                            textViewDescription.text = transaction.from.getDisplayName()
                            textViewTransactionType.text = itemView.context.getString(AuthR.string.transaction_type_transfer_from)
                            textViewAmount.setTextColor(ContextCompat.getColor(itemView.context, CommonR.color.cool_green))
                            true
                        } else {
                            textViewDescription.text = transaction.to.getDisplayName()
                            textViewTransactionType.text = itemView.context.getString(AuthR.string.transaction_type_transfer_to)
                            textViewAmount.setTextColor(ContextCompat.getColor(itemView.context, CommonR.color.charcoal_grey))
                            false
                        }
                    }
                    Transaction.Type.REFUND -> {
                        imageViewLogo.setImageResource(BaseR.drawable.ic_transaction_type_withdraw)
                        textViewAmount.setTextColor(ContextCompat.getColor(itemView.context, CommonR.color.charcoal_grey))
                        if (transaction.paymentGateway != null) {
                            showDescription(transaction, textViewDescription)
                        } else {
                            textViewDescription.visibility = View.GONE
                        }
                        false
                    }
                    Transaction.Type.BONUS -> {
                        imageViewLogo.setImageResource(BaseR.drawable.ic_transaction_type_royalty)
                        textViewAmount.setTextColor(ContextCompat.getColor(itemView.context, CommonR.color.cool_green))
                        textViewDescription.visibility = View.GONE
                        true
                    }
                    Transaction.Type.PROMOTION -> {
                        imageViewLogo.setImageResource(BaseR.drawable.ic_transaction_type_promotional)
                        textViewAmount.setTextColor(ContextCompat.getColor(itemView.context, CommonR.color.cool_green))
                        textViewDescription.visibility = View.GONE
                        true
                    }
                    Transaction.Type.ROYALTY -> {
                        imageViewLogo.setImageResource(BaseR.drawable.ic_transaction_type_royalty)
                        textViewAmount.setTextColor(ContextCompat.getColor(itemView.context, CommonR.color.cool_green))
                        textViewDescription.visibility = View.GONE
                        true
                    }
                    Transaction.Type.POINT_PURCHASE -> {
                        imageViewLogo.setImageResource(BaseR.drawable.ic_transaction_type_purchase)
                        textViewAmount.setTextColor(ContextCompat.getColor(itemView.context, CommonR.color.cool_green))
                        textViewDescription.visibility = View.GONE
                        true
                    }
                    Transaction.Type.CURRENCY_CONVERSION -> {
                        textViewAmount.text = transaction.amount.regularPoints.toMoneyDecimalFormat()
                        imageViewLogo.setImageResource(BaseR.drawable.ic_transaction_type_convert_currency)
                        textViewAmount.setTextColor(ContextCompat.getColor(itemView.context, CommonR.color.cool_green))
                        textViewDescription.visibility = View.GONE
                        true
                    }
                    Transaction.Type.UNKNOWN -> {
                        imageViewLogo.setImageResource(BaseR.drawable.ic_icons_win)
                        textViewAmount.setTextColor(ContextCompat.getColor(itemView.context, CommonR.color.cool_green))
                        textViewDescription.visibility = View.GONE
                        false
                    }
                }

                // Removes placeholder backgrounds a previous null bind may have left on this
                // recycled holder.
                textViewTransactionType.setBackgroundResource(0)
                textViewDescription.setBackgroundResource(0)
                textViewAmount.setBackgroundResource(0)
                textViewBalance.setBackgroundResource(0)

                // Green marks positive amounts; bluey grey is used for negative amounts and for
                // balances outside Points mode.
                val positiveTint = ContextCompat.getColor(itemView.context, CommonR.color.cool_green)
                val negativeTint = ContextCompat.getColor(itemView.context, CommonR.color.bluey_grey)

                // In Points mode both icons show points and both take the sign tint. Otherwise the
                // icons follow the transaction's own currency, only the amount takes the sign
                // tint, and the balance always gets negativeTint.
                if (currency is CurrencyViewCurrency.Points) {
                    viewCurrencyAmount.setCurrency(CurrencyViewCurrency.Points)
                    viewCurrencyAmount.setTint(if (isPositiveValue) positiveTint else negativeTint)
                    viewCurrencyBalance.setCurrency(CurrencyViewCurrency.Points)
                    viewCurrencyBalance.setTint(if (isPositiveValue) positiveTint else negativeTint)
                } else {
                    when (transaction.currency) {
                        Transaction.Currency.POINTS -> {
                            viewCurrencyAmount.setCurrency(CurrencyViewCurrency.Points)
                            viewCurrencyAmount.setTint(if (isPositiveValue) positiveTint else negativeTint)
                            viewCurrencyBalance.setCurrency(CurrencyViewCurrency.Points)
                            viewCurrencyBalance.setTint(negativeTint)
                        }
                        Transaction.Currency.CASH -> {
                            // Amount and balance each supply their own currency code.
                            viewCurrencyAmount.setCurrency(CurrencyViewCurrency.Currency(transaction.amount.getCurrencyCode()))
                            viewCurrencyAmount.setTint(if (isPositiveValue) positiveTint else negativeTint)
                            viewCurrencyBalance.setCurrency(CurrencyViewCurrency.Currency(transaction.balance.getCurrencyCode()))
                            viewCurrencyBalance.setTint(negativeTint)
                        }
                    }

                }
            } else {
                // Placeholder row: texts and logo cleared, grey placeholder backgrounds shown in
                // their place.
                textViewTransactionType.text = ""
                textViewDescription.text = ""
                textViewAmount.text = ""
                textViewBalance.text = ""
                imageViewLogo.setImageResource(0)
                textViewTransactionType.setBackgroundResource(BaseR.drawable.placeholder)
                textViewDescription.setBackgroundResource(BaseR.drawable.placeholder)
                textViewAmount.setBackgroundResource(BaseR.drawable.placeholder)
                textViewBalance.setBackgroundResource(BaseR.drawable.placeholder)
                // Compound drawables are cleared only on this path; the data path never sets them.
                textViewAmount.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0)
                textViewBalance.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0)
            }

            // Set on every bind so a recycled holder never reports an earlier transaction; taps on
            // placeholder rows do nothing.
            itemView.setOnClickListener { if (transaction != null) onTransactionSelected?.invoke(transaction) }
        }

        /**
         * Used by BET rows and by WITHDRAW and REFUND rows that have a payment gateway; it always
         * makes the line visible.
         */
        private fun showDescription(transaction: Transaction, textViewDescription: TextView) {
            textViewDescription.visibility = View.VISIBLE

            // Only SUCCESS, ERROR and ROLLBACK set a text and colour; other statuses empty the
            // text. The visibility is set to VISIBLE for every status.
            when (transaction.transactionStatus) {
                TransactionResponse.TransactionStatus.SUCCESS -> {
                    textViewDescription.setTextColor(
                        ContextCompat.getColor(textViewDescription.context, CommonR.color.cool_green)
                    )
                    textViewDescription.text =
                        textViewDescription.context.getString(ScreenR.string.success)
                }
                TransactionResponse.TransactionStatus.ERROR -> {
                    textViewDescription.setTextColor(
                        ContextCompat.getColor(
                            textViewDescription.context,
                            android.R.color.holo_red_light
                        )
                    )
                    // The error label is upper-cased with the device's default locale.
                    textViewDescription.text = textViewDescription.context
                        .getString(ScreenR.string.error).uppercase(Locale.getDefault())
                }
                TransactionResponse.TransactionStatus.ROLLBACK -> {
                    textViewDescription.setTextColor(
                        ContextCompat.getColor(textViewDescription.context, CommonR.color.yellow_orange)
                    )
                    textViewDescription.text = textViewDescription.context
                        .getString(ScreenR.string.rollback)
                }

                else -> {
                    // other statuses show an empty description
                    textViewDescription.text = ""
                }
            }
        }
    }

    /**
     * The loading row needs no binding; its layout is shown as inflated.
     */
    inner class ProgressViewHolder(itemView: View) : ViewHolder(itemView)

    /**
     * An inner class so the retry button can reach the adapter's onTryAgainPressed.
     */
    inner class ErrorViewHolder(itemView: View) : ViewHolder(itemView) {

        private val textViewErrorMessage = itemView.findViewById<TextView>(R.id.textViewErrorMessage)
        private val buttonTryAgain = itemView.findViewById<TextView>(ScreenR.id.buttonTryAgain)

        /**
         * The callback is read when tapped, not when bound, so it can be assigned after rows are
         * drawn.
         */
        fun bind(error: Throwable) {
            textViewErrorMessage.text = error.errorMessage()

            buttonTryAgain.setOnClickListener { onTryAgainPressed?.invoke() }
        }
    }


    /**
     * Each view type gets its own layout; any id that getItemViewType does not return throws
     * RuntimeException.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
        when (viewType) {
            TYPE_DATE -> DateViewHolder(
                LayoutInflater.from(parent.context).inflate(
                    ScreenR.layout.item_transaction_date, parent, false))
            TYPE_TRANSACTION -> TransactionViewHolder(
                LayoutInflater.from(parent.context).inflate(
                    ScreenR.layout.item_transaction_item, parent, false))
            TYPE_LOADING -> ProgressViewHolder(
                LayoutInflater.from(parent.context).inflate(
                    R.layout.item_transaction_loading, parent, false))
            TYPE_ERROR -> ErrorViewHolder(
                LayoutInflater.from(parent.context).inflate(
                    R.layout.item_transaction_error, parent, false
                )
            )
            else -> throw RuntimeException("Unknown type.")
        }

    override fun getItemCount() = items.size

    /**
     * The when has no else branch, so it compiles only while every TransactionItem subtype is
     * mapped here.
     */
    override fun getItemViewType(position: Int) =
        when (items[position]) {
            is TransactionItem.Date -> TYPE_DATE
            is TransactionItem.Transaction -> TYPE_TRANSACTION
            is TransactionItem.Loading -> TYPE_LOADING
            is TransactionItem.Error -> TYPE_ERROR
        }

    /**
     * The holder was made for the view type at this same position, so each cast matches the row;
     * ProgressViewHolder needs no data.
     */
    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        when (holder) {
            is TransactionAdapter.DateViewHolder -> holder.bind((items[position] as TransactionItem.Date).date)
            is TransactionAdapter.TransactionViewHolder -> holder.bind((items[position] as TransactionItem.Transaction).transaction)
            is TransactionAdapter.ProgressViewHolder -> { /* no-op */
            }
            is TransactionAdapter.ErrorViewHolder -> holder.bind((items[position] as TransactionItem.Error).error)
        }
    }

    /**
     * The page's list becomes the whole row list, so earlier rows stay only if the page includes
     * them; toList takes a copy, and the full notifyDataSetChanged redraws every row without
     * diffing.
     */
    fun updateItems(page: TransactionsViewModel.Transactions) {
        items = page.transactions.toList()
        currentPage = page.currentPage
        totalPages = page.pageTotal
        notifyDataSetChanged()
    }
}
