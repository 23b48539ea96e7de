/*
 * A compact tile for one draw that shows the lottery name, draw time and draw date over a
 * checkable background frame. Each of draw, checked and backgroundRes re-runs updateView, so they
 * can be assigned in any order. Taps on the background frame are forwarded to onClicked.
 */
package com.belbetec.playerapp.base.view

import android.content.Context
import android.util.AttributeSet
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import com.belbetec.base.util.LOTTERY_DRAW_TIME_FORMATTER
import com.belbetec.base.util.SUPER_GAME_DATE_FORMATTER
import com.belbetec.common.R
import com.belbetec.common.config.DrawShortConfig
import com.belbetec.common.lottery.CheckableFrameLayout

class SmallDrawView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0,
) : ConstraintLayout(context, attrs, defStyleAttr) {

    /**
     * Initial values are stored without running the setters, which matters because the text views
     * are not bound yet.
     */
    var draw: DrawShortConfig? = null
        set(value) {
            field = value
            updateView()
        }
    var checked: Boolean = false
        set(value) {
            field = value
            updateView()
        }
    var backgroundRes: Int = R.drawable.lottery_non_processed_background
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
        inflate(context, com.belbetec.playerapp.base.R.layout.view_small_draw, this)
        textViewName = findViewById(com.belbetec.playerapp.base.R.id.textViewLotteryName)
        textViewTime = findViewById(com.belbetec.playerapp.base.R.id.textViewLotteryTime)
        textViewDate = findViewById(com.belbetec.playerapp.base.R.id.textViewLotteryDate)
        backgroundView = findViewById(com.belbetec.playerapp.base.R.id.buttonBackground)
        backgroundView.setOnClickListener { onClicked() }
    }

    private fun updateView() {
        // With no draw, the texts keep whatever they last showed, but the background and checked
        // state are still applied.
        draw?.let {
            // Time and date both come from the same UTC draw instant, through two different
            // formatters.
            val time = LOTTERY_DRAW_TIME_FORMATTER.format(it.drawDate.drawDateTimeUtc)
            val date = SUPER_GAME_DATE_FORMATTER.format(it.drawDate.drawDateTimeUtc)
            textViewName.text = it.lottery.name
            textViewTime.text = time
            textViewDate.text = date
        }
        backgroundView.setBackgroundResource(backgroundRes)
        backgroundView.setChecked(checked)
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        val layoutParams = layoutParams
        // Forces a fixed dimen_94 by dimen_62 size on every attach, overriding any size the parent
        // gave; assigning layoutParams again makes the change take effect.
        layoutParams.width = resources.getDimensionPixelSize(R.dimen.dimen_94)
        layoutParams.height = resources.getDimensionPixelSize(R.dimen.dimen_62)
        this.layoutParams = layoutParams
    }
}
