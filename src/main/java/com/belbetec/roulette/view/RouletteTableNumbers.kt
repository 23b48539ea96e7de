/*
 * Lays out the table's numbers as a vertical stack of equal-height rows, each a horizontal row of
 * equal-width RouletteNumberView cells, built once in the constructor from the styled roulette
 * type. Each cell is kept in a map under its number. highlightNumberOnTable marks numbers as
 * activated and schedules one shared runnable that clears every mark after
 * ROULETTE_TABLE_NUMBER_HIGHLIGHT_DURATION.
 */
package com.belbetec.roulette.view

import android.content.Context
import android.content.res.TypedArray
import android.util.AttributeSet
import android.view.Gravity
import android.view.View
import android.widget.LinearLayout
import com.belbetec.roulette.R
import com.belbetec.roulette.game.ROULETTE_TABLE_NUMBER_HIGHLIGHT_DURATION
import com.belbetec.roulette.game.RouletteNumber
import com.belbetec.roulette.game.RouletteType

class RouletteTableNumbers : LinearLayout {
    private val numberViews: MutableMap<RouletteNumber, View> = mutableMapOf()
    /**
     * Read by makeLayout only during construction; setting it later does not rebuild the cells.
     */
    var rouletteType: RouletteType = RouletteType.Regular

    constructor(context: Context) : this(context, null)
    constructor(context: Context, attrs: AttributeSet?) : this(context, attrs, 0)
    constructor(
        context: Context, attrs: AttributeSet?, defStyleAttr: Int
    ) : super(context, attrs, defStyleAttr) {
        orientation = VERTICAL
        context.theme.obtainStyledAttributes(attrs, R.styleable.RouletteTableNumbers, 0, 0)
            .apply { parseStyle(this) }
            .recycle()

        makeLayout()
    }

    private fun parseStyle(typedArray: TypedArray) {
        rouletteType =
            RouletteType.values()[typedArray.getInteger(R.styleable.RouletteTableNumbers_roulette_type,
                RouletteType.Regular.ordinal)]
    }

    private fun makeNumberTextView(number: RouletteNumber): View {
        return RouletteNumberView(context).apply {
            rouletteType = this@RouletteTableNumbers.rouletteType
            this.number = number
            setBackgroundResource(R.drawable.background_roulette_table_button_frame)
            this@RouletteTableNumbers.gravity = Gravity.CENTER
        }
    }

    private fun makeLayout() {
        removeAllViews()
        val rows = rouletteType.numbersMeta.numberOfRows.toFloat()
        val cols = rouletteType.numbersMeta.numberOfColumns.toFloat()
        val numbersWithoutZeros = rouletteType.numbersMeta.numbersWithoutZeros

        for (row in 0 until rouletteType.numbersMeta.numberOfRows) {
            val rowLayout = LinearLayout(context).apply {
                orientation = HORIZONTAL
            }
            addView(
                rowLayout, LayoutParams(
                    LayoutParams.MATCH_PARENT,
                    0
                ).apply {
                    // Height 0 with equal weights splits the available height evenly between rows.
                    weight = 1f / rows
                }
            )
            for (column in 0 until rouletteType.numbersMeta.numberOfColumns) {
                // Numbers fill the grid row by row, so with 12 columns, row 1, column 2 takes
                // index 14; numbersWithoutZeros needs at least rows × columns entries.
                val index = row * rouletteType.numbersMeta.numberOfColumns + column
                val view = makeNumberTextView(numbersWithoutZeros[index])
                rowLayout.addView(
                    view, LayoutParams(
                        0,
                        LayoutParams.MATCH_PARENT
                    ).apply {
                        weight = 1f / cols
                    }
                )
                numberViews[numbersWithoutZeros[index]] = view
            }

        }
    }

    private val deHighlightNumbers = Runnable {
        // Clears every number, not just the last set highlighted; numbers with no view are
        // skipped.
        RouletteNumber.values().forEach {
            (numberViews[it] as? RouletteNumberView)?.setActivated(false)
        }
    }

    override fun onDetachedFromWindow() {
        // Drops a pending clear so it does not run after the view leaves the window.
        handler.removeCallbacks(deHighlightNumbers)
        super.onDetachedFromWindow()
    }

    fun highlightNumberOnTable(numbers: Set<RouletteNumber>) {
        numbers.forEach {
            (numberViews[it] as? RouletteNumberView)?.setActivated(true)
        }
        // Cancelling first restarts the timer, so the clear comes a full duration after the latest
        // call and also clears numbers highlighted by earlier calls.
        handler.removeCallbacks(deHighlightNumbers)
        handler.postDelayed(deHighlightNumbers, ROULETTE_TABLE_NUMBER_HIGHLIGHT_DURATION)
    }
}
