/*
 * Binds Bet rows into item_wager_history views. The adapter holds the wagers list and two display
 * settings, winCurrency and colorMode, whose setters rebind every row. The inner ViewHolder reads
 * both settings straight from the adapter when binding. For each bet the holder fills the title,
 * multiplier text, points and prize, plus up to three number slots whose count, zero padding and
 * tint follow from the game type and color mode. Each game branch sets the visibility of all four
 * slots, because recycled holders keep whatever the previous row left.
 */
package com.belbetec.playerapp.mybets

import android.annotation.SuppressLint
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import com.belbetec.base.currency.CurrencyViewCurrency
import com.belbetec.base.util.toMoneyFlooredFormat
import com.belbetec.common.config.GameType
import com.belbetec.playerapp.base.api.model.Bet
import com.belbetec.playerapp.base.common.BaseViewHolder
import com.belbetec.playerapp.base.view.compose.currency.CurrencyView
import com.belbetec.util.setBackgroundTint

/**
 * Assigning wagers does not notify; the caller must refresh the adapter after replacing the list.
 */
class BetsAdapter(var wagers: List<Bet> = emptyList()) : BaseBetAdapter<Bet, BetsAdapter.ViewHolder>() {

    /**
     * Each holder copies this into its CurrencyView only during bind, hence the full rebind.
     */
    var winCurrency: CurrencyViewCurrency = CurrencyViewCurrency.Currency()
        set(value) {
            field = value
            notifyDataSetChanged()
        }

    /**
     * Read by each holder during bind to pick the tint of the number slots.
     */
    var colorMode = ColorMode.ALWAYS_DESATURATED
        set(value) {
            field = value
            notifyDataSetChanged()
        }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        // Inflated with attachToRoot false because RecyclerView attaches the item view itself.
        return ViewHolder(LayoutInflater.from(parent.context).inflate(R.layout.item_wager_history, parent, false))
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        holder.bind(wagers[position])
    }

    override fun getItemCount(): Int = wagers.size

    /**
     * Returns the same element onBindViewHolder binds; positions outside wagers throw from the
     * list.
     */
    override fun getItem(position: Int): Bet {
        return wagers[position]
    }

    /**
     * Declared inner so bind can read the adapter's current winCurrency and colorMode.
     */
    inner class ViewHolder(itemView: View) : BaseViewHolder<Bet>(itemView) {
        private val textViewGameName: TextView = itemView.findViewById(R.id.textViewGameName)
        private val textViewGameMultiplayer: TextView = itemView.findViewById(R.id.textViewGameMultiplayer)
        private val textViewGamePoints: TextView = itemView.findViewById(R.id.textViewPoints)
        private val textViewPrize: TextView = itemView.findViewById(R.id.textViewPrize)
        private val textViewBet1: TextView = itemView.findViewById(R.id.textViewBet1)
        private val textViewBet2: TextView = itemView.findViewById(R.id.textViewBet2)
        private val textViewBet3: TextView = itemView.findViewById(R.id.textViewBet3)
        private val textViewBet4: TextView = itemView.findViewById(R.id.textViewBet4)
        private val viewCurrency: CurrencyView = itemView.findViewById(R.id.viewCurrency)
        /**
         * Snapshot of the layout's start, top, end and bottom drawables, taken when the holder is
         * created. A holder whose prize icon was cleared for a losing row can restore it when it
         * is reused for a winning one.
         */
        private val prizeDrawables = textViewPrize.compoundDrawablesRelative

        /**
         * Overwrites every view the row uses, so nothing from the row this holder showed before
         * leaks through.
         */
        @SuppressLint("SetTextI18n")
        override fun bind(wager: Bet) {
            textViewGameName.setText(wager.game.nameResource)
            // The caller sets showTitle so only the first bet of each run of one game shows the
            // name.
            textViewGameName.visibility = if (wager.showTitle) View.VISIBLE else View.GONE
            textViewGameMultiplayer.text = wager.multiplayer
            // The amount is truncated to whole units, so 150.75 shows as 150.
            textViewGamePoints.text = wager.amount.toInt().toString()
            viewCurrency.currency = winCurrency
            // Positive means at least one whole unit: a prize of 0.5 truncates to 0 and shows the
            // dash with no icon.
            if (wager.prize.toInt() > 0) {
                // Reapplies the saved drawables, which keep the bounds they had when captured.
                textViewPrize.setCompoundDrawablesRelative(prizeDrawables[0], prizeDrawables[1], prizeDrawables[2], prizeDrawables[3])
                textViewPrize.text = wager.prize.toMoneyFlooredFormat()
            } else {
                // Zero resource ids remove all four compound drawables.
                textViewPrize.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0)
                textViewPrize.text = " - "
            }

            // Picks the tint for the number slots. ALWAYS_COLORED uses the game's color and
            // ALWAYS_DESATURATED uses grey. DEPENDS_ON_WIN uses the game's color only when the
            // prize truncates to a positive whole number, so 0.5 gets grey. HIGHLIGHT_FOR_HISTORY
            // uses a different grey.
            val wonColorId = when(colorMode) {
                ColorMode.ALWAYS_COLORED -> wager.game.colorRes
                ColorMode.ALWAYS_DESATURATED -> com.belbetec.common.R.color.cool_grey
                ColorMode.DEPENDS_ON_WIN -> if (wager.prize.toInt() > 0) wager.game.colorRes else com.belbetec.common.R.color.cool_grey
                ColorMode.HIGHLIGHT_FOR_HISTORY -> com.belbetec.common.R.color.keno_505358_background_grey
            }

            // Each game shows one to three number slots with a fixed zero-padded width, and
            // textViewBet4 is hidden in every branch here. padStart only adds leading zeros and
            // never shortens, so a value longer than the width shows in full.
            when (wager.game) {
                GameType.DEGI -> {
                    textViewBet1.visibility = View.VISIBLE
                    textViewBet2.visibility = View.GONE
                    textViewBet3.visibility = View.GONE
                    textViewBet4.visibility = View.GONE
                    // DEGI is the only game whose number is not padded.
                    textViewBet1.text = wager.betNumbers.firstNumber.toString()
                    textViewBet1.setBackgroundTint(wonColorId)
                }

                GameType.MARRIAGE -> {
                    textViewBet1.visibility = View.VISIBLE
                    textViewBet2.visibility = View.VISIBLE
                    textViewBet3.visibility = View.GONE
                    textViewBet4.visibility = View.GONE
                    // Two numbers, each two digits wide, so 7 and 5 show as 07 and 05.
                    textViewBet1.text = wager.betNumbers.firstNumber.toString().padStart(2, '0')
                    textViewBet2.text = wager.betNumbers.secondNumber.toString().padStart(2, '0')
                    textViewBet1.setBackgroundTint(wonColorId)
                    textViewBet2.setBackgroundTint(wonColorId)
                }

                GameType.TROIS_CHIFFRES -> {
                    textViewBet1.visibility = View.VISIBLE
                    textViewBet2.visibility = View.GONE
                    textViewBet3.visibility = View.GONE
                    textViewBet4.visibility = View.GONE
                    // Three digits wide, so 7 shows as 007.
                    textViewBet1.text = wager.betNumbers.firstNumber.toString().padStart(3, '0')
                    textViewBet1.setBackgroundTint(wonColorId)
                }

                GameType.QUATRE_CHIFFRES_1_2 -> {
                    textViewBet1.visibility = View.VISIBLE
                    textViewBet2.visibility = View.GONE
                    textViewBet3.visibility = View.GONE
                    textViewBet4.visibility = View.GONE
                    // All three QUATRE_CHIFFRES variants render alike: one four-digit number, so
                    // 42 shows as 0042.
                    textViewBet1.text = wager.betNumbers.firstNumber.toString().padStart(4, '0')
                    textViewBet1.setBackgroundTint(wonColorId)
                }

                GameType.QUATRE_CHIFFRES_1_3 -> {
                    textViewBet1.visibility = View.VISIBLE
                    textViewBet2.visibility = View.GONE
                    textViewBet3.visibility = View.GONE
                    textViewBet4.visibility = View.GONE
                    textViewBet1.text = wager.betNumbers.firstNumber.toString().padStart(4, '0')
                    textViewBet1.setBackgroundTint(wonColorId)
                }

                GameType.QUATRE_CHIFFRES_2_3 -> {
                    textViewBet1.visibility = View.VISIBLE
                    textViewBet2.visibility = View.GONE
                    textViewBet3.visibility = View.GONE
                    textViewBet4.visibility = View.GONE
                    textViewBet1.text = wager.betNumbers.firstNumber.toString().padStart(4, '0')
                    textViewBet1.setBackgroundTint(wonColorId)
                }

                GameType.EXTRA_3_2 -> {
                    textViewBet1.visibility = View.VISIBLE
                    textViewBet2.visibility = View.VISIBLE
                    textViewBet3.visibility = View.GONE
                    textViewBet4.visibility = View.GONE
                    // First number three digits wide, second two, so 7 and 5 show as 007 and 05;
                    // EXTRA_3_3 below renders the same way.
                    textViewBet1.text = wager.betNumbers.firstNumber.toString().padStart(3, '0')
                    textViewBet2.text = wager.betNumbers.secondNumber.toString().padStart(2, '0')
                    textViewBet1.setBackgroundTint(wonColorId)
                    textViewBet2.setBackgroundTint(wonColorId)
                }

                GameType.EXTRA_3_3 -> {
                    textViewBet1.visibility = View.VISIBLE
                    textViewBet2.visibility = View.VISIBLE
                    textViewBet3.visibility = View.GONE
                    textViewBet4.visibility = View.GONE
                    textViewBet1.text = wager.betNumbers.firstNumber.toString().padStart(3, '0')
                    textViewBet2.text = wager.betNumbers.secondNumber.toString().padStart(2, '0')
                    textViewBet1.setBackgroundTint(wonColorId)
                    textViewBet2.setBackgroundTint(wonColorId)
                }

                GameType.TRIPLE -> {
                    textViewBet1.visibility = View.VISIBLE
                    textViewBet2.visibility = View.VISIBLE
                    textViewBet3.visibility = View.VISIBLE
                    textViewBet4.visibility = View.GONE
                    // The only game here that uses three slots, each two digits wide.
                    textViewBet1.text = wager.betNumbers.firstNumber.toString().padStart(2, '0')
                    textViewBet2.text = wager.betNumbers.secondNumber.toString().padStart(2, '0')
                    textViewBet3.text = wager.betNumbers.thirdNumber.toString().padStart(2, '0')
                    textViewBet1.setBackgroundTint(wonColorId)
                    textViewBet2.setBackgroundTint(wonColorId)
                    textViewBet3.setBackgroundTint(wonColorId)
                }

                GameType.BORLETTE -> {
                    textViewBet1.visibility = View.VISIBLE
                    textViewBet2.visibility = View.GONE
                    textViewBet3.visibility = View.GONE
                    textViewBet4.visibility = View.GONE
                    // One two-digit number, so 9 shows as 09.
                    textViewBet1.text = wager.betNumbers.firstNumber.toString().padStart(2, '0')
                    textViewBet1.setBackgroundTint(wonColorId)
                }
            }
        }
    }
}
