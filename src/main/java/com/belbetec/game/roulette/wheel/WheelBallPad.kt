/*
 * Strokes the current ball path as a 6-pixel blue outline after the frame's own drawing. Assigning
 * ballPath invalidates the view so the next draw shows the new path, and null draws nothing.
 */
package com.belbetec.game.roulette.wheel

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.Path
import android.util.AttributeSet
import android.widget.FrameLayout

class WheelBallPad
@JvmOverloads
constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) :
    FrameLayout(context, attrs, defStyleAttr) {
    private val debugPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        color = Color.BLUE
        style = Paint.Style.STROKE
        strokeWidth = 6f
    }

    // Each assignment, including null, triggers a redraw.
    var ballPath: Path? = null
        set(value) {
            field = value
            invalidate()
        }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        ballPath?.let {
            val state = canvas.save()
            try {
                canvas.drawPath(it, debugPaint)
            } finally {
                canvas.restoreToCount(state)
            }
        }
    }
}
