/*
 * A compound view that inflates the keno bet details layout into itself. Assigning details redraws
 * the view. The player's numbers are rebuilt as checked number buttons split across two rows, and
 * the win board is given the winning numbers together with the player's numbers that match them.
 */
package app.screen.main.tab.balance.history.detail.keno

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.LinearLayout

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.isVisible

import com.belbetec.androidapp.databinding.ViewKenoBetDetailsBinding
import com.belbetec.base.R
import com.belbetec.playerapp.base.api.model.keno.KenoBetDetailsResponse
import com.belbetec.keno.view.KenoButtonNumber
import com.belbetec.keno.view.KenoButtonState

class KenoBetDetailsView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {

    private val binding = ViewKenoBetDetailsBinding.inflate(LayoutInflater.from(context), this)

    /**
     * Every assignment re-renders the view. Assigning null skips updateData's body, so the
     * previous content stays on screen.
     */
    var details: KenoBetDetailsResponse? = null
        set(value) {
            field = value
            updateData()
        }

    private fun updateData() {
        details?.let { details ->
            val lines = listOf(binding.line1, binding.line2)

            // Both rows are cleared first so that repeated assignments replace the buttons rather
            // than adding to them.
            binding.line1.removeAllViews()
            binding.line2.removeAllViews()
            details.numbers.forEachIndexed { index, number ->
                // five numbers per line
                val line = index / 5
                val kenoNumber = KenoButtonNumber(context).apply {
                    this.number = number.toInt()
                    state = KenoButtonState.Checked
                }

                lines[line].addView(kenoNumber)

                // The first button in each row (index 0 or 5) has no start margin. The others are
                // spaced by padding_4. Reassigning layoutParams applies the changed margin.
                if (index % 5 != 0) {
                    val lp = kenoNumber.layoutParams as LinearLayout.LayoutParams
                    lp.marginStart = kenoNumber.resources.getDimensionPixelSize(R.dimen.padding_4)
                    kenoNumber.layoutParams = lp
                }
            }

            // A row with no buttons is hidden. For example, three numbers leave line2 hidden.
            binding.line1.isVisible = binding.line1.childCount > 0
            binding.line2.isVisible = binding.line2.childCount > 0

            binding.viewWinBoard.isVisible = true
            binding.viewWinBoard.setLightMode(true)
            // The second argument is the set of hits: the player's numbers that also appear among
            // the winning numbers.
            binding.viewWinBoard.showResults(
                details.winningNumbers,
                details.numbers.intersect(details.winningNumbers.toSet())
            )
        }
    }

}
