/*
 * Builds a grid of number cells for the configured roulette type at construction and lights
 * requested cells for a fixed time. The type is read from XML attributes before the grid is built,
 * and setting rouletteType later does not rebuild it. Each cell is stored in a map keyed by its
 * number, and highlighting uses that map to find views. A single delayed runnable clears all
 * highlights, and each new highlight request restarts its timer.
 */
package com.belbetec.game.roulette.view

import android.content.Context
import android.content.res.TypedArray
import android.util.AttributeSet
import android.view.Gravity
import android.view.View
import android.widget.LinearLayout
import com.belbetec.game.roulette.R
import com.belbetec.game.roulette.game.ROULETTE_TABLE_NUMBER_HIGHLIGHT_DURATION
import com.belbetec.game.roulette.game.RouletteNumber
import com.belbetec.game.roulette.game.RouletteType

/**
 * Displays the numbers of the roulette table and highlights them on demand.
 */
class RouletteTableNumbers
@JvmOverloads
constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) :
    LinearLayout(context, attrs, defStyleAttr) {

    // Filled by makeLayout with one entry per table cell; highlighting looks views up here, so a
    // number missing from it is silently skipped.
    private val numberViews = mutableMapOf<RouletteNumber, View>()

    var rouletteType: RouletteType = RouletteType.Regular

    init {
        orientation = VERTICAL

        var styledAttrs: TypedArray = context.theme.obtainStyledAttributes(
            attrs,
            R.styleable.RouletteTableNumbers,
            0, 0
        )

        // Must run before makeLayout, because the grid's size and numbers come from rouletteType.
        parseStyle(styledAttrs)

        makeLayout()
    }

    private fun parseStyle(styledAttrs: TypedArray) {
        // The attribute holds an enum ordinal, used directly as an index into
        // RouletteType.values(); when absent, Regular's ordinal keeps the default equal to the
        // field's.
        rouletteType =
            RouletteType.values()[styledAttrs.getInteger(
                R.styleable.RouletteTableNumbers_roulette_type,
                RouletteType.Regular.ordinal
            )]
        // Recycled right after its only read, so styledAttrs must not be used after parseStyle
        // returns.
        styledAttrs.recycle()
    }

    /**
     * Make table number view with a given number.
     */
    private fun makeNumberTextView(slotNumber: RouletteNumber): View {
        val number = RouletteNumberView(context)
        number.rouletteType = rouletteType
        number.number = slotNumber
        number.setBackgroundResource(R.drawable.background_roulette_table_button_frame)
        gravity = Gravity.CENTER
        return number
    }

    /**
     * Generally makes the table layout using nested LinearLayouts.
     *
     * Each row would be a child LinearLayout. Each cell of the row is a child View. All rows and all cells have equal weight.
     */
    private fun makeLayout() {
        removeAllViews()
        val rowsCount = rouletteType.numbersMeta.numberOfRows.toFloat()
        val columnsCount = rouletteType.numbersMeta.numberOfColumns.toFloat()
        val numbers = rouletteType.numbersMeta.numbersWithoutZeros
        // Cells are filled left to right, top to bottom: with 3 columns, row 2 column 1 gets
        // slotIndex 1 + 2 * 3 = 7.
        for (rowIndex in 0 until rouletteType.numbersMeta.numberOfRows) {
            val rowLayout = LinearLayout(context)
            rowLayout.orientation = HORIZONTAL
            // The row gets layout params only once it is added, so it is added first and its
            // params adjusted afterwards.
            addView(rowLayout)
            val rowParams = rowLayout.layoutParams as LayoutParams
            rowParams.width = LayoutParams.MATCH_PARENT
            // Zero height plus weight 1/rows splits the vertical space evenly, and the weights sum
            // to 1.
            rowParams.height = 0
            rowParams.weight = 1f / rowsCount
            rowLayout.layoutParams = rowParams

            for (cellIndex in 0 until rouletteType.numbersMeta.numberOfColumns) {
                val slotIndex = cellIndex + (rowIndex * rouletteType.numbersMeta.numberOfColumns)
                val cellView = makeNumberTextView(numbers[slotIndex])
                rowLayout.addView(cellView)
                numberViews[numbers[slotIndex]] = cellView
                val cellParams = cellView.layoutParams as LayoutParams
                // Zero width plus weight 1/columns gives each cell an equal share of its row.
                cellParams.width = 0
                cellParams.height = LayoutParams.MATCH_PARENT
                cellParams.weight = 1f / columnsCount
                cellView.layoutParams = cellParams
            }
        }
    }

    /**
     * Highlights a set of numbers on the table.
     * @param numbers the numbers to be highlighted.
     */
    fun highlightNumberOnTable(numbers: Set<RouletteNumber>) {
        // Only cells that are RouletteNumberViews get activated; cells lit by an earlier call stay
        // lit.
        numbers.forEach { numberViews[it]?.let { numberView -> (numberView as? RouletteNumberView)?.isActivated = true } }
        // Removing the pending clear before reposting makes all lit cells go dark together, one
        // highlight duration after the latest request.
        handler.removeCallbacks(deHighlightNumbers)
        handler.postDelayed(deHighlightNumbers,
            ROULETTE_TABLE_NUMBER_HIGHLIGHT_DURATION
        )
    }

    // Walks every RouletteNumber rather than the highlighted set, so it clears cells lit by any
    // earlier call.
    private val deHighlightNumbers = Runnable {
        for (it in RouletteNumber.values()) {
            numberViews[it]?.let { numberView -> (numberView as? RouletteNumberView)?.isActivated = false }
        }
    }

    // Cancels a pending clear so it does not run after the view leaves the window.
    override fun onDetachedFromWindow() {
        handler.removeCallbacks(deHighlightNumbers)
        super.onDetachedFromWindow()
    }

}
