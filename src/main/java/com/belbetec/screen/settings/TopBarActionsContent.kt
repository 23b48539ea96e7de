/*
 * Fills the trailing actions of a top bar row: while viewState.isLoading is true it loops the
 * caller-supplied Lottie composition, and it always ends with a 16dp spacer.
 */
package com.belbetec.screen.settings

import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import com.airbnb.lottie.compose.LottieAnimation
import com.airbnb.lottie.compose.LottieCompositionResult
import com.airbnb.lottie.compose.LottieConstants
import com.belbetec.screen.settings.state.SettingsViewState

@Composable
fun RowScope.TopBarActionsContent(
    viewState: SettingsViewState,
    progressBarComposition: LottieCompositionResult,
) {
    when {
        viewState.isLoading -> {
            // progressBarComposition.value stays null until the composition has loaded, and
            // LottieAnimation draws nothing until then.
            LottieAnimation(
                modifier = Modifier.size(24.dp),
                composition = progressBarComposition.value,
                iterations = LottieConstants.IterateForever,
            )
        }
    }
    // The spacer sits outside the when, so the row keeps the same end gap whether or not the
    // loader is shown.
    Spacer(modifier = Modifier.size(16.dp))
}
