package com.belbetec.game.roulette.view

import android.content.Context
import android.content.res.TypedArray
import android.util.AttributeSet
import android.widget.FrameLayout
import com.belbetec.common.R
import com.belbetec.game.roulette.game.RouletteBet
import com.belbetec.game.roulette.game.RouletteTablePosition
import com.belbetec.game.roulette.game.RouletteType
import com.belbetec.game.roulette.game.generateStops
import kotlin.math.floor

/**
 * Widget to draw chips.
 * Place of table where chips appear is called "spot".
 * A chip stack is created once per spot and afterwards only its chips are updated.
 */
class RouletteTableChipsView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    var rouletteType = RouletteType.Regular

    /**
     * Every assignment pushes the list to all existing chip stacks.
     */
    var availableChips = listOf<Int>()
        set(value) {
            field = value
            redraw()
        }

    private var cellWidth = 0
    private var cellHeight = 0
    private var stopsVertical = listOf<Int>()
    private var stopsHorizontal = listOf<Int>()
    private val padding = resources.getDimensionPixelSize(R.dimen.dimen_8)
    /**
     * Replaced as a whole by updateBets, while chipStacks persist across updates.
     */
    private var bets: Array<Array<TableChipsPlace?>>
    private val chipStacks: Array<Array<RouletteChipStack?>>

    init {
        // Chip stacks are placed by margins and may draw beyond their cell or into the padding, so
        // clipping is turned off.
        clipToPadding = false
        clipChildren = false
        context.theme.obtainStyledAttributes(attrs, com.belbetec.game.roulette.R.styleable.RouletteTableChipsView, 0, 0).apply {
            parseStyle(this)
        }
        // Created after parsing the style, so the mesh matches the configured roulette type
        bets = Array(rouletteType.numbersMeta.numberOfMeshRows) { row ->
            Array<TableChipsPlace?>(rouletteType.numbersMeta.numberOfMeshColumns) { column ->
                null
            }
        }
        chipStacks = Array(rouletteType.numbersMeta.numberOfMeshRows) { row ->
            Array<RouletteChipStack?>(rouletteType.numbersMeta.numberOfMeshColumns) { column ->
                null
            }
        }
    }

    private fun parseStyle(typedArray: TypedArray) {
        rouletteType = RouletteType.values()[typedArray.getInteger(
            com.belbetec.game.roulette.R.styleable.RouletteTableChipsView_roulette_type,
            RouletteType.Regular.ordinal
        )]
        // The TypedArray must not be read after it is recycled.
        typedArray.recycle()
    }

    private fun generateStops() {
        generateStops(
            cellWidth,
            cellHeight,
            padding,
            measuredWidth,
            measuredHeight,
            rouletteType.numbersMeta.numberOfColumns,
            rouletteType.numbersMeta.numberOfRows
        ).let {
            stopsVertical = it.first
            stopsHorizontal = it.second
        }
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)
        // Same cell math as the drop view, so the spots line up with its touch mesh.
        cellWidth = floor((measuredWidth - 2 * padding) / rouletteType.numbersMeta.numberOfColumns.toFloat()).toInt()
        cellHeight = floor((measuredHeight - 2 * padding) / rouletteType.numbersMeta.numberOfRows.toFloat()).toInt()
        // Bets and chips given before the first measure are drawn once its pass is over.
        if (stopsVertical.isEmpty()) post { redraw() }
        generateStops()
    }

    private fun redraw() {
        // Before the first measure the stops are empty and nothing is created. Stacks appear once
        // the first measure pass is over, or on an availableChips or updateBets call after it.
        if (stopsVertical.isNotEmpty() && stopsHorizontal.isNotEmpty()) {
            for (row in 0 until rouletteType.numbersMeta.numberOfMeshRows) {
                for (column in 0 until rouletteType.numbersMeta.numberOfMeshColumns) {
                    // A spot with no bet gets an empty list, which clears any chips a previous
                    // update left in its stack.
                    val chips = bets[row][column]?.chips ?: listOf()
                    var chipStack = chipStacks[row][column]
                    // Stack to be created
                    if (chipStack == null) {
                        val right = stopsVertical[column]
                        val bottom = stopsHorizontal[row]
                        val left = if (column > 0) stopsVertical[column - 1] else 0
                        val top = if (row > 0) stopsHorizontal[row - 1] else 0
                        val width = right - left
                        val height = bottom - top
                        chipStack = RouletteChipStack(context)
                        chipStack.rouletteType = rouletteType
                        // Size and margins are fixed when the stack is created. Later measure
                        // passes do not move or resize it.
                        chipStack.layoutParams = LayoutParams(width, height).apply {
                            // Here we passing left and top as margin to move the child
                            this.setMargins(left, top, 0, 0)
                        }
                        addView(chipStack)
                        chipStacks[row][column] = chipStack
                    }
                    chipStack.chips = chips
                    chipStack.availableChips = availableChips
                }
            }
        }
    }

    /**
     * Replaces all shown bets rather than adding to them. Only TableNumber positions are drawn,
     * and other position types are ignored.
     */
    fun updateBets(newBets: List<RouletteBet>) {
        // Step 1. Recreate the map of table places, i.e. clear it.
        bets = Array(rouletteType.numbersMeta.numberOfMeshRows) { row ->
            Array<TableChipsPlace?>(rouletteType.numbersMeta.numberOfMeshColumns) { column ->
                null
            }
        }
        // Step 2. Collect the wagers placed on each table number.
        for (newBet in newBets) {
            when (val position = newBet.position) {
                is RouletteTablePosition.TableNumber -> {
                    // Bets on the same spot accumulate in list order. For example, wagers 5 then
                    // 10 on one number give chips [5, 10].
                    val chips = bets[position.row][position.column]?.chips ?: emptyList()
                    if (chips.isEmpty()) {
                        bets[position.row][position.column] = TableChipsPlace(chips = listOf(newBet.wager))
                    } else {
                        bets[position.row][position.column] = TableChipsPlace(chips = chips + newBet.wager)
                    }
                }
                else -> Unit
            }
        }
        // Step 3. Redraw all chip stacks.
        redraw()
    }

}
