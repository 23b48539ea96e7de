/*
 * Draws text on a Canvas positioned by the centre of its measured glyph bounds, on one or both
 * axes, instead of by its baseline-left origin.
 */
package com.belbetec.game.woulib.view.scale

import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.Rect

fun Canvas.drawTextCentred(
    paint: Paint,
    text: String,
    textBounds: Rect,
    cx: Float,
    cy: Float
) {
    // Overwrites the caller's Rect. exactCenterX/Y are offsets from the baseline origin, so
    // subtracting them puts the box centre on (cx, cy).
    paint.getTextBounds(text, 0, text.length, textBounds)
    drawText(text, cx - textBounds.exactCenterX(), cy - textBounds.exactCenterY(), paint)
}

fun Canvas.drawTextCentredVertically(
    paint: Paint,
    text: String,
    textBounds: Rect,
    cx: Float,
    cy: Float
) {
    paint.getTextBounds(text, 0, text.length, textBounds)
    // Only y is centred, and cx stays the left edge.
    drawText(text, cx, cy - textBounds.exactCenterY(), paint)
}

fun Canvas.drawTextCentredHorizontally(
    paint: Paint,
    text: String,
    textBounds: Rect,
    cx: Float,
    cy: Float
) {
    paint.getTextBounds(text, 0, text.length, textBounds)
    drawText(text, cx - textBounds.exactCenterX(), cy, paint)
}
