/*
 * A touch-sensitive Android view that splits its area into a grid of stop lines derived from the
 * BigSix type and its measured size. The constructor reads the type from styled attributes, then
 * sizes the debug-click mesh from it. onMeasure computes cell sizes and rebuilds the stops. A
 * released touch maps its x and y through findIndex to a column and row and toggles that cell's
 * debug flag. onDraw then paints the stop lines and toggled cells from the same stop lists when
 * the debug flags are set.
 */
package com.belbetec.game.bigsix.view

import android.content.Context
import android.content.res.TypedArray
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View
import androidx.core.graphics.withSave
import com.belbetec.common.R
import com.belbetec.game.bigsix.game.BigSixChip
import com.belbetec.game.bigsix.game.BigSixType
import com.belbetec.game.bigsix.game.WheelBet
import com.belbetec.game.bigsix.game.generateStops
import kotlin.math.floor

class BigSixTableChipDropView : View {

    /**
     * When true, onDraw paints every vertical and horizontal stop as a full-length line.
     */
    var drawDebugMesh = false
    /**
     * When true, onDraw fills each mesh cell whose debugClicked flag is set.
     */
    var drawDebugClicks = false
    /**
     * parseStyle replaces this in the constructor, before debugClicked is sized.
     */
    var rouletteType: BigSixType = BigSixType.Mini

    var chip: BigSixChip? = null
    private val debugPaint = Paint().apply {
        color = Color.YELLOW
    }

    /**
     * Floor of the inner width over the column count; e.g. width 416 with padding 8 and 4 columns
     * gives (416 - 16) / 4 = 100.
     */
    private var cellWidth: Int = 0
    private var cellHeight: Int = 0
    /**
     * X positions of vertical grid lines, read by findIndex and onDraw; empty until the first
     * measure pass.
     */
    private var stopsVertical: List<Int> = emptyList()
    private var stopsHorizontal: List<Int> = emptyList()

    /**
     * Indexed [row][column], with mesh-row and mesh-column counts taken from the type's
     * numbersMeta.
     */
    private val debugClicked: Array<BooleanArray>

    /**
     * Inset applied on each side, so it is subtracted twice from the measured size.
     */
    private val padding = resources.getDimensionPixelSize(R.dimen.dimen_8)
    var onChipPlaced: (WheelBet) -> Unit = {}


    constructor(context: Context) : this(context, null)

    constructor(context: Context, attrs: AttributeSet?) : this(context, attrs, 0)

    constructor(context: Context, attrs: AttributeSet?, defStyleAttrs: Int) : super(
        context,
        attrs,
        defStyleAttrs
    ) {
        // parseStyle reads the type from this TypedArray and recycles it.
        context.theme.obtainStyledAttributes(
            attrs,
            com.belbetec.game.bigsix.R.styleable.RouletteTableChipDropView,
            0,
            0
        ).apply {
            parseStyle(this)
        }

        // Sized after parsing the style, since the mesh depends on the roulette type
        debugClicked = Array(rouletteType.numbersMeta.numberOfMeshRows) {
            BooleanArray(rouletteType.numbersMeta.numberOfMeshColumns)
        }

        // Toggles the debug mark of the mesh cell under the released touch
        setOnTouchListener { _, event ->
            val x = event.x.toInt()
            val y = event.y.toInt()

            if (event.action == MotionEvent.ACTION_UP) {
                val cv = findIndex(stopsVertical, x)
                val rh = findIndex(stopsHorizontal, y)
                debugClicked[rh][cv] = !debugClicked[rh][cv]
            }

            // Returning false leaves the event unconsumed, so the view's own touch handling still
            // runs.
            false
        }
    }

    /**
     * Returns the first index whose stop is greater than value, or the last index when none is;
     * e.g. stops [100, 200, 300] give 0 for 50, 1 for 100 or 150, and 2 for 350.
     */
    private fun findIndex(list: List<Int>, value: Int): Int {
        if (list.isEmpty()) return -1
        for (i in list.indices) {
            if (value < list[i])
                return i
        }
        return list.size - 1;
    }

    private fun parseStyle(a: TypedArray) {
        // The integer attribute is used as an ordinal into values(), defaulting to Regular's
        // ordinal.
        rouletteType = BigSixType.values()[a.getInteger(
            com.belbetec.game.bigsix.R.styleable.RouletteTableChipDropView_button_type,
            BigSixType.Regular.ordinal
        )]
        // The TypedArray is released here and must not be read afterwards.
        a.recycle()
    }

    private fun generateStops() {
        // The returned pair holds vertical stops first and horizontal stops second.
        val stops = generateStops(
            cellWidth,
            cellHeight,
            padding,
            measuredWidth,
            measuredHeight,
            rouletteType.numbersMeta.numberOfColumns,
            rouletteType.numbersMeta.numberOfRows,
        )
        stopsVertical = stops.first
        stopsHorizontal = stops.second
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        // The super call sets measuredWidth and measuredHeight, which the cell sizes below read.
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)

        cellWidth =
            floor(((measuredWidth - padding * 2).toFloat() / rouletteType.numbersMeta.numberOfColumns)).toInt()
        cellHeight =
            floor(((measuredHeight - padding * 2).toFloat() / rouletteType.numbersMeta.numberOfRows)).toInt()

        // Runs after the cell sizes are set, since they are passed into the stop computation.
        generateStops()
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        if (drawDebugMesh) {
            // withSave restores the canvas state after the block.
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
                for (rv in 0 until rouletteType.numbersMeta.numberOfMeshRows) {
                    for (cv in 0 until rouletteType.numbersMeta.numberOfMeshColumns) {
                        if (debugClicked[rv][cv]) {
                            // The cell spans from the previous stop, or the edge 0 for the first
                            // column or row, to this stop; e.g. cv = 0 gives left 0 and right
                            // stopsVertical[0].
                            canvas.drawRect(
                                if (cv > 0) stopsVertical[cv - 1].toFloat() else 0f,
                                if (rv > 0) stopsHorizontal[rv - 1].toFloat() else 0f,
                                stopsVertical[cv].toFloat(),
                                stopsHorizontal[rv].toFloat(),
                                debugPaint
                            )
                        }
                    }
                }
            }
        }

    }
}
