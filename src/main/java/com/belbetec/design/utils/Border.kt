package com.belbetec.design.utils

import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.drawBehind
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.Dp

/**
 * One side of a border: a line of this width and colour.
 */
data class Border(val width: Dp, val color: Color) {
    /** A modifier drawing this line along the sides that the flags name. */
    operator fun invoke(strokeFlags: List<StrokeBorder>): Modifier = Modifier.border(
        start = this.takeIf { StrokeBorder.HORIZONTAL in strokeFlags },
        top = this.takeIf { StrokeBorder.TOP in strokeFlags },
        end = this.takeIf { StrokeBorder.HORIZONTAL in strokeFlags },
        bottom = this.takeIf { StrokeBorder.BOTTOM in strokeFlags },
    )
}

/** Sides of a bordered row: its top, its bottom, and both its ends (HORIZONTAL). */
enum class StrokeBorder { TOP, BOTTOM, HORIZONTAL }

/**
 * Draws a line along each side that is given, inside the bounds, behind the content.
 */
fun Modifier.border(
    start: Border? = null,
    top: Border? = null,
    end: Border? = null,
    bottom: Border? = null,
): Modifier = drawBehind {
    start?.let {
        val w = it.width.toPx()
        drawLine(it.color, Offset(w / 2, 0f), Offset(w / 2, size.height), w)
    }
    top?.let {
        val w = it.width.toPx()
        drawLine(it.color, Offset(0f, w / 2), Offset(size.width, w / 2), w)
    }
    end?.let {
        val w = it.width.toPx()
        drawLine(it.color, Offset(size.width - w / 2, 0f), Offset(size.width - w / 2, size.height), w)
    }
    bottom?.let {
        val w = it.width.toPx()
        drawLine(it.color, Offset(0f, size.height - w / 2), Offset(size.width, size.height - w / 2), w)
    }
}
