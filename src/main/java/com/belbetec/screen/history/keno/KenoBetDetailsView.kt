/*
 * Shows a keno bet's details. Assigning details rebuilds two rows of checked number buttons, five
 * per row, and passes the drawn numbers and the matched ones to the win board. Assigning null
 * leaves the current content as it is, because updateData only acts on a non-null value.
 */
package com.belbetec.screen.history.keno

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.LinearLayout
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.isVisible
import com.belbetec.common.R
import com.belbetec.game.keno.view.KenoButtonNumber
import com.belbetec.game.keno.view.KenoButtonState
import com.belbetec.playerapp.base.api.model.keno.KenoBetDetailsResponse
import com.belbetec.screen.databinding.ViewKenoBetDetailsBinding

class KenoBetDetailsView @JvmOverloads constructor(
    context: Context,
    attributeSet: AttributeSet? = null,
    style: Int = 0,
) :
    ConstraintLayout(context, attributeSet, style) {

    private val binding = ViewKenoBetDetailsBinding.inflate(LayoutInflater.from(context), this)

    var details: KenoBetDetailsResponse? = null
        set(value) {
            field = value
            updateData()
        }

    private fun updateData() {
        details?.let { details ->
            val lines = listOf(binding.line1, binding.line2)
            // Both rows are emptied first so that a second assignment replaces the buttons instead
            // of appending to them.
            binding.line1.removeAllViews()
            binding.line2.removeAllViews()

            details.numbers.forEachIndexed { index, number ->
                val viewNumber = number.toInt()
                // Integer division picks the row: indexes 0–4 go to line1 and 5–9 go to line2.
                // Numbers must therefore hold at most ten entries, since index 10 would ask for
                // lines[2].
                val line = lines[index / 5]
                val button = KenoButtonNumber(context).also {
                    it.number = viewNumber
                    it.state = KenoButtonState.Checked
                }
                // Layout params only exist once the view has been added to its line
                line.addView(button)
                // Every button except the first in its row gets a start margin. For example, index
                // 5 opens line2 flush and index 6 is spaced from it.
                if (index % 5 != 0) {
                    button.layoutParams = (button.layoutParams as LinearLayout.LayoutParams)
                        .apply {
                            marginStart =
                                button.resources.getDimensionPixelSize(R.dimen.dimen_4)
                        }
                }
            }

            // A row with no buttons is hidden, so a bet of three numbers shows only line1.
            binding.line1.isVisible = binding.line1.childCount > 0
            binding.line2.isVisible = binding.line2.childCount > 0
            binding.viewWinBoard.isVisible = true

            binding.viewWinBoard.setLightMode(true)
            // The second argument is the bet's numbers that also appear among the drawn ones.
            // Intersect drops duplicates and keeps the order of details.numbers.
            binding.viewWinBoard.showResults(
                details.winningNumbers,
                details.numbers.intersect(details.winningNumbers.toSet())
            )
        }
    }
}
