// Stand-in for com.rd.PageIndicatorView (com.romandanylyk:pageindicatorview), which no registry
// reachable here serves. Written from the project's callers (the play tab and its carousel): a row of
// [count] dots, centred: the selected one amber and a little larger, the others half-transparent grey.
package com.rd

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.util.AttributeSet
import android.view.View

class PageIndicatorView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : View(context, attrs, defStyleAttr) {

    private val density = resources.displayMetrics.density
    private val radius = 4f * density
    private val spacing = 8f * density
    private val paint = Paint(Paint.ANTI_ALIAS_FLAG)
    private var selectedPosition = 0

    private val unselectedColor = Color.parseColor("#80B0BEC5")
    private val selectedColor = Color.parseColor("#FFFFC107")

    /** Number of dots; the selection is kept within it. */
    var count: Int = 0
        set(value) {
            field = value.coerceAtLeast(0)
            selectedPosition = selectedPosition.coerceIn(0, (field - 1).coerceAtLeast(0))
            requestLayout()
            invalidate()
        }

    fun setSelected(position: Int) {
        val coerced = position.coerceIn(0, (count - 1).coerceAtLeast(0))
        if (coerced != selectedPosition) {
            selectedPosition = coerced
            invalidate()
        }
    }

    /** As a pager's page listener: the page at [position] becomes the selected dot. */
    fun onPageSelected(position: Int) {
        setSelected(position)
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        val selectedRadius = radius * 1.5f
        val width = if (count == 0) 0f else count * 2 * radius + (count - 1) * spacing + 2 * (selectedRadius - radius)
        setMeasuredDimension(
            resolveSize((width + paddingLeft + paddingRight).toInt(), widthMeasureSpec),
            resolveSize((2 * selectedRadius + paddingTop + paddingBottom).toInt(), heightMeasureSpec)
        )
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        if (count == 0) return
        val rowWidth = count * 2 * radius + (count - 1) * spacing
        val contentWidth = width - paddingLeft - paddingRight
        val startX = paddingLeft + (contentWidth - rowWidth) / 2f + radius
        val centerY = paddingTop + (height - paddingTop - paddingBottom) / 2f
        for (i in 0 until count) {
            val x = startX + i * (2 * radius + spacing)
            paint.color = if (i == selectedPosition) selectedColor else unselectedColor
            canvas.drawCircle(x, centerY, if (i == selectedPosition) radius * 1.5f else radius, paint)
        }
    }
}
