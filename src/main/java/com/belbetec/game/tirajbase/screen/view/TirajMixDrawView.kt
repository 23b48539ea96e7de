/*
 * Shows one lottery draw as a checkable tile. Setting draw or number refreshes the view. A click
 * on the background calls onClicked, and the tile shows as checked whenever number is non-null.
 */
package com.belbetec.game.tirajbase.screen.view

import android.content.Context
import android.util.AttributeSet
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import com.belbetec.common.lottery.CheckableFrameLayout
import com.belbetec.common.lottery.LotteryItem
import com.belbetec.game.tirajbase.R
import com.belbetec.game.tirajbase.model.TirajMixBorletteNumber

class TirajMixDrawView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {

    private val textViewName: TextView
    private val textViewTime: TextView
    private val textViewDate: TextView
    private val backgroundView: CheckableFrameLayout

    var draw: LotteryItem? = null
        set(value) {
            field = value

            updateView()
        }

    var number: TirajMixBorletteNumber? = null
        set(value) {
            field = value

            updateView()
        }

    var onClicked: () -> Unit = {}

    init {
        inflate(context, R.layout.view_tiraj_mix_draw, this)

        textViewName = findViewById(R.id.textViewLotteryName)
        textViewTime = findViewById(R.id.textViewLotteryTime)
        textViewDate = findViewById(R.id.textViewLotteryDate)

        backgroundView = findViewById(R.id.buttonBackground)

        backgroundView.setOnClickListener { onClicked() }
    }

    /**
     * A null draw leaves the last shown name, time and date in place, because the texts are
     * written only when a draw exists.
     */
    private fun updateView() {
        this.draw?.let { draw ->
            textViewName.text = draw.name
            textViewTime.text = draw.time
            textViewDate.text = draw.date
        }

        backgroundView.setChecked(number != null)
    }

    /**
     * Every time the tile is attached, the size from its layout params is replaced with fixed
     * dimensions. Writing back layoutParams makes the new size take effect. This needs the parent
     * to have set layout params already, which it has by the time the view is attached.
     */
    override fun onAttachedToWindow() {
        super.onAttachedToWindow()

        layoutParams.also { params ->
            params.width = resources.getDimensionPixelSize(com.belbetec.common.R.dimen.dimen_94)
            params.height = resources.getDimensionPixelSize(com.belbetec.common.R.dimen.dimen_62)
            layoutParams = params
        }
    }
}
