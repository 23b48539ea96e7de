/*
 * Binds one wager row of the list: game name, points, up to four bet number chips, a won-prize
 * label and the edit, delete, permutate and select controls. On every bind it reads shared display
 * state from WagersAdapterController (editMode, coloredMode, prizes). User interactions are
 * reported back through controller.onAction, except that the selection checkbox also writes
 * wagerItem.checked directly. The bet's GameBet subtype decides how many chips are shown and how
 * many digits each is zero-padded to.
 */
package app.screen.placeabet.adapter

import android.graphics.Color
import android.view.View
import android.widget.CheckBox
import android.widget.ImageButton
import android.widget.ImageView
import android.widget.TextView

import androidx.core.content.ContextCompat
import androidx.core.view.isVisible

import app.util.setBackgroundTint

import com.belbetec.base.util.toMoneyFlooredFormat
import com.belbetec.common.config.GameBet
import com.belbetec.playerapp.base.api.model.app.WagerItem
import com.belbetec.playerapp.base.api.model.app.WagerItemAction
import com.belbetec.playerapp.base.api.model.app.WagerItemMode
import com.belbetec.playerapp.R

class WagerItemWagerViewHolder(
    private val controller: WagersAdapterController,
    itemView: View
) : WagerItemViewHolder(itemView) {

    /**
     * Views are looked up once, when the holder is created, and reused for every later bind of a
     * recycled row.
     */
    private val textViewGameName = itemView.findViewById<TextView>(R.id.textViewGameName)
    private val textViewGamePoints = itemView.findViewById<TextView>(R.id.textViewPoints)
    private val textViewPrize = itemView.findViewById<TextView>(R.id.textViewPrize)
    private val textViewBet1 = itemView.findViewById<TextView>(R.id.textViewBet1)
    private val textViewBet2 = itemView.findViewById<TextView>(R.id.textViewBet2)
    private val textViewBet3 = itemView.findViewById<TextView>(R.id.textViewBet3)
    private val textViewBet4 = itemView.findViewById<TextView>(R.id.textViewBet4)
    private val buttonEdit = itemView.findViewById<ImageButton>(R.id.buttonEdit)
    private val buttonDelete = itemView.findViewById<ImageButton>(R.id.buttonDelete)
    private val buttonPermutate = itemView.findViewById<ImageView>(R.id.buttonPermutate)
    private val checkBoxSelection = itemView.findViewById<CheckBox>(R.id.checkboxSelect)

    override fun bind(wagerItem: WagerItem) {
        // Precondition: the adapter must create this holder only for WagerItem.Wager rows; any
        // other item fails fast with an exception instead of drawing a wrong row.
        if (!(wagerItem is WagerItem.Wager)) {
            throw RuntimeException("Wrong view holder for wagerItem")
        }

        textViewGameName.setText(wagerItem.bet.gameType.nameResource)
        // INVISIBLE rather than GONE keeps the title's space, so rows without a title line up with
        // rows that have one.
        textViewGameName.visibility = if (wagerItem.showTitle) View.VISIBLE else View.INVISIBLE
        textViewGamePoints.text = "${wagerItem.points.intValue}"
        // Edit mode is read only at bind time, so toggling it takes effect only on rows that are
        // bound again.
        if (controller.editMode) {
            buttonEdit.visibility = View.VISIBLE
            buttonDelete.visibility = View.VISIBLE
        } else {
            buttonEdit.visibility = View.GONE
            buttonDelete.visibility = View.GONE
        }

        // Both branches set the background because a recycled view would otherwise keep the
        // previous row's highlight.
        if (wagerItem.wrong) {
            itemView.setBackgroundColor(
                ContextCompat.getColor(
                    itemView.context,
                    com.belbetec.base.R.color.marigold_21
                )
            )
        } else {
            itemView.setBackgroundColor(Color.TRANSPARENT)
        }

        // The prize is matched by wager id against the controller's prizes list; find takes the
        // first match, and with no match the prize label is hidden.
        val wonPrize = controller.prizes.find {
            it.id == wagerItem.id
        }
        if (wonPrize != null) {
            textViewPrize.isVisible = true
            textViewPrize.text = "+${wonPrize.amount.toMoneyFlooredFormat()}"
        } else {
            textViewPrize.isVisible = false
        }

        // Bets are greyed out unless colored mode is on or the wager won a prize.
        val color = if (!controller.coloredMode && wonPrize == null) {
            // For example, with coloredMode off a losing wager gets cool_grey, while a winning
            // wager still gets its game type's colour.
            com.belbetec.base.R.color.cool_grey
        } else {
            wagerItem.bet.gameType.colorRes
        }

        buttonPermutate.isVisible = wagerItem.mode == WagerItemMode.PERMUTATION
        // Listeners are reattached on every bind so they capture the current wagerItem; a recycled
        // holder would otherwise report actions for the row it showed before.
        buttonPermutate.setOnClickListener {
            controller.onAction(WagerItemAction.Permutate(wagerItem))
        }

        if (wagerItem.mode == WagerItemMode.SELECTION) {
            checkBoxSelection.isVisible = true
            // Clearing the listener before setting isChecked keeps this programmatic restore from
            // sending a Select action.
            checkBoxSelection.setOnCheckedChangeListener(null)
            checkBoxSelection.isChecked = wagerItem.checked
            // A user toggle updates the item, reports Select with its id and new state, and
            // retints only the first bet chip: warm_pink when checked, otherwise the colour
            // computed earlier in this bind.
            checkBoxSelection.setOnCheckedChangeListener { _, isChecked ->
                wagerItem.checked = isChecked
                controller.onAction(WagerItemAction.Select(wagerItem.id, isChecked))
                textViewBet1.setBackgroundTint(
                    if (isChecked) {
                        com.belbetec.keno.R.color.warm_pink
                    } else {
                        color
                    }
                )
            }
        } else {
            checkBoxSelection.isVisible = false
        }

        // Each branch sets the visibility of all four chips because a recycled row keeps whatever
        // the previous bet type left visible. padStart adds leading zeros up to that bet type's
        // width, e.g. 7 with width 2 becomes "07" and 42 with width 4 becomes "0042"; longer
        // numbers are left as they are.
        when (val bet = wagerItem.bet) {
            is GameBet.Degi -> {
                textViewBet1.isVisible = true
                textViewBet2.isVisible = false
                textViewBet3.isVisible = false
                textViewBet4.isVisible = false
                textViewBet1.text = "${bet.bet1}".padStart(1, '0')
                textViewBet1.setBackgroundTint(color)
            }

            is GameBet.Borlette -> {
                textViewBet1.isVisible = true
                textViewBet2.isVisible = false
                textViewBet3.isVisible = false
                textViewBet4.isVisible = false
                textViewBet1.text = "${bet.bet1}".padStart(2, '0')
                // Borlette is the only branch that shows the checked state when binding, matching
                // the tint the selection listener applies on a toggle.
                textViewBet1.setBackgroundTint(
                    if (wagerItem.checked) com.belbetec.keno.R.color.warm_pink else color
                )
            }

            is GameBet.Marrigae -> {
                textViewBet1.isVisible = true
                textViewBet2.isVisible = true
                textViewBet3.isVisible = false
                textViewBet4.isVisible = false
                textViewBet1.text = "${bet.bet1}".padStart(2, '0')
                textViewBet2.text = "${bet.bet2}".padStart(2, '0')
                textViewBet1.setBackgroundTint(color)
                textViewBet2.setBackgroundTint(color)
            }

            is GameBet.TroisChiffres -> {
                textViewBet1.isVisible = true
                textViewBet2.isVisible = false
                textViewBet3.isVisible = false
                textViewBet4.isVisible = false
                textViewBet1.text = "${bet.bet1}".padStart(3, '0')
                textViewBet1.setBackgroundTint(color)
            }

            is GameBet.QuatreChiffres_1_2 -> {
                textViewBet1.isVisible = true
                textViewBet2.isVisible = false
                textViewBet3.isVisible = false
                textViewBet4.isVisible = false
                textViewBet1.text = "${bet.bet1}".padStart(4, '0')
                textViewBet1.setBackgroundTint(color)
            }

            is GameBet.QuatreChiffres_1_3 -> {
                textViewBet1.isVisible = true
                textViewBet2.isVisible = false
                textViewBet3.isVisible = false
                textViewBet4.isVisible = false
                textViewBet1.text = "${bet.bet1}".padStart(4, '0')
                textViewBet1.setBackgroundTint(color)
            }

            is GameBet.QuatreChiffres_2_3 -> {
                textViewBet1.isVisible = true
                textViewBet2.isVisible = false
                textViewBet3.isVisible = false
                textViewBet4.isVisible = false
                textViewBet1.text = "${bet.bet1}".padStart(4, '0')
                textViewBet1.setBackgroundTint(color)
            }

            is GameBet.ExtraPlus2Eme -> {
                textViewBet1.isVisible = true
                textViewBet2.isVisible = true
                textViewBet3.isVisible = false
                textViewBet4.isVisible = false
                // The first number is padded to three digits and the second to two, e.g. 45 and 3
                // show as "045" and "03".
                textViewBet1.text = "${bet.bet1}".padStart(3, '0')
                textViewBet2.text = "${bet.bet2}".padStart(2, '0')
                textViewBet1.setBackgroundTint(color)
                textViewBet2.setBackgroundTint(color)
            }

            is GameBet.ExtraPlus3Eme -> {
                textViewBet1.isVisible = true
                textViewBet2.isVisible = true
                textViewBet3.isVisible = false
                textViewBet4.isVisible = false
                textViewBet1.text = "${bet.bet1}".padStart(3, '0')
                textViewBet2.text = "${bet.bet2}".padStart(2, '0')
                textViewBet1.setBackgroundTint(color)
                textViewBet2.setBackgroundTint(color)
            }

            is GameBet.Triple -> {
                textViewBet1.isVisible = true
                textViewBet2.isVisible = true
                textViewBet3.isVisible = true
                textViewBet4.isVisible = false
                textViewBet1.text = "${bet.bet1}".padStart(2, '0')
                textViewBet2.text = "${bet.bet2}".padStart(2, '0')
                textViewBet3.text = "${bet.bet3}".padStart(2, '0')
                textViewBet1.setBackgroundTint(color)
                textViewBet2.setBackgroundTint(color)
                textViewBet3.setBackgroundTint(color)
            }

            is GameBet.SuperTriple -> {
                // The third number is shown in the fourth chip while the third chip stays hidden.
                textViewBet1.isVisible = true
                textViewBet2.isVisible = true
                textViewBet3.isVisible = false
                textViewBet4.isVisible = true
                textViewBet1.text = "${bet.bet1}".padStart(2, '0')
                textViewBet2.text = "${bet.bet2}".padStart(2, '0')
                textViewBet4.text = "${bet.bet3}".padStart(2, '0')
                textViewBet1.setBackgroundTint(color)
                textViewBet2.setBackgroundTint(color)
                textViewBet4.setBackgroundTint(color)
            }

            is GameBet.SuperSept -> {
                textViewBet1.isVisible = true
                textViewBet2.isVisible = true
                textViewBet3.isVisible = false
                textViewBet4.isVisible = false
                // The two numbers use different widths, e.g. 5 and 123 show as "005" and "0123".
                textViewBet1.text = "${bet.bet1}".padStart(3, '0')
                textViewBet2.text = "${bet.bet2}".padStart(4, '0')
                textViewBet1.setBackgroundTint(color)
                textViewBet2.setBackgroundTint(color)
            }
        }

        // These listeners are set even while the buttons are GONE; they can only be triggered once
        // edit mode makes the buttons visible.
        buttonEdit.setOnClickListener {
            controller.onAction(WagerItemAction.Edit(wagerItem))
        }
        buttonDelete.setOnClickListener {
            controller.onAction(WagerItemAction.Delete(wagerItem))
        }
    }
}
