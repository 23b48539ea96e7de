/*
 * Shows a paged list of bets in a RecyclerView, with an optional loading or error row. updateItems
 * swaps in a whole page list with its page counters and redraws every row. getItemViewType maps
 * each CheckoutItem subtype to a view type, onCreateViewHolder inflates the matching holder for
 * it, and onBindViewHolder casts the item back to fill that holder. Every CheckoutViewHolder
 * shares one set of selected transaction ids; checkbox changes update it and report it through
 * onSelectionChanged. AdapterMode picks which draw a bet row shows, and ColorMode picks how the
 * results view is colored.
 */
package app.screen.mybets

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.CheckBox
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.RecyclerView.ViewHolder
import app.view.bet.BetResultsView
import app.view.bet.ColorMode
import app.view.bet.ColorMode.ALWAYS_DESATURATED
import app.view.bet.ColorMode.HIGHLIGHT_FOR_HISTORY
import com.belbetec.base.util.DATE_BET_FORMATTER
import com.belbetec.base.util.DRAW_ISSUED_DATE_TIME_FORMATTER
import com.belbetec.base.util.LOTTERY_DRAW_TIME_FORMATTER
import com.belbetec.base.util.LOTTERY_RECEIPT_DRAW_TIME_FORMATTER
import com.belbetec.base.util.MY_DRAW_RECEIPT_DATE_FORMATTER
import com.belbetec.base.util.NEXT_DRAW_DATE_FORMATTER
import com.belbetec.common.config.DrawDateTimeResponse
import com.belbetec.base.api.model.DrawType
import com.belbetec.playerapp.base.api.model.app.CheckoutItem
import com.belbetec.playerapp.base.api.model.app.MyBetItem
import com.belbetec.common.api.errorMessage
import com.belbetec.playerapp.R

/**
 * adapterMode and colorMode are fixed at construction, so switching between next-draw and own-draw
 * display needs a new adapter.
 */
class MyBetsAdapter(
    private val adapterMode: AdapterMode,
    private val colorMode: ColorMode = ALWAYS_DESATURATED
) : RecyclerView.Adapter<ViewHolder>() {

    companion object {
        private const val TYPE_CHECKOUT = 1
        private const val TYPE_LOADING = 2
        private const val TYPE_ERROR = 3
    }

    /**
     * Replaced as a whole by updateItems and never changed in place; isLoading looks only at its
     * last element.
     */
    private var items = listOf<CheckoutItem>()

    /**
     * Holds transactionIds, not positions. updateItems does not touch it, so a selection survives
     * page reloads; only clearSelection or unchecking a box removes ids. selectedItems and
     * onSelectionChanged both hand out this same live set rather than a snapshot.
     */
    private val _selectedItems = mutableSetOf<Long>()
    val selectedItems: Set<Long> get() = _selectedItems

    /**
     * Read only while a row binds, so a change shows on screen only after the rows are rebound.
     */
    var selectionMode: Boolean = false
    var onSelectionChanged: ((Set<Long>) -> Unit)? = null
    var onTryAgainPressed: (() -> Unit)? = null

    private var currentPage: Int = 0
    private var totalPages: Int = 0

    /**
     * currentPage counts from zero: with pageTotal 3, page 2 is the last one. Before any update
     * both are 0, and 0 == -1 is false.
     */
    val isLastPage: Boolean get() = currentPage == totalPages - 1
    val isLoading: Boolean get() = items.lastOrNull() is CheckoutItem.Loading

    fun getItem(position: Int) = items[position]

    /**
     * Each view type from getItemViewType has its own layout here; any other value throws.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        return when (viewType) {
            TYPE_CHECKOUT -> {
                val view = LayoutInflater.from(parent.context).inflate(
                    R.layout.item_my_bet,
                    parent,
                    false
                )
                CheckoutViewHolder(view)
            }
            TYPE_LOADING -> {
                val view = LayoutInflater.from(parent.context).inflate(
                    R.layout.item_transaction_loading,
                    parent,
                    false
                )
                ProgressViewHolder(view)
            }
            TYPE_ERROR -> {
                val view = LayoutInflater.from(parent.context).inflate(
                    R.layout.item_transaction_error,
                    parent,
                    false
                )
                ErrorViewHolder(view)
            }
            else -> throw RuntimeException("Unknown type.")
        }
    }

    override fun getItemCount() = items.size

    /**
     * The when has no else branch, so it has to cover every CheckoutItem subtype.
     */
    override fun getItemViewType(position: Int): Int {
        return when (val item = items[position]) {
            is CheckoutItem.Error -> TYPE_ERROR
            is CheckoutItem.Loading -> TYPE_LOADING
            is CheckoutItem.Checkout -> {
                TYPE_CHECKOUT
            }
        }
    }

    /**
     * The casts depend on getItemViewType having picked the holder type for the same item. The
     * loading row has nothing to bind.
     */
    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        when (holder) {
            is CheckoutViewHolder -> {
                val item = items[position] as CheckoutItem.Checkout
                val bet = item.bet
                holder.bind(bet)
            }
            is ProgressViewHolder -> {
            }
            is ErrorViewHolder -> {
                val item = items[position] as CheckoutItem.Error
                holder.bind(item.error)
            }
        }
    }

    /**
     * notifyDataSetChanged rebinds every visible row, which also reapplies any change to
     * selectionMode made before this call.
     */
    fun updateItems(page: MyBetsBaseViewModel.Checkouts) {
        items = page.checkouts
        currentPage = page.currentPage
        totalPages = page.pageTotal
        notifyDataSetChanged()
    }

    /**
     * Rebinding sets each visible checkbox to unchecked, and that can fire its listener; this
     * method does not call onSelectionChanged itself.
     */
    fun clearSelection() {
        _selectedItems.clear()
        notifyDataSetChanged()
    }

    inner class ProgressViewHolder(itemView: View) : ViewHolder(itemView)

    /**
     * Selects how bets are shown: with the upcoming draw ("Next Draw") or with their own draw ("MyBets").
     */
    sealed class AdapterMode(val nextDraw: Map<Long, DrawDateTimeResponse>) {
        /**
         * MyBets carries the map too, but bind only reads it in NextDraw mode, where it looks up
         * value.drawId.
         */
        class MyBets(nextDraw: Map<Long, DrawDateTimeResponse>) : AdapterMode(nextDraw)
        class NextDraw(nextDraw: Map<Long, DrawDateTimeResponse>) : AdapterMode(nextDraw)
    }

    inner class CheckoutViewHolder(itemView: View) : ViewHolder(itemView) {
        private val textViewTime = itemView.findViewById<TextView>(R.id.textViewTime)
        private val textViewTitle = itemView.findViewById<TextView>(R.id.textViewTitle)
        private val textViewBetTime = itemView.findViewById<TextView>(R.id.textViewBetTime)
        private val textViewColumnWager = itemView.findViewById<TextView>(R.id.textViewColumnWager)
        private val textViewColumnPrize = itemView.findViewById<TextView>(R.id.textViewColumnPrize)
        private val betResultsView = itemView.findViewById<BetResultsView>(R.id.betsResultView)
        private val textViewLotteryName: TextView = itemView.findViewById(R.id.textViewLotteryName)
        private val checkBox: CheckBox = itemView.findViewById(R.id.checkMark)

        /**
         * Holders are recycled, so each branch sets the views it needs. Lottery name, results and
         * checkbox are set the same way in both modes.
         */
        fun bind(value: MyBetItem) {
            when (adapterMode) {
                is AdapterMode.NextDraw -> {
                    // A drawId missing from the map gives null, and the title then falls back to
                    // the not-available text.
                    val nextDraw = adapterMode.nextDraw[value.drawId]
                    textViewTime.text = DRAW_ISSUED_DATE_TIME_FORMATTER.format(value.created)
                    textViewTitle.setTextColor(ContextCompat.getColor(itemView.context, com.belbetec.base.R.color.deep_sky_blue))
                    textViewTitle.setCompoundDrawables(null, null, null, null)
                    textViewTitle.text =
                        if (nextDraw != null) itemView.context.getString(
                            R.string.next_draw_game_date,
                            NEXT_DRAW_DATE_FORMATTER.format(nextDraw.displayDrawDateTimeUtc),
                            nextDraw.drawTime.timeName)
                        else itemView.context.getString(R.string.draw_time_na_old)
                    // With history highlighting the wager and prize columns are left as they are;
                    // otherwise they are hidden.
                    if (colorMode == HIGHLIGHT_FOR_HISTORY) {
                        betResultsView.setColorMode(HIGHLIGHT_FOR_HISTORY)
                    } else {
                        betResultsView.setColorMode(ColorMode.ALWAYS_COLORED)
                        textViewColumnWager.visibility = View.GONE
                        textViewColumnPrize.visibility = View.GONE
                    }

                    val ticketNumber = value.ticketNumber
                    // A null or blank ticket number hides the row, so a recycled view does not
                    // keep an earlier ticket.
                    if (ticketNumber.isNullOrBlank()) {
                        textViewBetTime.visibility = View.GONE
                    } else {
                        textViewBetTime.apply {
                            visibility = View.VISIBLE
                            text = "No $ticketNumber" //todo: localize
                        }
                    }
                }

                is AdapterMode.MyBets -> {
                    // Empty when drawDate or its time is null. With no timeName either, the title
                    // becomes a single space.
                    val drawTime =
                        value.drawDate?.displayDrawDateTimeUtc?.let { time ->
                            MY_DRAW_RECEIPT_DATE_FORMATTER.format(time)
                        } ?: ""

                    val drawDate = LOTTERY_DRAW_TIME_FORMATTER.format(value.created)
                    // value.created is formatted twice, once as a date and once as a draw time,
                    // and the two parts are joined with a space.
                    textViewTime.text = DATE_BET_FORMATTER.format(value.created) + " " + drawDate
                    textViewTitle.setTextColor(ContextCompat.getColor(itemView.context, com.belbetec.base.R.color.charcoal_grey_56))
                    textViewTitle.text = (value.drawDate?.drawTime?.timeName ?: "") + " " + drawTime
                    // This shows the same draw string that ends the title.
                    textViewBetTime.text = drawTime
                    if (colorMode == HIGHLIGHT_FOR_HISTORY) {
                        betResultsView.setColorMode(HIGHLIGHT_FOR_HISTORY)
                    } else {
                        betResultsView.setColorMode(ALWAYS_DESATURATED)
                    }
                }
            }

            betResultsView.setValue(value)

            if (value.lotteryName.isNullOrBlank()) {
                textViewLotteryName.visibility = View.GONE
            } else {
                textViewLotteryName.apply {
                    visibility = View.VISIBLE
                    val dateString = LOTTERY_RECEIPT_DRAW_TIME_FORMATTER.format(value.drawDate?.displayDrawDateTimeUtc)
                    text = value.lotteryName + " " + dateString
                }
            }

            // Selection mode
            if (selectionMode && value.gameType == DrawType.REGULAR) {
                // The listener is replaced before isChecked is set, so the old listener from a
                // recycled row cannot record this row's state under another transaction. Setting
                // isChecked below can fire this new listener; adding an id that is already there
                // changes nothing, but onSelectionChanged is still called.
                checkBox.setOnCheckedChangeListener { _, isChecked ->
                    if (isChecked) {
                        _selectedItems.add(value.transactionId)
                        onSelectionChanged?.invoke(_selectedItems)

                    } else {
                        _selectedItems.remove(value.transactionId)
                        onSelectionChanged?.invoke(_selectedItems)
                    }
                }

                checkBox.visibility = View.VISIBLE
                checkBox.isChecked = selectedItems.contains(value.transactionId)
            } else {
                // The listener is cleared so a hidden checkbox from a recycled row no longer
                // writes to the selection.
                checkBox.setOnCheckedChangeListener(null)
                checkBox.visibility = View.GONE
            }
        }
    }

    inner class ErrorViewHolder(itemView: View) : ViewHolder(itemView) {
        private val textViewErrorMessage = itemView.findViewById<TextView>(R.id.textViewErrorMessage)
        private val buttonTryAgain = itemView.findViewById<TextView>(R.id.buttonTryAgain)

        fun bind(error: Throwable) {
            textViewErrorMessage.text = error.errorMessage()
            // onTryAgainPressed is read when the button is clicked, so a callback set after
            // binding still runs.
            buttonTryAgain.setOnClickListener { onTryAgainPressed?.invoke() }
        }
    }
}
