/*
 * Displays one roulette table number in either a regular or a mini TextView, with the background
 * taken from rouletteType.numbersMeta for that number. Style attributes set the type and then the
 * number at construction, and the number setter re-renders through updateButton. highlight sets
 * the activated state and posts a runnable that clears it after
 * ROULETTE_TABLE_NUMBER_HIGHLIGHT_DURATION; the pending runnable is dropped on detach.
 */
package com.belbetec.game.roulette.view

import android.content.Context
import android.content.res.TypedArray
import android.util.AttributeSet
import android.view.View
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import com.belbetec.game.roulette.R
import com.belbetec.game.roulette.game.ROULETTE_TABLE_NUMBER_HIGHLIGHT_DURATION
import com.belbetec.game.roulette.game.RouletteNumber
import com.belbetec.game.roulette.game.RouletteType

class RouletteNumberView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {

    private val textViewNumberRegular: TextView
    private val textViewNumberMini: TextView

    /**
     * Has no setter, so a new type is only rendered once number is assigned again.
     */
    var rouletteType: RouletteType = RouletteType.Regular

    var number: RouletteNumber? = null
        set(value) {
            field = value

            updateButton()
        }

    init {
        inflate(context, R.layout.view_roulette_number, this)

        textViewNumberRegular = findViewById<TextView>(R.id.textViewNumberRegular)
        textViewNumberMini = findViewById<TextView>(R.id.textViewNumberMini)

        val padding = context.resources.getDimensionPixelSize(com.belbetec.common.R.dimen.dimen_4)
        setPadding(padding,padding,padding,padding)

        with(
            context.theme.obtainStyledAttributes(
                attrs,
                R.styleable.RouletteNumberView,
                0,
                0
            )
        ) { parseStyle(this) }
    }

    private fun parseStyle(typedArray: TypedArray) {
        rouletteType = RouletteType.values()[typedArray.getInteger(
            R.styleable.RouletteNumberView_roulette_type,
            RouletteType.Regular.ordinal
        )]

        // Parsed after rouletteType because the number setter renders using the type; the default
        // is N_0.
        number = RouletteNumber.fromValue(
            typedArray.getInteger(
                R.styleable.RouletteNumberView_table_number,
                RouletteNumber.N_0.value
            )
        )

        typedArray.recycle()
    }

    private fun updateButton() {
        // A null number leaves the texts, backgrounds and visibility as they were.
        number?.let { number ->
            textViewNumberRegular.text = number.number
            textViewNumberMini.text = number.number
            // Any type other than Regular falls through to the mini view.
            if (rouletteType == RouletteType.Regular) {
                textViewNumberRegular.setBackgroundResource(
                    rouletteType.numbersMeta.color(number).backgroundRegular
                )

                textViewNumberRegular.visibility = View.VISIBLE
                textViewNumberMini.visibility = View.GONE
            } else {
                textViewNumberMini.setBackgroundResource(
                    rouletteType.numbersMeta.color(number).backgroundMini
                )

                textViewNumberRegular.visibility = View.GONE
                textViewNumberMini.visibility = View.VISIBLE
            }

        }
    }

    /**
     * A single instance is kept so removeCallbacks can match the runnable that was posted.
     */
    private val deHighlightNumbers = Runnable { isActivated = false }

    override fun onDetachedFromWindow() {
        // Drops a pending reset so it cannot run after the view leaves the window.
        handler.removeCallbacks(deHighlightNumbers)
        super.onDetachedFromWindow()
    }

    fun highlight() {
        isActivated = true

        // Removing before posting restarts the timer: calls at 0 and at half the duration clear
        // the highlight at half plus one full duration.
        handler.removeCallbacks(deHighlightNumbers)
        handler.postDelayed(
            deHighlightNumbers,
            ROULETTE_TABLE_NUMBER_HIGHLIGHT_DURATION
        )
    }
}
