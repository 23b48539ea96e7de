/*
 * Overlays bet chips on the table grid as child RouletteChipStack views, one per mesh cell.
 * updateBets rebuilds a mesh of wagers and calls redraw, which creates each cell's stack on first
 * use, placed from the stop lists, and sets its chips. The stops exist only after onMeasure, so
 * redraw does nothing before the first measure, which then posts a redraw.
 */
package com.belbetec.roulette.view

import android.content.Context
import android.content.res.TypedArray
import android.util.AttributeSet
import android.util.Log
import android.widget.FrameLayout
import com.belbetec.roulette.R
import com.belbetec.roulette.game.RouletteBet
import com.belbetec.roulette.game.RouletteTablePosition
import com.belbetec.roulette.game.RouletteType
import com.belbetec.roulette.game.generateStops
import kotlin.math.floor

class RouletteTableChipsView : FrameLayout {
    /**
     * The bet and stack arrays are sized from this value as it stands at construction, after the
     * style is read.
     */
    var rouletteType: RouletteType = RouletteType.Regular
    private val padding = resources.getDimensionPixelSize(R.dimen.padding_8)
    private var bets: Array<Array<TableChipsPlace?>>
    /**
     * Child stacks already added, indexed like bets as [row][column]; redraw reuses a non-null
     * entry instead of creating another.
     */
    private val chipStacks: Array<Array<RouletteChipStack?>>

    constructor(context: Context) : this(context, null)
    constructor(context: Context, attrs: AttributeSet?) : this(context, attrs, 0)
    constructor(
        context: Context, attrs: AttributeSet?, defStyleAttr: Int
    ) : super(context, attrs, defStyleAttr) {
        isClipToPadding = false
        clipChildren = false
        context.theme.obtainStyledAttributes(attrs, R.styleable.RouletteTableChipsView, 0, 0)
            .apply { parseStyle(this) }
            .recycle()
        // The mesh size depends on the roulette type read from the style
        bets = Array(
            rouletteType.numbersMeta.numberOfMeshRows
        ) { r ->
            Array(rouletteType.numbersMeta.numberOfMeshColumns) { c ->
                null
            }
        }
        chipStacks = Array(
            rouletteType.numbersMeta.numberOfMeshRows
        ) { r ->
            Array(rouletteType.numbersMeta.numberOfMeshColumns) { c ->
                null
            }
        }
    }

    private fun parseStyle(typedArray: TypedArray) {
        // The integer attribute is used as an ordinal into RouletteType.values() and defaults to
        // Regular; a value outside the enum's range throws.
        rouletteType =
            RouletteType.values()[typedArray.getInteger(R.styleable.RouletteTableChipsView_roulette_type,
                RouletteType.Regular.ordinal)]
    }

    private fun generateStops() {
        val (stopsV, stopsH) = generateStops(
            cellWidth, cellHeight, padding,
            measuredWidth, measuredHeight,
            rouletteType.numbersMeta.numberOfColumns,
            rouletteType.numbersMeta.numberOfRows
        )
        stopsVertical = stopsV
        stopsHorizontal = stopsH
    }

    private var cellWidth = 0
    private var cellHeight = 0
    /**
     * Empty until the first measure; both redraw and onMeasure test this to tell whether stops
     * exist yet.
     */
    private var stopsVertical = listOf<Int>()
    private var stopsHorizontal = listOf<Int>()

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)
        // Padding comes off both sides before dividing and the result is floored: width 1000,
        // padding 16 and 12 columns give 968 / 12 = 80.67, so 80.
        cellWidth =
            floor((measuredWidth - padding * 2).toFloat() / rouletteType.numbersMeta.numberOfColumns).toInt()
        cellHeight =
            floor((measuredHeight - padding * 2).toFloat() / rouletteType.numbersMeta.numberOfRows).toInt()
        Log.d("ROULETTE", "TABLE CELL SIZE: $cellWidth, $cellHeight")
        // Bets given before the first measure are drawn once its pass is over.
        if (stopsVertical.isEmpty()) post { redraw() }
        // Needs the cell sizes computed just above.
        generateStops()
    }

    private fun redraw() {
        // Before the first measure there are no stops, so the call returns; the first measure
        // draws the bets once its pass is over.
        if (stopsVertical.isEmpty() || stopsHorizontal.isEmpty()) return
        for (r in 0 until rouletteType.numbersMeta.numberOfMeshRows) {
            for (c in 0 until rouletteType.numbersMeta.numberOfMeshColumns) {
                // Every mesh cell gets a stack, so a cell whose bet is gone is given an empty
                // list.
                val target = bets[r][c]?.chips ?: emptyList()
                val existing = chipStacks[r][c]
                val cell = if (existing == null) {
                    val endRight = stopsVertical[c]
                    val endBottom = stopsHorizontal[r]
                    // A cell spans from the previous stop to its own, starting at 0 for the first:
                    // stops 100, 200 give column 1 a left of 100 and a width of 100.
                    val left = if (c > 0)
                        stopsVertical[c - 1]
                    else
                        0
                    val top = if (r > 0)
                        stopsHorizontal[r - 1]
                    else
                        0
                    val chipsViewWidth = endRight - left
                    val chipsViewHeight = endBottom - top
                    val new = RouletteChipStack(context).apply {
                        rouletteType = this@RouletteTableChipsView.rouletteType
                        layoutParams = FrameLayout.LayoutParams(
                            chipsViewWidth, chipsViewHeight
                        ).apply {
                            setMargins(left, top, 0, 0)
                            Log.d(
                                "ROULETTE",
                                "CHIP: at: $leftMargin" + "x$topMargin with $chipsViewWidth" + "x$chipsViewHeight"
                            )
                        }
                    }
                    addView(new)
                    chipStacks[r][c] = new
                    new
                } else {
                    existing
                }
                // A reused stack keeps its first layout; only its chips change.
                cell.chips = target
            }
        }
    }

    fun updateBets(newBets: List<RouletteBet>) {
        bets = Array(
            rouletteType.numbersMeta.numberOfMeshRows
        ) { r ->
            Array(rouletteType.numbersMeta.numberOfMeshColumns) { c ->
                null
            }
        }
        // Only TableNumber bets are placed; bets on the same cell collect in the order given.
        newBets.forEach { bet ->
            if (bet.position is RouletteTablePosition.TableNumber) {
                val row = bet.position.row
                val column = bet.position.column
                val current = bets[row][column]?.chips ?: emptyList()
                if (current.isEmpty()) {
                    bets[row][column] = TableChipsPlace(listOf(bet.wager))
                } else {
                    bets[row][column] = TableChipsPlace(current + bet.wager)
                }
            }
        }
        // Before the first measure this returns at once; the redraw posted from onMeasure then
        // shows these bets.
        redraw()
    }
}
