/*
 * Shows one row per bet in a bet history list: the amount as whole points, the prize or a dash,
 * and the bet numbers in up to four chips. colorMode picks one tint for the prize currency icon
 * and every visible chip, and changing it rebinds all rows. Each game type decides how many chips
 * show and how many digits each is zero-padded to. Every branch sets all four visibilities because
 * recycled holders keep the previous row's state.
 */
package com.belbetec.playerapp.mybets

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.core.view.isVisible
import com.belbetec.base.currency.CurrencyViewCurrency
import com.belbetec.base.util.toMoneyFlooredFormat
import com.belbetec.common.config.GameType
import com.belbetec.playerapp.base.api.model.Bet
import com.belbetec.playerapp.base.common.BaseViewHolder
import com.belbetec.playerapp.base.view.compose.currency.CurrencyView
import com.belbetec.util.setBackgroundTint

/**
 * winCurrency is shown as the prize currency on every row; wagers is a plain var, so assigning a
 * new list does not notify the adapter by itself.
 */
class BetHistoryResultItemsAdapter(
    val winCurrency: CurrencyViewCurrency,
    var wagers: List<Bet> = emptyList()
) : BaseBetAdapter<Bet, BetHistoryResultItemsAdapter.ViewHolder>() {

    /**
     * Starts desaturated; the setter calls notifyDataSetChanged so every row re-evaluates its tint
     * and prize visibility.
     */
    var colorMode: ColorMode = ColorMode.ALWAYS_DESATURATED
        set(value) {
            field = value
            notifyDataSetChanged()
        }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
        ViewHolder(LayoutInflater.from(parent.context).inflate(R.layout.item_bet_history_row, parent, false))

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        holder.bind(wagers[position])
    }

    override fun getItemCount() = wagers.size

    /**
     * Same lookup as onBindViewHolder; a position outside 0 until wagers.size throws
     * IndexOutOfBoundsException.
     */
    override fun getItem(position: Int) = wagers[position]

    inner class ViewHolder(itemView: View) : BaseViewHolder<Bet>(itemView) {

        private val textViewGamePoints: TextView = itemView.findViewById(R.id.textViewPoints)
        private val textViewPrize: TextView = itemView.findViewById(R.id.textViewPrize)
        private val prizeWrapper: View = itemView.findViewById(R.id.prizeWrapper)
        private val viewCurrencyPrize: CurrencyView = itemView.findViewById(R.id.viewCurrencyPrize)
        private val textViewBet1: TextView = itemView.findViewById(R.id.textViewBet1)
        private val textViewBet2: TextView = itemView.findViewById(R.id.textViewBet2)
        private val textViewBet3: TextView = itemView.findViewById(R.id.textViewBet3)
        private val textViewBet4: TextView = itemView.findViewById(R.id.textViewBet4)

        override fun bind(wager: Bet) {
            // Converted with toInt, so any fraction is dropped, e.g. 25.9 shows as 25.
            textViewGamePoints.text = wager.amount.toInt().toString()

            val betNumberColorRes =
                when (colorMode) {
                    ColorMode.HIGHLIGHT_FOR_HISTORY -> com.belbetec.common.R.color.keno_505358_background_grey
                    ColorMode.DEPENDS_ON_WIN -> {
                        if (wager.prize.toInt() > 0) {
                            wager.game.colorRes
                        } else {
                            com.belbetec.common.R.color.keno_505358_background_grey
                        }
                    }
                    ColorMode.ALWAYS_COLORED -> wager.game.colorRes
                    ColorMode.ALWAYS_DESATURATED -> com.belbetec.common.R.color.cool_grey
                }

            viewCurrencyPrize.tint = ContextCompat.getColor(itemView.context, betNumberColorRes)
            viewCurrencyPrize.currency = winCurrency

            // Same truncated check as the colour choice, so a prize under 1 shows the dash instead
            // of a formatted amount.
            if (wager.prize.toInt() > 0) {
                textViewPrize.text = wager.prize.toMoneyFlooredFormat()
            } else {
                textViewPrize.text = "    -"
            }

            // The prize column is hidden only in ALWAYS_COLORED mode.
            prizeWrapper.isVisible = colorMode != ColorMode.ALWAYS_COLORED

            // Padding examples: MARRIAGE with 7 and 12 shows 07 and 12, TROIS_CHIFFRES with 5
            // shows 005, and EXTRA_3_2 with 42 and 3 shows 042 and 03. padStart never cuts digits,
            // so a longer number shows in full.
            when (wager.game) {
                GameType.DEGI -> {
                    textViewBet1.isVisible = true
                    textViewBet2.isVisible = false
                    textViewBet3.isVisible = false
                    textViewBet4.isVisible = false
                    // DEGI shows the first number as is, with no padding.
                    textViewBet1.text = wager.betNumbers.firstNumber.toString()
                    textViewBet1.setBackgroundTint(betNumberColorRes)
                }
                GameType.MARRIAGE -> {
                    textViewBet1.isVisible = true
                    textViewBet2.isVisible = true
                    textViewBet3.isVisible = false
                    textViewBet4.isVisible = false
                    textViewBet1.text = wager.betNumbers.firstNumber.toString().padStart(2, '0')
                    textViewBet2.text = wager.betNumbers.secondNumber.toString().padStart(2, '0')
                    textViewBet1.setBackgroundTint(betNumberColorRes)
                    textViewBet2.setBackgroundTint(betNumberColorRes)
                }
                GameType.TROIS_CHIFFRES -> {
                    textViewBet1.isVisible = true
                    textViewBet2.isVisible = false
                    textViewBet3.isVisible = false
                    textViewBet4.isVisible = false
                    textViewBet1.text = wager.betNumbers.firstNumber.toString().padStart(3, '0')
                    textViewBet1.setBackgroundTint(betNumberColorRes)
                }
                // All three QUATRE_CHIFFRES variants render alike: one chip padded to four digits,
                // e.g. 37 becomes 0037.
                GameType.QUATRE_CHIFFRES_1_2,
                GameType.QUATRE_CHIFFRES_1_3,
                GameType.QUATRE_CHIFFRES_2_3 -> {
                    textViewBet1.isVisible = true
                    textViewBet2.isVisible = false
                    textViewBet3.isVisible = false
                    textViewBet4.isVisible = false
                    textViewBet1.text = wager.betNumbers.firstNumber.toString().padStart(4, '0')
                    textViewBet1.setBackgroundTint(betNumberColorRes)
                }
                GameType.EXTRA_3_2,
                GameType.EXTRA_3_3 -> {
                    textViewBet1.isVisible = true
                    textViewBet2.isVisible = true
                    textViewBet3.isVisible = false
                    textViewBet4.isVisible = false
                    textViewBet1.text = wager.betNumbers.firstNumber.toString().padStart(3, '0')
                    textViewBet2.text = wager.betNumbers.secondNumber.toString().padStart(2, '0')
                    textViewBet1.setBackgroundTint(betNumberColorRes)
                    textViewBet2.setBackgroundTint(betNumberColorRes)
                }
                GameType.TRIPLE -> {
                    textViewBet1.isVisible = true
                    textViewBet2.isVisible = true
                    textViewBet3.isVisible = true
                    textViewBet4.isVisible = false
                    textViewBet1.text = wager.betNumbers.firstNumber.toString().padStart(2, '0')
                    textViewBet2.text = wager.betNumbers.secondNumber.toString().padStart(2, '0')
                    textViewBet3.text = wager.betNumbers.thirdNumber.toString().padStart(2, '0')
                    textViewBet1.setBackgroundTint(betNumberColorRes)
                    textViewBet2.setBackgroundTint(betNumberColorRes)
                    textViewBet3.setBackgroundTint(betNumberColorRes)
                }
                GameType.BORLETTE -> {
                    textViewBet1.isVisible = true
                    textViewBet2.isVisible = false
                    textViewBet3.isVisible = false
                    textViewBet4.isVisible = false
                    textViewBet1.text = wager.betNumbers.firstNumber.toString().padStart(2, '0')
                    textViewBet1.setBackgroundTint(betNumberColorRes)
                }
            }
        }
    }
}
