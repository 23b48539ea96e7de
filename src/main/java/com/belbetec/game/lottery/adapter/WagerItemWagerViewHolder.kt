/*
 * Binds one wager row in a lottery wagers list. It checks that the item is a Wager, then fills the
 * game name, points, prize, selection checkbox, permute button and one to three bet-number cells.
 * It reads the item and shared state on the controller: editMode, prizes and coloredMode. Edit,
 * delete, permute and select actions are not handled here but are passed to the controller as
 * WagerItemAction values. Views are looked up once in the constructor and reused across binds, so
 * each view whose visibility this code changes has it set on every branch.
 */
package com.belbetec.game.lottery.adapter

import android.graphics.Color
import android.view.View
import android.widget.CheckBox
import android.widget.ImageButton
import android.widget.ImageView
import android.widget.TextView
import androidx.core.content.ContextCompat
import com.belbetec.base.util.toMoneyFlooredFormat
import com.belbetec.common.config.GameBet
import com.belbetec.game.lottery.R
import com.belbetec.playerapp.base.api.model.app.WagerItem
import com.belbetec.playerapp.base.api.model.app.WagerItemAction
import com.belbetec.playerapp.base.api.model.app.WagerItemMode
import com.belbetec.playerapp.base.view.compose.currency.CurrencyView
import com.belbetec.util.setBackgroundTint

/**
 * One controller instance supplies the mode flags, the prize list and the action sink that this
 * holder reads on each bind.
 */
class WagerItemWagerViewHolder(private val controller: LotteryWagersAdapterController, itemView: View) : WagerItemViewHolder(itemView) {

    private val textViewGameName: TextView = itemView.findViewById(R.id.textViewGameName)
    private val textViewGamePoints: TextView = itemView.findViewById(R.id.textViewPoints)
    private val textViewPrize: TextView = itemView.findViewById(R.id.textViewPrize)

    private val textViewBet1: TextView = itemView.findViewById(R.id.textViewBet1)
    private val textViewBet2: TextView = itemView.findViewById(R.id.textViewBet2)
    private val textViewBet3: TextView = itemView.findViewById(R.id.textViewBet3)
    private val textViewBet4: TextView = itemView.findViewById(R.id.textViewBet4)

    private val buttonEdit: ImageButton = itemView.findViewById(R.id.buttonEdit)
    private val buttonDelete: ImageButton = itemView.findViewById(R.id.buttonDelete)
    private val buttonPermute: ImageView = itemView.findViewById(R.id.buttonPermute)
    private val checkBoxSelection: CheckBox = itemView.findViewById(R.id.checkboxSelect)

    private val viewCurrency: CurrencyView = itemView.findViewById(R.id.viewCurrency)

    override fun bind(wagerItem: WagerItem) {
        // Fails fast if the adapter routes a non-Wager item here; the smart cast after this check
        // is what lets the rest of bind read bet, points, mode and checked.
        if (wagerItem !is WagerItem.Wager) {
            throw RuntimeException("Wrong view holder for wagerItem")
        }

        textViewGameName.setText(wagerItem.bet.gameType.nameResource)
        // INVISIBLE rather than GONE keeps the title's space, so rows keep the same layout whether
        // or not the name is shown.
        textViewGameName.visibility = if (wagerItem.showTitle) View.VISIBLE else View.INVISIBLE

        textViewGamePoints.text = wagerItem.points.value

        // Read at bind time only, so a change to controller.editMode shows up only after the rows
        // are bound again.
        if (controller.editMode) {
            buttonEdit.visibility = View.VISIBLE
            buttonDelete.visibility = View.VISIBLE
        } else {
            buttonEdit.visibility = View.GONE
            buttonDelete.visibility = View.GONE
        }

        // Wrong wagers get a marigold background; the transparent branch clears a colour left by a
        // previous item on a reused row.
        itemView.setBackgroundColor(if (wagerItem.wrong) ContextCompat.getColor(itemView.context, com.belbetec.common.R.color.marigold_21)
        else Color.TRANSPARENT)

        // The prize is matched by wager id and the first match wins; no match means null, which
        // hides the prize text and the currency view.
        val prize = controller.prizes.firstOrNull { it.id == wagerItem.id }

        if (prize != null) {
            textViewPrize.visibility = View.VISIBLE
            // The amount is floored by toMoneyFlooredFormat and prefixed with a plus sign.
            textViewPrize.text = "+${prize.amount.toMoneyFlooredFormat()}"

            viewCurrency.visibility = View.VISIBLE
        } else {
            textViewPrize.visibility = View.GONE
            viewCurrency.visibility = View.GONE
        }

        // The bet cells use the game colour when colored mode is on or when this wager has a
        // prize. For example, with coloredMode false and no matching prize, they fall back to
        // cool_grey.
        val bgBetColor = if (controller.coloredMode || prize != null)
            wagerItem.bet.gameType.colorRes
        else
            com.belbetec.common.R.color.cool_grey

        // Shown only in PERMUTATION mode, but the click listener is attached on every bind and
        // captures this item.
        buttonPermute.visibility = if (wagerItem.mode == WagerItemMode.PERMUTATION) View.VISIBLE else View.GONE
        buttonPermute.setOnClickListener { controller.onAction(WagerItemAction.Permutate(wagerItem)) }

        if (wagerItem.mode == WagerItemMode.SELECTION) {
            checkBoxSelection.visibility = View.VISIBLE
            // Removing the listener first stops setting isChecked below from firing a listener
            // left by a previous bind, which would report a change for the wrong item.
            checkBoxSelection.setOnCheckedChangeListener(null)
            checkBoxSelection.isChecked = wagerItem.checked
            // A toggle writes the new state back onto the item and notifies the controller. It
            // then retints only the first bet cell, to warm_pink or back to the bgBetColor
            // captured at this bind.
            checkBoxSelection.setOnCheckedChangeListener { _, isChecked ->
                wagerItem.checked = isChecked
                controller.onAction(WagerItemAction.Select(wagerItem.id, isChecked))

                textViewBet1.setBackgroundTint(if (isChecked) com.belbetec.common.R.color.warm_pink else bgBetColor)
            }
        } else {
            checkBoxSelection.visibility = View.GONE
        }

        // Each bet type shows as many cells as it has numbers, zero-padded to a fixed width per
        // game. The fourth cell is hidden in every branch.
        when (val bet = wagerItem.bet) {
            is GameBet.Borlette -> {
                textViewBet1.visibility = View.VISIBLE
                textViewBet2.visibility = View.GONE
                textViewBet3.visibility = View.GONE
                textViewBet4.visibility = View.GONE

                // Two digits wide, so 7 becomes "07". This is the only branch whose tint follows
                // the checked state, matching what the checkbox listener does.
                textViewBet1.text = bet.bet1.toString().padStart(2, '0')
                textViewBet1.setBackgroundTint(if (wagerItem.checked) com.belbetec.common.R.color.warm_pink else bgBetColor)
            }
            is GameBet.Degi -> {
                textViewBet1.visibility = View.VISIBLE
                textViewBet2.visibility = View.GONE
                textViewBet3.visibility = View.GONE
                textViewBet4.visibility = View.GONE

                // padStart with length 1 adds nothing to a non-empty string, so the number appears
                // unpadded.
                textViewBet1.text = bet.bet1.toString().padStart(1, '0')
                textViewBet1.setBackgroundTint(bgBetColor)
            }
            is GameBet.Marrige -> {
                textViewBet1.visibility = View.VISIBLE
                textViewBet2.visibility = View.VISIBLE
                textViewBet3.visibility = View.GONE
                textViewBet4.visibility = View.GONE

                // Both numbers are two digits wide, so 4 and 15 become "04" and "15".
                textViewBet1.text = bet.bet1.toString().padStart(2, '0')
                textViewBet2.text = bet.bet2.toString().padStart(2, '0')

                textViewBet1.setBackgroundTint(bgBetColor)
                textViewBet2.setBackgroundTint(bgBetColor)
            }
            is GameBet.Triple -> {
                textViewBet1.visibility = View.VISIBLE
                textViewBet2.visibility = View.VISIBLE
                textViewBet3.visibility = View.VISIBLE
                textViewBet4.visibility = View.GONE

                textViewBet1.text = bet.bet1.toString().padStart(2, '0')
                textViewBet2.text = bet.bet2.toString().padStart(2, '0')
                textViewBet3.text = bet.bet3.toString().padStart(2, '0')

                textViewBet1.setBackgroundTint(bgBetColor)
                textViewBet2.setBackgroundTint(bgBetColor)
                textViewBet3.setBackgroundTint(bgBetColor)
            }
            is GameBet.ExtraPlus2Eme -> {
                textViewBet1.visibility = View.VISIBLE
                textViewBet2.visibility = View.VISIBLE
                textViewBet3.visibility = View.GONE
                textViewBet4.visibility = View.GONE

                // The first number is three digits wide and the second two, so 5 and 3 become
                // "005" and "03".
                textViewBet1.text = bet.bet1.toString().padStart(3, '0')
                textViewBet2.text = bet.bet2.toString().padStart(2, '0')

                textViewBet1.setBackgroundTint(bgBetColor)
                textViewBet2.setBackgroundTint(bgBetColor)
            }
            is GameBet.ExtraPlus3Eme -> {
                textViewBet1.visibility = View.VISIBLE
                textViewBet2.visibility = View.VISIBLE
                textViewBet3.visibility = View.GONE
                textViewBet4.visibility = View.GONE

                textViewBet1.text = bet.bet1.toString().padStart(3, '0')
                textViewBet2.text = bet.bet2.toString().padStart(2, '0')

                textViewBet1.setBackgroundTint(bgBetColor)
                textViewBet2.setBackgroundTint(bgBetColor)
            }
            is GameBet.TroisChiffres -> {
                textViewBet1.visibility = View.VISIBLE
                textViewBet2.visibility = View.GONE
                textViewBet3.visibility = View.GONE
                textViewBet4.visibility = View.GONE

                // Three digits wide, so 42 becomes "042".
                textViewBet1.text = bet.bet1.toString().padStart(3, '0')
                textViewBet1.setBackgroundTint(bgBetColor)
            }
            is GameBet.QuatreChiffres_1_2 -> {
                textViewBet1.visibility = View.VISIBLE
                textViewBet2.visibility = View.GONE
                textViewBet3.visibility = View.GONE
                textViewBet4.visibility = View.GONE

                // Four digits wide, so 123 becomes "0123"; the two QuatreChiffres branches below
                // format the same way.
                textViewBet1.text = bet.bet1.toString().padStart(4, '0')
                textViewBet1.setBackgroundTint(bgBetColor)
            }
            is GameBet.QuatreChiffres_1_3 -> {
                textViewBet1.visibility = View.VISIBLE
                textViewBet2.visibility = View.GONE
                textViewBet3.visibility = View.GONE
                textViewBet4.visibility = View.GONE

                textViewBet1.text = bet.bet1.toString().padStart(4, '0')
                textViewBet1.setBackgroundTint(bgBetColor)
            }
            is GameBet.QuatreChiffres_2_3 -> {
                textViewBet1.visibility = View.VISIBLE
                textViewBet2.visibility = View.GONE
                textViewBet3.visibility = View.GONE
                textViewBet4.visibility = View.GONE

                textViewBet1.text = bet.bet1.toString().padStart(4, '0')
                textViewBet1.setBackgroundTint(bgBetColor)
            }
        }

        // These listeners are set on every bind even while the buttons are hidden, so they always
        // capture the item bound last.
        buttonEdit.setOnClickListener { controller.onAction(WagerItemAction.Edit(wagerItem)) }
        buttonDelete.setOnClickListener { controller.onAction(WagerItemAction.Delete(wagerItem)) }
    }
}
