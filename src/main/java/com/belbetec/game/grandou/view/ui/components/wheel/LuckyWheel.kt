package com.belbetec.game.grandou.view.ui.components.wheel

import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.FastOutSlowInEasing
import androidx.compose.animation.core.tween
import androidx.compose.foundation.Canvas
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.remember
import androidx.compose.runtime.snapshotFlow
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Path
import androidx.compose.ui.graphics.drawscope.rotate
import com.belbetec.game.grandou.model.GrandouAction
import com.belbetec.game.grandou.model.GrandouNumber

private const val SLOT_ANGLE = 360f / 52
private const val FULL_TURNS = 3

/** A colour a symbol, so the slots of one symbol read alike on the wheel. */
private fun GrandouNumber.slotColor(): Color = when (this) {
    GrandouNumber.N2 -> Color(0xFF1565C0)
    GrandouNumber.N4 -> Color(0xFF2E7D32)
    GrandouNumber.N6 -> Color(0xFFC62828)
    GrandouNumber.N12 -> Color(0xFF6A1B9A)
    GrandouNumber.N24 -> Color(0xFFEF6C00)
    GrandouNumber.Belbetec -> Color(0xFFFFB600)
    GrandouNumber.BooBool -> Color(0xFF00838F)
}

/**
 * The Grandou wheel of [wheelNumbers], with its pointer at the top. When [index] changes, the
 * wheel turns over [duration] ms (a few full turns) until slot [index] stands under the pointer;
 * a duration of 0 sets it there at once. Each slot that passes the pointer while it turns sends
 * [GrandouAction.WheelNumberChanged]. A null index leaves slot 0 at the top.
 */
@Composable
fun LuckyWheel(
    modifier: Modifier = Modifier,
    index: Int?,
    duration: Long,
    onActionTriggered: (GrandouAction) -> Unit,
) {
    // Degrees the wheel is turned clockwise; slot i sits under the pointer at -i * SLOT_ANGLE.
    val rotation = remember { Animatable(0f) }

    LaunchedEffect(index, duration) {
        if (index == null) return@LaunchedEffect
        val target = -index * SLOT_ANGLE
        if (duration <= 0L) {
            rotation.snapTo(target)
            return@LaunchedEffect
        }
        // Always turn forward: from the current angle to the target, plus full turns.
        val current = rotation.value
        val base = current - ((current - target) % 360f + 360f) % 360f
        rotation.animateTo(
            targetValue = base - 360f * FULL_TURNS,
            animationSpec = tween(durationMillis = duration.toInt(), easing = FastOutSlowInEasing),
        )
        rotation.snapTo(target)
    }

    LaunchedEffect(Unit) {
        var slot = kotlin.math.floor(-rotation.value / SLOT_ANGLE).toInt()
        snapshotFlow { rotation.value }.collect { angle ->
            val now = kotlin.math.floor(-angle / SLOT_ANGLE).toInt()
            if (now != slot && rotation.isRunning) onActionTriggered(GrandouAction.WheelNumberChanged)
            slot = now
        }
    }

    val rim = MaterialTheme.colorScheme.onSurface
    val pointer = MaterialTheme.colorScheme.primary
    Box(modifier = modifier, contentAlignment = Alignment.Center) {
        Canvas(modifier = Modifier.fillMaxSize().aspectRatio(1f)) {
            val radius = size.minDimension / 2f
            val topLeft = Offset(center.x - radius, center.y - radius)
            rotate(rotation.value) {
                wheelNumbers.forEachIndexed { i, number ->
                    // Slot 0 is centred on the top (-90 degrees).
                    drawArc(
                        color = number.slotColor(),
                        startAngle = -90f - SLOT_ANGLE / 2 + i * SLOT_ANGLE,
                        sweepAngle = SLOT_ANGLE,
                        useCenter = true,
                        topLeft = topLeft,
                        size = Size(radius * 2, radius * 2),
                    )
                }
            }
            drawCircle(color = rim, radius = radius * 0.2f)
            val tip = Path().apply {
                moveTo(center.x, topLeft.y + radius * 0.12f)
                lineTo(center.x - radius * 0.06f, topLeft.y - radius * 0.02f)
                lineTo(center.x + radius * 0.06f, topLeft.y - radius * 0.02f)
                close()
            }
            drawPath(tip, color = pointer)
        }
    }
}
