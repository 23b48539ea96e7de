/*
 * Fills a RecyclerView with rows for a fixed list of transactions. Each row shows the signed
 * amount, the date, a type title, a contact name and a currency icon. The color, icon and wording
 * change with the transaction type and, for transfers, with whether the user identified by myId
 * received the money. Each ViewHolder records its layout's default color, icon and contact text
 * once. bind restores these before applying a type's overrides, so a recycled row never keeps the
 * previous row's styling.
 */
package app.screen.main.tab.balance.history.detail

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView

import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView

import com.belbetec.base.util.DATE_SIMILAR_TRANSACTIONS_FORMATTER
import com.belbetec.auth.session.Transaction
import com.belbetec.game.roulette.model.displayName
import com.belbetec.auth.api.model.getTotalAmountSigned
import com.belbetec.playerapp.R

/**
 * Rows are read from transactions by position, and the item count is that list's size.
 */
class SimilarTransactionsAdapter(
    private val transactions: List<Transaction>,
    private val myId: Long
) : RecyclerView.Adapter<SimilarTransactionsAdapter.ViewHolder>() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        // Passing false inflates with the parent's layout params without attaching the view, since
        // RecyclerView adds it itself.
        val view = LayoutInflater.from(parent.context).inflate(R.layout.item_similar_transaction, parent, false)
        return ViewHolder(view)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        holder.bind(transactions[position])
    }

    override fun getItemCount() = transactions.size

    inner class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        private val textViewTransactionType: TextView = itemView.findViewById(R.id.textViewTransactionType)
        private val textViewAmount: TextView = itemView.findViewById(com.belbetec.keno.R.id.textViewAmount)
        private val textViewDate: TextView = itemView.findViewById(R.id.textViewDate)
        private val textViewContact: TextView = itemView.findViewById(R.id.textViewContactName)
        private val imageViewCurrency: ImageView = itemView.findViewById(R.id.imageViewCurrency)
        /**
         * These defaults are captured from the freshly inflated layout before any bind, so they
         * hold the XML values.
         */
        private val defaultAmountColors = textViewAmount.textColors
        private val defaultCurrencyIcon = imageViewCurrency.drawable
        private val defaultContactText = textViewContact.text

        fun bind(transaction: Transaction) {
            textViewAmount.text = getTotalAmountSigned(transaction.amount, transaction.currency)
            textViewDate.text = DATE_SIMILAR_TRANSACTIONS_FORMATTER.format(transaction.date)
            textViewTransactionType.text = itemView.context.getString(transaction.type.title)
            // The reset must run before the when block, because types handled by the else branch
            // rely on it to drop styling left by an earlier row.
            textViewAmount.setTextColor(defaultAmountColors)
            imageViewCurrency.setImageDrawable(defaultCurrencyIcon)
            textViewContact.text = defaultContactText

            // Only ROYALTY, TRANSFER and WITHDRAW restyle the row; every other type keeps the
            // restored defaults.
            when (transaction.type) {
                Transaction.Type.ROYALTY -> {
                    imageViewCurrency.setImageResource(com.belbetec.base.R.drawable.ic_points_green)
                    textViewAmount.setTextColor(ContextCompat.getColor(itemView.context, com.belbetec.base.R.color.cool_green))
                    // A null sender leaves the default contact text in place.
                    transaction.from?.let { textViewContact.text = it.displayName }
                }

                Transaction.Type.TRANSFER -> {
                    val to = transaction.to
                    if (to != null && to.userId == myId) {
                        textViewAmount.setTextColor(ContextCompat.getColor(itemView.context, com.belbetec.base.R.color.cool_green))
                        imageViewCurrency.setImageResource(com.belbetec.base.R.drawable.ic_points_green)
                        textViewContact.text = transaction.from.displayName
                        textViewTransactionType.text = itemView.context.getString(com.belbetec.keno.R.string.transaction_type_transfer_from)
                    } else {
                        textViewAmount.setTextColor(ContextCompat.getColor(itemView.context, com.belbetec.base.R.color.charcoal_grey))
                        imageViewCurrency.setImageResource(com.belbetec.base.R.drawable.ic_points_grey)
                        // If the recipient is null, the contact text is set to null instead of the
                        // default.
                        textViewContact.text = transaction.to?.displayName
                        textViewTransactionType.text = itemView.context.getString(com.belbetec.base.R.string.transaction_type_transfer_to)
                    }
                }

                Transaction.Type.WITHDRAW -> {
                    imageViewCurrency.setImageResource(com.belbetec.base.R.drawable.ic_dollar_grey)
                    textViewAmount.setTextColor(ContextCompat.getColor(itemView.context, com.belbetec.base.R.color.charcoal_grey))
                    transaction.from?.let { textViewContact.text = it.displayName }
                }

                else -> Unit
            }
        }
    }
}
