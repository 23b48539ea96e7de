/*
 * Turns taps on an otherwise invisible table overlay into roulette bets. After each measure,
 * generateStops splits the view into a mesh of column and row borders. On ACTION_UP, findIndex
 * maps the touch x and y to a mesh column and row. That pair goes to the roulette type's
 * numbersMeta, together with the current chip, to build a bet. A non-null bet is passed to
 * onChipPlaced. The same borders drive the optional debug drawing of the mesh and of toggled
 * cells.
 */
package com.belbetec.game.roulette.view

import android.content.Context
import android.content.res.TypedArray
import android.graphics.Canvas
import android.graphics.Paint
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View
import com.belbetec.common.R
import com.belbetec.game.roulette.game.RouletteBet
import com.belbetec.game.roulette.game.RouletteChip
import com.belbetec.game.roulette.game.RouletteChipInfo
import com.belbetec.game.roulette.game.RouletteType
import com.belbetec.game.roulette.game.generateStops
import kotlin.math.floor

/*
Invisible view that handles touch events and creates the corresponding roulette bet.
It draws nothing except the optional debug mesh and debug clicks.
 */
class RouletteTableChipDropView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : View(context, attrs, defStyleAttr) {

    /**
     * The style attribute overwrites this in init, and debugClicked is sized from the value it has
     * at that point.
     */
    var rouletteType = RouletteType.Regular

    var drawDebugMesh = false
    var drawDebugClicks = false

    private val debugPaint = Paint().apply {
        color = 0xFFFFFF00.toInt() // yellow
    }

    private var cellWidth = 0
    private var cellHeight = 0
    private var stopsVertical = listOf<Int>() // right border of each mesh column
    private var stopsHorizontal = listOf<Int>() // bottom border of each mesh row
    private val padding = resources.getDimensionPixelSize(R.dimen.dimen_8)

    /**
     * Holds one flag per mesh cell. Every ACTION_UP inverts the touched cell's flag, and onDraw
     * fills flagged cells when drawDebugClicks is set.
     */
    private val debugClicked: Array<BooleanArray>

    /**
     * This chip is attached to every bet created from a tap until it is replaced.
     */
    var chip = RouletteChip(1, RouletteChipInfo.Chip1)

    /**
     * User performed event - new bet must be added.
     */
    var onChipPlaced: (RouletteBet) -> Unit = {}

    init {
        context.theme.obtainStyledAttributes(attrs, com.belbetec.game.roulette.R.styleable.RouletteTableChipDropView, 0, 0).apply {
            parseStyle(this)
        }

        // Created after parsing the style, so the mesh matches the configured roulette type
        debugClicked = Array(rouletteType.numbersMeta.numberOfMeshRows) { row ->
            BooleanArray(rouletteType.numbersMeta.numberOfMeshColumns) { column ->
                false
            }
        }

        // Only ACTION_UP is acted on. The listener reports the event as consumed only when a bet
        // was created, and every other case falls through to false.
        setOnTouchListener { view, motionEvent ->
            val x = motionEvent.x.toInt()
            val y = motionEvent.y.toInt()
            when (motionEvent.action) {
                MotionEvent.ACTION_UP -> {
                    val column = findIndex(stopsVertical, x)
                    val row = findIndex(stopsHorizontal, y)
                    // The flag is toggled before the bet is checked, so cells that produce no bet
                    // are still marked.
                    debugClicked[row][column] = !debugClicked[row][column]
                    val bet = with(rouletteType.numbersMeta) {
                        Pair(column, row).createRouletteBetFromPosition(chip)
                    }
                    if (bet != null) {
                        onChipPlaced(bet)
                        invalidate()
                        return@setOnTouchListener true
                    }
                }
            }
            return@setOnTouchListener false
        }
    }

    /**
     * Returns the first index whose border is greater than the value, and clamps values beyond the
     * last border to the last index. For example, with stops [10, 20, 30], the value 15 gives 1,
     * 10 gives 1, and 35 gives 2. An empty list gives -1.
     */
    private fun findIndex(stops: List<Int>, value: Int): Int {
        if (stops.isEmpty()) {
            return -1
        }
        for (i in stops.indices) {
            if (value < stops[i]) {
                return i
            }
        }
        return stops.size - 1
    }

    private fun parseStyle(typedArray: TypedArray) {
        // The integer attribute is used as an ordinal into RouletteType.values() and defaults to
        // Regular. The TypedArray is recycled here, so it must not be read after this call.
        rouletteType = RouletteType.values()[typedArray.getInteger(
            com.belbetec.game.roulette.R.styleable.RouletteTableChipDropView_roulette_type,
            RouletteType.Regular.ordinal
        )]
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
        // The padding is removed on both sides before dividing and flooring. For example, a width
        // of 400 with a padding of 8 and 12 columns gives (400 - 16) / 12 = 32.
        cellWidth = floor((measuredWidth - 2 * padding) / rouletteType.numbersMeta.numberOfColumns.toFloat()).toInt()
        cellHeight = floor((measuredHeight - 2 * padding) / rouletteType.numbersMeta.numberOfRows.toFloat()).toInt()
        // Stops are rebuilt on every measure, so touches and debug drawing always use the latest
        // size.
        generateStops()
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        with(canvas) {
            if (drawDebugMesh) {
                // Each debug block saves and restores the canvas in finally, so the drawing leaves
                // the canvas state unchanged for later drawing.
                val saveCount = save()
                try {
                    for (stop in stopsVertical) {
                        drawLine(
                            stop.toFloat(),
                            0f,
                            stop.toFloat(),
                            this.height.toFloat(),
                            debugPaint
                        )
                    }
                    for (stop in stopsHorizontal) {
                        drawLine(0f, stop.toFloat(), this.width.toFloat(), stop.toFloat(), debugPaint)
                    }
                } finally {
                    this.restoreToCount(saveCount)
                }
            }

            if (drawDebugClicks) {
                val saveCount = save()
                try {
                    for (row in 0 until rouletteType.numbersMeta.numberOfMeshRows) {
                        for (column in 0 until rouletteType.numbersMeta.numberOfMeshColumns) {
                            if (debugClicked[row][column]) {
                                // A cell spans from the previous border (or 0 for the first column
                                // or row) to its own border, which is the same rectangle findIndex
                                // maps touches into.
                                val right = stopsVertical[column]
                                val bottom = stopsHorizontal[row]
                                val left = if (column > 0) stopsVertical[column - 1].toFloat() else 0f
                                val top = if (row > 0) stopsHorizontal[row - 1].toFloat() else 0f
                                drawRect(
                                    left,
                                    top,
                                    right.toFloat(),
                                    bottom.toFloat(),
                                    debugPaint
                                )
                            }
                        }
                    }
                } finally {
                    this.restoreToCount(saveCount)
                }
            }
        }
    }

}
