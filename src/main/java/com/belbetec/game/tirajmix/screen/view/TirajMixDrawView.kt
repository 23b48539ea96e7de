/*
 * Shows one lottery draw as a fixed-size tile. Setting draw or number refreshes the name, time and
 * date texts and the checked state of the background. A click on the background runs onClicked.
 */
package com.belbetec.game.tirajmix.screen.view

import android.content.Context
import android.util.AttributeSet
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import com.belbetec.common.lottery.CheckableFrameLayout
import com.belbetec.common.lottery.LotteryItem
import com.belbetec.game.tirajmix.R

class TirajMixDrawView @JvmOverloads constructor(
        context: Context,
        attrs: AttributeSet? = null,
        defStyle: Int = 0
) : ConstraintLayout(context, attrs, defStyle) {

    /**
     * When this is null, updateView keeps the texts already shown and only updates the checked
     * state.
     */
    var draw: LotteryItem? = null
        set(value) {
            // The field is assigned before the refresh because updateView reads it.
            field = value
            updateView()
        }

    /**
     * Only whether this is null is read: any non-null value shows the tile as checked.
     */
    var number: String? = null
        set(value) {
            field = value
            updateView()
        }

    var onClicked: () -> Unit = {}

    private val textViewName: TextView
    private val textViewTime: TextView
    private val textViewDate: TextView
    private val backgroundView: CheckableFrameLayout

    init {
        inflate(context, R.layout.view_tiraj_mix_draw, this)
        textViewName = findViewById(R.id.textViewLotteryName)
        textViewTime = findViewById(R.id.textViewLotteryTime)
        textViewDate = findViewById(R.id.textViewLotteryDate)
        backgroundView = findViewById(R.id.buttonBackground)

        backgroundView.setOnClickListener {
            // onClicked is read when the click happens, so a handler assigned after init still
            // runs.
            onClicked.invoke()
        }
    }

    private fun updateView() {
        draw?.let { draw ->
            textViewName.text = draw.name
            textViewTime.text = draw.time
            textViewDate.text = draw.date
        }

        backgroundView.setChecked(number != null)
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        // layoutParams is read here because the view now has a parent; the fixed common dimensions
        // replace whatever size the layout asked for.
        val params = layoutParams
        params.width = resources.getDimensionPixelSize(com.belbetec.common.R.dimen.dimen_94)
        params.height = resources.getDimensionPixelSize(com.belbetec.common.R.dimen.dimen_62)
        // Assigning the params back requests a new layout so the new size takes effect.
        layoutParams = params
    }
}
