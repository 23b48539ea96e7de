package com.belbetec.game.roulette.view

import android.content.Context
import android.graphics.Canvas
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatTextView

/**
 * Layout class for displaying text vertically in a custom roulette table.
 */

class VerticalTextView
@JvmOverloads
constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) :
    AppCompatTextView(context, attrs, defStyleAttr) {

    // super.onDraw is not called, so only the rotated copy of the text is drawn.
    override fun onDraw(canvas: Canvas) {
        val colorState = textColors
        // Uses the default color, so state colors such as pressed are ignored.
        val colorFont = colorState.defaultColor

        val paint = paint
        paint.color = colorFont

        // Saving and restoring keeps the rotation and translation from affecting later drawing.
        val state = canvas.save()
        try {
            // rotate the canvas, so that subsequent operations (in our case drawText) are performed
            // in that rotated reference frame
            canvas.rotate(90f)

            // vertically align the text
            canvas.translate(
                canvas.height / 2f - (paint.measureText(text.toString()) / 2f),
                -(canvas.width + paint.fontMetrics.ascent + paint.fontMetrics.descent) / 2
            )

            // draw text as usual (instead of being horizontal, it will now be vertical)
            canvas.drawText(text.toString(), 0f, 0f, paint)
        } finally {
            canvas.restoreToCount(state)
        }
    }
}
