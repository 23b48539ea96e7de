/*
 * Wraps a Painter so it draws with a stored alpha and colour filter while reporting the wrapped
 * painter's intrinsic size. Both factory functions build the same private ForwardingPainter.
 */
package com.belbetec.design.utils

import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.graphics.DefaultAlpha
import androidx.compose.ui.graphics.drawscope.DrawScope
import androidx.compose.ui.graphics.painter.Painter

/**
 * A painter that draws [painter] with the given alpha and colour filter, e.g. to tint a
 * placeholder image.
 */
fun forwardingPainter(
    painter: Painter,
    alpha: Float = DefaultAlpha,
    colorFilter: ColorFilter? = null,
): Painter = ForwardingPainter(painter, alpha, colorFilter)

/**
 * The JvmName keeps this extension from clashing on the JVM with the function above, which has the
 * same parameter list once the receiver becomes the first argument.
 */
@JvmName("forwardingPainterOf")
fun Painter.forwardingPainter(
    alpha: Float = DefaultAlpha,
    colorFilter: ColorFilter? = null,
): Painter = ForwardingPainter(this, alpha, colorFilter)

private class ForwardingPainter(
    private val painter: Painter,
    private var alpha: Float,
    private var colorFilter: ColorFilter?,
) : Painter() {

    override val intrinsicSize: Size
        get() = painter.intrinsicSize

    // Returning true tells Painter that alpha is handled here, so no extra layer applies it. The
    // value replaces the constructor's alpha.
    override fun applyAlpha(alpha: Float): Boolean {
        this.alpha = alpha
        return true
    }

    override fun applyColorFilter(colorFilter: ColorFilter?): Boolean {
        this.colorFilter = colorFilter
        return true
    }

    // Draws the wrapped painter at this painter's draw size with the stored alpha and filter.
    override fun DrawScope.onDraw() {
        with(painter) {
            draw(size, alpha, colorFilter)
        }
    }
}
