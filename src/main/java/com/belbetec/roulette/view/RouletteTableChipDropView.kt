/*
 * Turns taps on a roulette table into bets. On each measure it sizes the table cells from the view
 * size minus padding and builds vertical and horizontal stop lists. When a finger lifts, it maps
 * the tap's x and y through those stops to a mesh column and row, and hands that position with the
 * current chip to the type's numbersMeta. It passes any resulting bet to onChipPlaced. Optional
 * debug modes draw the stop lines and fill tapped mesh cells.
 */
package com.belbetec.roulette.view

import android.content.Context
import android.content.res.TypedArray
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.util.AttributeSet
import android.util.Log
import android.view.MotionEvent
import android.view.View
import androidx.core.graphics.withSave
import com.belbetec.roulette.R
import com.belbetec.roulette.game.RouletteBet
import com.belbetec.roulette.game.RouletteChip
import com.belbetec.roulette.game.RouletteType
import com.belbetec.roulette.game.generateStops
import kotlin.math.floor

class RouletteTableChipDropView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : View(context, attrs, defStyleAttr) {

    var drawDebugClicks = false
    var drawDebugMesh = false
    private val debugPaint = Paint().apply {
        color = Color.YELLOW
    }
    /**
     * Indexed [row][column] over the mesh and allocated once in init, after parseStyle, so its
     * size follows the styled roulette type.
     */
    private val debugClicked: Array<BooleanArray>

    var rouletteType: RouletteType = RouletteType.Regular

    private var stopsVertical = listOf<Int>()
    private var stopsHorizontal = listOf<Int>()

    private var cellWidth: Int = 0
    private var cellHeight: Int = 0

    private val padding = resources.getDimensionPixelSize(R.dimen.padding_8)

    var chip: RouletteChip = RouletteChip.Chip10
    /**
     * Called with each bet the touch handler builds; it does nothing by default.
     */
    var onChipPlaced: (RouletteBet) -> Unit = {}

    init {
        val typedArray = context.theme.obtainStyledAttributes(attrs, R.styleable.RouletteTableChipDropView, 0, 0)
        parseStyle(typedArray)
        typedArray.recycle()

        debugClicked = Array(rouletteType.numbersMeta.numberOfMeshRows) {
            BooleanArray(rouletteType.numbersMeta.numberOfMeshColumns)
        }

        setOnTouchListener { _, event ->
            val x = event.x.toInt()
            val y = event.y.toInt()
            if (event.action == MotionEvent.ACTION_UP) {
                // x is looked up in the vertical stops to give the column, and y in the horizontal
                // stops to give the row.
                val vertical = findIndex(stopsVertical, x)
                val horizontal = findIndex(stopsHorizontal, y)

                // Each lift on a cell flips its debug mark, so a second tap on the same cell
                // clears it.
                debugClicked[horizontal][vertical] = !debugClicked[horizontal][vertical]
                Log.d("ROULETTE", "$x x $y (${vertical}x$horizontal)")

                val bet = rouletteType.numbersMeta.createRouletteBetFromPosition(vertical to horizontal, chip)
                // Returning true marks the event handled; when no bet maps to the position, false
                // leaves the event to the view's own touch handling.
                if (bet != null) {
                    onChipPlaced(bet)
                    invalidate()
                    return@setOnTouchListener true
                } else {
                    return@setOnTouchListener false
                }
            } else return@setOnTouchListener false
        }
    }

    // Index of the first stop past the value, the last index if none is, or -1 for no stops
    private fun findIndex(list: List<Int>, value: Int): Int {
        if (list.isEmpty()) {
            return -1
        }
        // For stops [10, 20, 30], a value of 5 gives 0 and 15 gives 1. A value of 20 gives 2,
        // because a value equal to a stop belongs to the next cell, and 35 falls through to the
        // last index, 2.
        for (i in list.indices) {
            if (value < list[i]) {
                return i
            }
        }
        return list.size - 1
    }

    private fun parseStyle(typedArray: TypedArray) {
        rouletteType =
            RouletteType.values()[typedArray.getInteger(R.styleable.RouletteTableChipDropView_roulette_type, RouletteType.Regular.ordinal)]
    }

    private fun generateStops() {
        // The destructured locals shadow the fields, which is why the assignments below go through
        // this.
        val (stopsVertical, stopsHorizontal) = generateStops(
            cellWidth,
            cellHeight,
            padding,
            measuredWidth,
            measuredHeight,
            rouletteType.numbersMeta.numberOfColumns,
            rouletteType.numbersMeta.numberOfRows
        )

        this.stopsVertical = stopsVertical
        this.stopsHorizontal = stopsHorizontal
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)

        // Uses floor division: a 1000 px width, 16 px total padding per side pair (2 × 8) and 13
        // columns give (1000 − 16) / 13 = 75.69, so 75 px per cell.
        cellWidth = floor((measuredWidth - padding * 2).toFloat() / rouletteType.numbersMeta.numberOfColumns).toInt()
        cellHeight = floor((measuredHeight - padding * 2).toFloat() / rouletteType.numbersMeta.numberOfRows).toInt()

        Log.d("ROULETTE", "TABLE CELL SIZE: $cellWidth, $cellHeight")

        // Stops depend on the measured size and cell size, so they are rebuilt on every measure
        // pass.
        generateStops()
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        if (drawDebugMesh) {
            canvas.withSave {
                for (stop in stopsVertical) {
                    canvas.drawLine(
                        stop.toFloat(),
                        0f,
                        stop.toFloat(),
                        canvas.height.toFloat(),
                        debugPaint
                    )
                }
                for (stop in stopsHorizontal) {
                    canvas.drawLine(
                        0f,
                        stop.toFloat(),
                        canvas.width.toFloat(),
                        stop.toFloat(),
                        debugPaint
                    )
                }
            }
        }
        if (drawDebugClicks) {
            canvas.withSave {
                for (i in 0 until rouletteType.numbersMeta.numberOfMeshRows) {
                    for (j in 0 until rouletteType.numbersMeta.numberOfMeshColumns) {
                        if (debugClicked[i][j]) {
                            // Each cell spans from the previous stop to its own stop, starting at
                            // 0 for the first row or column. The stop lists therefore need at
                            // least as many entries as there are mesh columns and rows.
                            canvas.drawRect(
                                if (j > 0) stopsVertical[j - 1].toFloat() else 0f,
                                if (i > 0) stopsHorizontal[i - 1].toFloat() else 0f,
                                stopsVertical[j].toFloat(),
                                stopsHorizontal[i].toFloat(),
                                debugPaint
                            )
                        }
                    }
                }
            }
        }
    }
}
