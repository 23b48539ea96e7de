/*
 * Plays an endlessly looping Lottie animation in a fixed 120dp square, centred within whatever
 * space the parent gives the box.
 */
package com.belbetec.game.poker.screen.ui

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import com.airbnb.lottie.LottieComposition
import com.airbnb.lottie.compose.LottieAnimation
import com.airbnb.lottie.compose.LottieConstants

/** The loading animation, centred on the dimmed overlay; nothing until the composition is parsed. */
@Composable
internal fun PokerActivityProgress(composition: LottieComposition?) {
    Box(contentAlignment = Alignment.Center) {
        // A null composition draws nothing, so the square stays blank until parsing finishes. The
        // loop stops only when this leaves composition.
        LottieAnimation(
            composition = composition,
            iterations = LottieConstants.IterateForever,
            modifier = Modifier.size(120.dp),
        )
    }
}
