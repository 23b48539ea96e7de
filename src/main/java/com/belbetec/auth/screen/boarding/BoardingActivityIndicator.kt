/*
 * Shows the design module's progress Lottie animation looping forever in a fixed 54 dp square,
 * used as a busy indicator during boarding.
 */
package com.belbetec.auth.screen.boarding

import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import com.airbnb.lottie.compose.LottieAnimation
import com.airbnb.lottie.compose.LottieCompositionSpec
import com.airbnb.lottie.compose.LottieConstants
import com.airbnb.lottie.compose.rememberLottieComposition
import com.belbetec.design.R

@Composable
fun BoardingActivityIndicator54(modifier: Modifier = Modifier) {
    // The composition stays null until loading finishes, and LottieAnimation draws nothing until
    // then, but the sized modifier still reserves the space.
    val composition by rememberLottieComposition(LottieCompositionSpec.RawRes(R.raw.progress_anim))
    LottieAnimation(
        composition = composition,
        modifier = modifier.size(54.dp),
        iterations = LottieConstants.IterateForever
    )
}
