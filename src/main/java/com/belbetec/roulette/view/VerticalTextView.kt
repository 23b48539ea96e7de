/*
 * Draws its text turned 90 degrees clockwise and centered, replacing the normal text drawing
 * because onDraw does not call super.
 */
package com.belbetec.roulette.view

import android.content.Context
import android.graphics.Canvas
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatTextView

class VerticalTextView : AppCompatTextView  {

    constructor(context: Context) : this(context, null)
    constructor(context: Context, attrs: AttributeSet?) : this(context, attrs, 0)
    constructor(
        context: Context,
        attrs: AttributeSet?,
        defStyleAttr: Int
    ) : super(context, attrs, defStyleAttr)

    override fun onDraw(canvas: Canvas) {
        val textColor = textColors.defaultColor
        val textPaint = paint
        textPaint.color = textColor
        val saveCount = canvas.save()
        // After the rotation x runs down the view and y leftward, so the x shift centers the text
        // along the height and the y shift centers the glyphs across the width: width 100, ascent
        // -30, descent 10 put the baseline 40 in, with glyphs spanning 30 to 70.
        try {
            // rotate 90 degrees
            canvas.rotate(90f)
            // translate the canvas to proper position
            canvas.translate(
                canvas.height / 2f - textPaint.measureText(text.toString()) / 2f,
                -(canvas.width + textPaint.fontMetrics.ascent + textPaint.fontMetrics.descent) / 2f
            )
            // draw the text
            canvas.drawText(text.toString(), 0f, 0f, textPaint)
        } finally {
            canvas.restoreToCount(saveCount)
        }
    }
}
