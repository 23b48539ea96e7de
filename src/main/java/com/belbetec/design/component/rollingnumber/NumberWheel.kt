/*
 * Draws a column of the digits 9 down to 0 and slides it vertically with a spring animation so the
 * requested digit lands at the column's top position. The slide distance comes from getOffset, and
 * each row's height comes from SingleNumberElement; both read the same size.height, so they stay
 * aligned.
 */
package com.belbetec.design.component.rollingnumber

import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.Spring
import androidx.compose.animation.core.spring
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.offset
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.unit.dp

@Composable
fun NumberWheel(
    visibleNumber: Int = 0,
    size: Size,
    textStyle: TextStyle,
) {
    // The starting offset is computed only once, because remember has no keys; later changes
    // arrive only through the LaunchedEffect below.
    val yOffset = remember {
        Animatable(getOffset(visibleNumber, size))
    }

    // getOffset assumes digit d sits at index 9 - d, so this order must not change.
    val numbers = listOf(9, 8, 7, 6, 5, 4, 3, 2, 1, 0)

    // A new visibleNumber restarts this effect and cancels any animation still running, so the
    // next one continues from the current offset.
    LaunchedEffect(visibleNumber) {
        yOffset.animateTo(
            getOffset(visibleNumber, size),
            animationSpec = spring(
                dampingRatio = Spring.DampingRatioLowBouncy,
                stiffness = Spring.StiffnessLow,
            ),
            initialVelocity = 2f,
        )
    }

    // The offset is applied as dp, the same unit as each row's height.
    Column(modifier = Modifier.offset(y = yOffset.value.dp),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.CenterHorizontally) {
        numbers.forEach { number ->
            SingleNumberElement(number, size, textStyle)
        }
    }
}

// Vertical shift that brings the given digit of the 9..0 column into view.
private fun getOffset(visibleNumber: Int, size: Size): Float {
    // Example: with a height of 40 and visibleNumber 3, the result is -40 * 6 = -240, which moves
    // the six rows above 3 out of the top position.
    return -size.height * (9 - visibleNumber)
}

@Composable
fun SingleNumberElement(number: Int, size: Size, textStyle: TextStyle) {
    Text(
        text = number.toString(),
        modifier = Modifier.height(size.height.dp),
        style = textStyle
    )
}
