/*
 * getSize reserves the text's measured width plus padding on both sides. draw fills exactly that
 * width, from x and over the full line height from top to bottom, then paints the text shifted
 * right by padding on the baseline y.
 */
package com.belbetec.common.util

import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.RectF
import android.text.style.ReplacementSpan
import androidx.annotation.ColorInt
import kotlin.math.roundToInt

/**
 * Draws its text in textColor on a rounded rectangle of backgroundColor, with padding on the left
 * and right of the text.
 */
class RoundedBackgroundSpan(
    @ColorInt private val backgroundColor: Int,
    @ColorInt private val textColor: Int,
    private val padding: Int,
    private val radius: Float,
) : ReplacementSpan() {

    /**
     * fm is left untouched, so the span does not change the line's height.
     */
    override fun getSize(paint: Paint, text: CharSequence?, start: Int, end: Int, fm: Paint.FontMetricsInt?): Int =
        (paint.measureText(text, start, end) + 2 * padding).roundToInt()

    override fun draw(
        canvas: Canvas, text: CharSequence?, start: Int, end: Int,
        x: Float, top: Int, y: Int, bottom: Int, paint: Paint,
    ) {
        // The box has the same width as getSize reports, so it fills the space the layout
        // reserved; for example, text 40 px wide with padding 8 gives a 56 px box.
        val rect = RectF(x, top.toFloat(), x + paint.measureText(text, start, end) + 2 * padding, bottom.toFloat())
        paint.color = backgroundColor
        canvas.drawRoundRect(rect, radius, radius, paint)
        // The colour is switched only after the box is drawn, so the text is painted over it in
        // textColor.
        paint.color = textColor
        canvas.drawText(text ?: "", start, end, x + padding, y.toFloat(), paint)
    }
}
