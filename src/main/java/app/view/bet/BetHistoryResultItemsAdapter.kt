/*
 * Renders one row per wager for a bet history result list: the wager amount, the prize or a dash,
 * and the wager's numbers in up to four number views. Each number view is tinted with a colour
 * picked from the adapter's shared colorMode. The ViewHolder is an inner class, so every bind
 * reads the adapter's current colorMode. Changing colorMode rebinds all rows so they pick up the
 * new tint. Each game type chooses how many number views it shows, which view holds which number
 * and how many digits each number is zero-padded to.
 */
package app.view.bet

import android.annotation.SuppressLint
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import app.util.setBackgroundTint
import app.view.bet.base.BaseBetAdapter

import com.belbetec.playerapp.base.api.model.Bet
import com.belbetec.common.config.GameType
import com.belbetec.playerapp.base.common.BaseViewHolder
import com.belbetec.base.util.toMoneyFlooredFormat
import com.belbetec.playerapp.R
import com.belbetec.base.R as BaseR

import java.math.BigDecimal

/**
 * Rows come straight from wagers by position, in list order. Assigning a new list through the
 * public var triggers no refresh here, so the caller must notify the adapter afterwards.
 */
class BetHistoryResultItemsAdapter(var wagers: List<Bet> = emptyList()) :
        BaseBetAdapter<Bet, BetHistoryResultItemsAdapter.ViewHolder>() {

    private val hasPrize: Boolean by lazy { wagers.any { it.prize > BigDecimal.ZERO } }

    /**
     * The tint is only read inside bind, so the setter calls notifyDataSetChanged to rebind every
     * visible row with the new mode.
     */
    var colorMode: ColorMode = ColorMode.ALWAYS_DESATURATED
        set(value) {
            field = value
            notifyDataSetChanged()
        }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val view = LayoutInflater.from(parent.context).inflate(R.layout.item_bet_history_row, parent, false)
        return ViewHolder(view)
    }

    /**
     * The position indexes wagers directly, so it must be below getItemCount, which is
     * wagers.size.
     */
    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        holder.bind(wagers[position])
    }

    override fun getItemCount() = wagers.size

    /**
     * This uses the same indexing as onBindViewHolder, so the base adapter sees the same Bet that
     * the row shows.
     */
    override fun getItem(position: Int): Bet = wagers[position]

    /**
     * All row views are looked up once per holder and reused each time a recycled holder is bound
     * to another wager.
     */
    inner class ViewHolder(itemView: View) : BaseViewHolder<Bet>(itemView) {
        private val textViewGamePoints: TextView = itemView.findViewById(R.id.textViewPoints)
        private val textViewPrize: TextView = itemView.findViewById(R.id.textViewPrize)
        private val prizeWrapper: View = itemView.findViewById(R.id.prizeWrapper)
        private val textViewBet1: TextView = itemView.findViewById(R.id.textViewBet1)
        private val textViewBet2: TextView = itemView.findViewById(R.id.textViewBet2)
        private val textViewBet3: TextView = itemView.findViewById(R.id.textViewBet3)
        private val textViewBet4: TextView = itemView.findViewById(R.id.textViewBet4)

        @SuppressLint("SetTextI18n")
        override fun bind(wager: Bet) {
            // The amount is shown as a whole number, so any fractional part is dropped, for
            // example 12.75 shows as "12".
            textViewGamePoints.text = wager.amount.toInt().toString()
            // The check runs on the integer part of prize, so a prize of 0.50 becomes 0 and the
            // row shows the dash rather than a formatted amount.
            if (wager.prize.toInt() > 0) {
                textViewPrize.text = wager.prize.toMoneyFlooredFormat()
            } else {
                // Leading spaces pad the dash so it lines up in the prize column.
                textViewPrize.text = "    -"
            }

            // In DEPENDS_ON_WIN the same integer-part test as the prize text applies: a winning
            // wager gets its game's colour, and any other wager gets the grey background colour.
            // In the other modes every row gets the same kind of colour regardless of prize.
            val defaultTintColorId = when (colorMode) {
                ColorMode.ALWAYS_COLORED -> wager.game.colorRes
                ColorMode.ALWAYS_DESATURATED -> BaseR.color.cool_grey
                ColorMode.HIGHLIGHT_FOR_HISTORY -> BaseR.color.keno_505358_background_grey
                ColorMode.DEPENDS_ON_WIN -> if (wager.prize.toInt() > 0) {
                    wager.game.colorRes
                } else {
                    BaseR.color.keno_505358_background_grey
                }
            }

            // Only ALWAYS_COLORED hides the prize area; the other modes show it again.
            prizeWrapper.visibility = if (colorMode == ColorMode.ALWAYS_COLORED) View.GONE else View.VISIBLE

            // Each listed game type sets the visibility of all four number views, because a
            // recycled holder may still show views from a game bound earlier. The visible views
            // then get their text and the tint.
            when (wager.game) {
                GameType.DEGI -> {
                    textViewBet1.visibility = View.VISIBLE
                    textViewBet2.visibility = View.GONE
                    textViewBet3.visibility = View.GONE
                    textViewBet4.visibility = View.GONE
                    textViewBet1.text = wager.betNumbers.firstNumber.toString()
                    textViewBet1.setBackgroundTint(defaultTintColorId)
                }
                GameType.MARRIAGE -> {
                    textViewBet1.visibility = View.VISIBLE
                    textViewBet2.visibility = View.VISIBLE
                    textViewBet3.visibility = View.GONE
                    textViewBet4.visibility = View.GONE
                    // Two-digit zero-padding turns 7 into "07". padStart never truncates, so 123
                    // would still show as "123".
                    textViewBet1.text = wager.betNumbers.firstNumber.toString().padStart(2, '0')
                    textViewBet2.text = wager.betNumbers.secondNumber.toString().padStart(2, '0')
                    textViewBet1.setBackgroundTint(defaultTintColorId)
                    textViewBet2.setBackgroundTint(defaultTintColorId)
                }
                GameType.TROIS_CHIFFRES -> {
                    textViewBet1.visibility = View.VISIBLE
                    textViewBet2.visibility = View.GONE
                    textViewBet3.visibility = View.GONE
                    textViewBet4.visibility = View.GONE
                    // Three-digit padding turns 5 into "005".
                    textViewBet1.text = wager.betNumbers.firstNumber.toString().padStart(3, '0')
                    textViewBet1.setBackgroundTint(defaultTintColorId)
                }
                GameType.QUATRE_CHIFFRES_1_2 -> {
                    textViewBet1.visibility = View.VISIBLE
                    textViewBet2.visibility = View.GONE
                    textViewBet3.visibility = View.GONE
                    textViewBet4.visibility = View.GONE
                    // The three QUATRE_CHIFFRES variants share the same layout, a single number
                    // padded to four digits, for example 42 becomes "0042".
                    textViewBet1.text = wager.betNumbers.firstNumber.toString().padStart(4, '0')
                    textViewBet1.setBackgroundTint(defaultTintColorId)
                }
                GameType.QUATRE_CHIFFRES_1_3 -> {
                    textViewBet1.visibility = View.VISIBLE
                    textViewBet2.visibility = View.GONE
                    textViewBet3.visibility = View.GONE
                    textViewBet4.visibility = View.GONE
                    textViewBet1.text = wager.betNumbers.firstNumber.toString().padStart(4, '0')
                    textViewBet1.setBackgroundTint(defaultTintColorId)
                }
                GameType.QUATRE_CHIFFRES_2_3 -> {
                    textViewBet1.visibility = View.VISIBLE
                    textViewBet2.visibility = View.GONE
                    textViewBet3.visibility = View.GONE
                    textViewBet4.visibility = View.GONE
                    textViewBet1.text = wager.betNumbers.firstNumber.toString().padStart(4, '0')
                    textViewBet1.setBackgroundTint(defaultTintColorId)
                }
                GameType.EXTRA_3_2 -> {
                    textViewBet1.visibility = View.VISIBLE
                    textViewBet2.visibility = View.VISIBLE
                    textViewBet3.visibility = View.GONE
                    textViewBet4.visibility = View.GONE
                    // The first number is padded to three digits and the second to two, for
                    // example 7 and 3 become "007" and "03".
                    textViewBet1.text = wager.betNumbers.firstNumber.toString().padStart(3, '0')
                    textViewBet2.text = wager.betNumbers.secondNumber.toString().padStart(2, '0')
                    textViewBet1.setBackgroundTint(defaultTintColorId)
                    textViewBet2.setBackgroundTint(defaultTintColorId)
                }
                GameType.EXTRA_3_3 -> {
                    textViewBet1.visibility = View.VISIBLE
                    textViewBet2.visibility = View.VISIBLE
                    textViewBet3.visibility = View.GONE
                    textViewBet4.visibility = View.GONE
                    textViewBet1.text = wager.betNumbers.firstNumber.toString().padStart(3, '0')
                    textViewBet2.text = wager.betNumbers.secondNumber.toString().padStart(2, '0')
                    textViewBet1.setBackgroundTint(defaultTintColorId)
                    textViewBet2.setBackgroundTint(defaultTintColorId)
                }
                GameType.TRIPLE -> {
                    textViewBet1.visibility = View.VISIBLE
                    textViewBet2.visibility = View.VISIBLE
                    textViewBet3.visibility = View.VISIBLE
                    textViewBet4.visibility = View.GONE
                    // Three numbers fill the first three views, each padded to two digits.
                    textViewBet1.text = wager.betNumbers.firstNumber.toString().padStart(2, '0')
                    textViewBet2.text = wager.betNumbers.secondNumber.toString().padStart(2, '0')
                    textViewBet3.text = wager.betNumbers.thirdNumber.toString().padStart(2, '0')
                    textViewBet1.setBackgroundTint(defaultTintColorId)
                    textViewBet2.setBackgroundTint(defaultTintColorId)
                    textViewBet3.setBackgroundTint(defaultTintColorId)
                }
                GameType.BORLETTE -> {
                    textViewBet1.visibility = View.VISIBLE
                    textViewBet2.visibility = View.GONE
                    textViewBet3.visibility = View.GONE
                    textViewBet4.visibility = View.GONE
                    textViewBet1.text = wager.betNumbers.firstNumber.toString().padStart(2, '0')
                    textViewBet1.setBackgroundTint(defaultTintColorId)
                }
                // The third number goes into the fourth view while the third view stays hidden, so
                // a gap the width of the hidden view's slot is not reserved between them.
                GameType.SUPER_TRIPLE -> {
                    textViewBet1.visibility = View.VISIBLE
                    textViewBet2.visibility = View.VISIBLE
                    textViewBet3.visibility = View.GONE
                    textViewBet4.visibility = View.VISIBLE
                    textViewBet1.text = wager.betNumbers.firstNumber.toString().padStart(2, '0')
                    textViewBet2.text = wager.betNumbers.secondNumber.toString().padStart(2, '0')
                    textViewBet4.text = wager.betNumbers.thirdNumber.toString().padStart(2, '0')
                    textViewBet1.setBackgroundTint(defaultTintColorId)
                    textViewBet2.setBackgroundTint(defaultTintColorId)
                    textViewBet4.setBackgroundTint(defaultTintColorId)
                }
                GameType.SUPER_SEPT -> {
                    textViewBet1.visibility = View.VISIBLE
                    textViewBet2.visibility = View.VISIBLE
                    textViewBet3.visibility = View.GONE
                    textViewBet4.visibility = View.GONE
                    // The first number is padded to three digits and the second to four, for
                    // example 12 and 345 become "012" and "0345".
                    textViewBet1.text = wager.betNumbers.firstNumber.toString().padStart(3, '0')
                    textViewBet2.text = wager.betNumbers.secondNumber.toString().padStart(4, '0')
                    textViewBet1.setBackgroundTint(defaultTintColorId)
                    textViewBet2.setBackgroundTint(defaultTintColorId)
                }
                else -> {
                }
            }
        }
    }
}
