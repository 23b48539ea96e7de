/*
 * Shows a paged list of bet checkouts in a RecyclerView, along with a loading row and an error
 * row. updateItems swaps in a new list with its paging state. getItemViewType maps each
 * CheckoutItem subtype to a view type, onCreateViewHolder inflates the matching layout, and
 * onBindViewHolder fills it in. Checkout rows are formatted by AdapterMode: bet history in MyBets
 * and upcoming draws in NextDraw. In selection mode, rows share the _selectedItems set through
 * their checkboxes. The error row is built with Compose and has a retry button that calls
 * onTryAgainPressed.
 */
package com.belbetec.playerapp.mybets

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.CheckBox
import android.widget.TextView
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.widthIn
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Button
import androidx.compose.material.ButtonDefaults
import androidx.compose.material.Text
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.belbetec.base.currency.CurrencyViewCurrency
import com.belbetec.base.util.DATE_BET_FORMATTER
import com.belbetec.base.util.DRAW_ISSUED_DATE_TIME_FORMATTER
import com.belbetec.base.util.LOTTERY_DRAW_TIME_FORMATTER
import com.belbetec.base.util.LOTTERY_RECEIPT_DRAW_TIME_FORMATTER
import com.belbetec.base.util.MY_DRAW_RECEIPT_DATE_FORMATTER
import com.belbetec.base.util.NEXT_DRAW_DATE_FORMATTER
import com.belbetec.common.config.DrawDateTimeResponse
import com.belbetec.playerapp.base.api.model.app.CheckoutItem
import com.belbetec.playerapp.base.api.model.app.MyBetItem
import retrofit2.HttpException
import java.io.IOException

/**
 * adapterMode and colorMode are fixed at construction. colorMode only decides what BetResultsView
 * is given: in MyBets it gets HIGHLIGHT_FOR_HISTORY or ALWAYS_DESATURATED, and in NextDraw it gets
 * HIGHLIGHT_FOR_HISTORY or ALWAYS_COLORED.
 */
class MyBetsAdapter(
    private val adapterMode: AdapterMode,
    private val colorMode: ColorMode = ColorMode.ALWAYS_DESATURATED,
) :
    RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * nextDraw maps a draw id to its schedule. Only the NextDraw branch of CheckoutViewHolder.bind
     * reads it, so a MyBets instance carries the map but ignores it.
     */
    sealed class AdapterMode(val nextDraw: Map<Long, DrawDateTimeResponse>) {
        class NextDraw(nextDraw: Map<Long, DrawDateTimeResponse>) : AdapterMode(nextDraw)
        class MyBets(nextDraw: Map<Long, DrawDateTimeResponse>) : AdapterMode(nextDraw)
    }

    /**
     * Holds the transactionIds of checked rows. The set outlives rebinding and recycling.
     * clearSelection empties it, but updateItems leaves it untouched.
     */
    private val _selectedItems: MutableSet<Long> = mutableSetOf()
    /**
     * Zero-based, as isLastPage shows. For example, with totalPages 3, the last page is
     * currentPage 2.
     */
    private var currentPage: Int = 0
    private var totalPages: Int = 0
    private var items: List<CheckoutItem> = emptyList()

    /**
     * Assigning this rebinds every row, because each bind copies the currency into its
     * BetResultsView.
     */
    var winCurrency: CurrencyViewCurrency = CurrencyViewCurrency.Currency()
        set(value) {
            field = value
            notifyDataSetChanged()
        }

    var onTryAgainPressed: (() -> Unit)? = null
    /**
     * Setting this does not rebind rows by itself. Visible rows show or hide their checkbox on
     * their next bind.
     */
    var selectionMode: Boolean = false
    var onSelectionChanged: ((items: Set<Long>) -> Unit)? = null

    /**
     * Returns the same backing set as a read-only type, so a held reference sees later changes.
     */
    val selectedItems: Set<Long>
        get() = _selectedItems

    /**
     * With the initial or reset state (0 and 0), this compares 0 to -1 and returns false.
     */
    fun isLastPage(): Boolean {
        return currentPage == totalPages - 1
    }

    /**
     * Relies on the loading placeholder being the last item. An empty list returns false.
     */
    fun isLoading(): Boolean {
        return items.lastOrNull() is CheckoutItem.Loading
    }

    /**
     * No bounds check: a position outside the list throws from the list access.
     */
    fun getItem(position: Int): CheckoutItem {
        return items[position]
    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int,
    ): RecyclerView.ViewHolder {
        // viewType always comes from getItemViewType, so the else branch is reached only by an
        // unknown constant.
        return when (viewType) {
            TYPE_CHECKOUT -> {
                val v = LayoutInflater.from(parent.context)
                    .inflate(R.layout.item_my_bet, parent, false)
                CheckoutViewHolder(v)
            }
            TYPE_ERROR -> {
                val v = LayoutInflater.from(parent.context)
                    .inflate(R.layout.item_transaction_error, parent, false)
                ErrorViewHolder(v)
            }
            TYPE_LOADING -> {
                val v = LayoutInflater.from(parent.context)
                    .inflate(R.layout.item_transaction_loading, parent, false)
                ProgressViewHolder(v)
            }
            else -> throw RuntimeException("Unknown type.")
        }
    }

    override fun getItemCount(): Int {
        return items.size
    }

    override fun getItemViewType(position: Int): Int {
        // This is an exhaustive when with no else. Every CheckoutItem subtype must be listed here
        // for it to compile.
        return when (items[position]) {
            is CheckoutItem.Error -> {
                TYPE_ERROR
            }
            is CheckoutItem.Loading -> {
                TYPE_LOADING
            }
            is CheckoutItem.Checkout -> {
                TYPE_CHECKOUT
            }
        }
    }

    /**
     * The casts hold because the holder type was chosen from the item at the same position.
     * Loading rows have nothing to bind.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        when {
            holder is CheckoutViewHolder -> {
                holder.bind((items[position] as CheckoutItem.Checkout).bet)
            }
            holder is ProgressViewHolder -> {
            }
            holder is ErrorViewHolder -> {
                holder.bind((items[position] as CheckoutItem.Error).error)
            }
        }
    }

    /**
     * Clears the list and notifies first, then installs the new list and paging state and notifies
     * again. The selection set is not touched.
     */
    fun updateItems(it: MyBetsBaseViewModel.Checkouts) {
        this.items = emptyList()
        currentPage = 0
        totalPages = 0

        this.notifyDataSetChanged()

        this.items = it.checkouts
        currentPage = it.currentPage
        totalPages = it.pageTotal

        this.notifyDataSetChanged()
    }

    /**
     * Rebinds all rows so every visible checkbox is unchecked to match the emptied set.
     */
    fun clearSelection() {
        _selectedItems.clear()
        notifyDataSetChanged()
    }

    inner class CheckoutViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        private val textViewColumnWager = itemView.findViewById<TextView>(R.id.textViewColumnWager)
        private val textViewColumnPrize = itemView.findViewById<TextView>(R.id.textViewColumnPrize)
        private val betResultsView: BetResultsView = itemView.findViewById(R.id.betsResultView)
        private val textViewTitle = itemView.findViewById<TextView>(R.id.textViewTitle)
        private val textViewTime = itemView.findViewById<TextView>(R.id.textViewTime)
        private val textViewBetTime = itemView.findViewById<TextView>(R.id.textViewBetTime)
        private val textViewLotteryName = itemView.findViewById<TextView>(R.id.textViewLotteryName)
        private val checkBox = itemView.findViewById<CheckBox>(R.id.checkMark)

        /**
         * Holders are recycled, so each bind reassigns the text, color, visibility and listener it
         * uses.
         */
        fun bind(value: MyBetItem) {
            betResultsView.winCurrency = winCurrency
            when (adapterMode) {
                is AdapterMode.MyBets -> {
                    // If drawDate or its display time is missing, this falls back to an empty
                    // string. The title then keeps only the draw time name, and textViewBetTime is
                    // blank.
                    val drawDateTime = value.drawDate?.displayDrawDateTimeUtc?.let {
                        MY_DRAW_RECEIPT_DATE_FORMATTER.format(
                            it
                        )
                    } ?: ""
                    val timeString = LOTTERY_DRAW_TIME_FORMATTER.format(value.created)
                    val dateString = DATE_BET_FORMATTER.format(value.created)
                    betResultsView.showPrize = true
                    // Shows the bet's creation moment as date then time, with each part formatted
                    // separately.
                    textViewTime.text = "$dateString $timeString"
                    textViewTitle.setTextColor(
                        ContextCompat.getColor(
                            itemView.context,
                            com.belbetec.common.R.color.charcoal_grey_56
                        )
                    )
                    textViewTitle.text =
                        "${value.drawDate?.drawTime?.timeName ?: ""} $drawDateTime"
                    textViewBetTime.text = drawDateTime
                    if (colorMode == ColorMode.HIGHLIGHT_FOR_HISTORY)
                        betResultsView.colorMode = ColorMode.HIGHLIGHT_FOR_HISTORY
                    else
                        betResultsView.colorMode = ColorMode.ALWAYS_DESATURATED
                }
                is AdapterMode.NextDraw -> {
                    // Looks up the schedule by the bet's drawId. A missing entry makes the title
                    // fall back to the draw_time_na_old string.
                    val drawDateTimeResponse = adapterMode.nextDraw[value.drawId]
                    val timeString = DRAW_ISSUED_DATE_TIME_FORMATTER.format(value.created)
                    textViewTime.text = timeString
                    textViewTitle.setTextColor(
                        ContextCompat.getColor(
                            itemView.context,
                            com.belbetec.common.R.color.deep_sky_blue
                        )
                    )
                    // Removes any drawables on the title before its text is set.
                    textViewTitle.setCompoundDrawables(null, null, null, null)
                    textViewTitle.text = drawDateTimeResponse?.let {
                        // The formatted draw date and the draw time name fill the
                        // next_draw_game_date format string in that order.
                        itemView.context.getString(R.string.next_draw_game_date,
                            NEXT_DRAW_DATE_FORMATTER.format(
                                it.displayDrawDateTimeUtc),
                            it.drawTime.timeName
                        )
                    } ?: itemView.context.getString(R.string.draw_time_na_old)

                    // Upcoming draws have no prize yet, so BetResultsView is told not to show one.
                    betResultsView.showPrize = false
                    if (colorMode == ColorMode.HIGHLIGHT_FOR_HISTORY)
                        betResultsView.colorMode = ColorMode.HIGHLIGHT_FOR_HISTORY
                    else {
                        betResultsView.colorMode = ColorMode.ALWAYS_COLORED
                        textViewColumnWager.visibility = View.GONE
                        textViewColumnPrize.visibility = View.GONE
                    }
                    // The ticket line shows "No " followed by the number only when the number is
                    // non-null and non-blank. Otherwise the line is hidden.
                    when (val ticketNumber = value.ticketNumber) {
                        null -> {
                            textViewBetTime.visibility = View.GONE
                        }
                        else -> {
                            if (!ticketNumber.isBlank()) {
                                textViewBetTime.visibility = View.VISIBLE
                                textViewBetTime.text = "No $ticketNumber"
                            } else {
                                textViewBetTime.visibility = View.GONE
                            }
                        }
                    }
                }
            }
            // Called after the mode branch so that showPrize, colorMode and winCurrency are
            // already set when BetResultsView receives the bet.
            betResultsView.setValue(value)

            // The lottery name line is hidden for a null or blank name. If the draw time is
            // missing, the name is followed by a trailing space only.
            if (!value.lotteryName.isNullOrBlank()) {
                textViewLotteryName.visibility = View.VISIBLE
                val drawDateTime = value.drawDate?.displayDrawDateTimeUtc?.let {
                    LOTTERY_RECEIPT_DRAW_TIME_FORMATTER.format(it)
                } ?: ""
                textViewLotteryName.text = "${value.lotteryName} $drawDateTime"
            } else {
                textViewLotteryName.visibility = View.GONE
            }

            if (selectionMode) {
                // The listener captures this bind's transactionId. It updates the shared set and
                // reports the whole set after each change.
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
                // The checked state is restored from the set after the listener is attached. If
                // this changes the state, the listener fires, but the set contents stay the same.
                checkBox.isChecked = selectedItems.contains(value.transactionId)
            } else {
                // The listener is detached before the checkbox is hidden, so a recycled row cannot
                // change the selection.
                checkBox.setOnCheckedChangeListener(null)
                checkBox.visibility = View.GONE
            }
        }
    }

    inner class ProgressViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView)

    inner class ErrorViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        /**
         * The item_transaction_error root view must be a ComposeView, or this cast throws when the
         * holder is created.
         */
        private val composeView = itemView as ComposeView

        fun bind(error: Throwable) {
            // setContent runs on every bind, so the shown message always matches the current
            // error.
            composeView.setContent {
                Column(
                    modifier = Modifier
                        .fillMaxWidth()
                        .wrapContentHeight()
                        .padding(horizontal = 40.dp),
                    horizontalAlignment = Alignment.CenterHorizontally
                ) {
                    // IOException maps to the network failure text and TypeCastException to the
                    // bad server response text. HttpException uses its own message, falling back
                    // to unknown_error, and every other error shows unknown_error.
                    Text(
                        text = when (val e = error) {
                            is IOException  -> {
                                stringResource(id = R.string.oops_network_failure_loading_up)
                            }
                            is TypeCastException ->  {
                                stringResource(id = R.string.oops_bad_server_response)
                            }
                            is HttpException -> {
                                error.message ?: stringResource(id = R.string.unknown_error)
                            }
                            else -> stringResource(id = R.string.unknown_error)
                        },
                        fontFamily = GilroyFontFamily,
                        lineHeight = 24.sp,
                        fontSize = 18.sp,
                        color = Color.Black,
                        fontWeight = FontWeight.Medium,
                        textAlign = TextAlign.Center,
                        modifier = Modifier.wrapContentHeight()
                    )
                    Spacer(modifier = Modifier.height(8.dp))
                    // Joins three string resources with single spaces into one hint sentence.
                    Text(
                        text = "${stringResource(id = R.string.please_check_connection)} ${
                            stringResource(id = R.string.and)
                        } ${
                            stringResource(id = R.string.then_try_again)
                        }",
                        fontFamily = GilroyFontFamily,
                        lineHeight = 16.sp,
                        fontSize = 14.sp,
                        letterSpacing = (-0.1).sp,
                        color = colorResource(id = R.color.charcoal_grey_54),
                        fontWeight = FontWeight.Normal,
                        textAlign = TextAlign.Center,
                        modifier = Modifier.wrapContentHeight()
                    )
                    Spacer(modifier = Modifier.height(16.dp))
                    // If no onTryAgainPressed is set, the button does nothing.
                    Button(
                        onClick = {
                            onTryAgainPressed?.invoke()
                        },
                        colors = ButtonDefaults.buttonColors(
                            backgroundColor = colorResource(id = R.color.dodger_blue),
                            contentColor = Color.White
                        ),
                        shape = RoundedCornerShape(4.dp),
                        modifier = Modifier
                            .widthIn(min = 180.dp)
                            .height(height = 40.dp)
                    ) {
                        Text(
                            text = stringResource(id = R.string.lw_lotto_pay_results_button_try_again),
                            fontFamily = GilroyFontFamily,
                            lineHeight = 18.sp,
                            fontSize = 16.sp,
                            letterSpacing = (-0.3).sp,
                            color = colorResource(id = R.color.white_three),
                            fontWeight = FontWeight.Bold,
                            textAlign = TextAlign.Start,
                            modifier = Modifier.align(Alignment.CenterVertically)
                        )

                    }
                }
            }
        }
    }

    /**
     * The values are distinct so that onCreateViewHolder can tell the three row kinds apart.
     */
    companion object {
        private const val TYPE_CHECKOUT = 1
        private const val TYPE_LOADING = 2
        private const val TYPE_ERROR = 3
    }
}
