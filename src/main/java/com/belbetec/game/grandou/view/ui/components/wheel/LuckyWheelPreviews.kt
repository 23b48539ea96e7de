/*
 * Exposes a composable preview lambda that renders LuckyWheel with fixed arguments and an empty
 * callback.
 */
package com.belbetec.game.grandou.view.ui.components.wheel

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

object LuckyWheelPreviews {
    internal val luckyWheelPreview: @Composable () -> Unit = {
        LuckyWheel(Modifier, null, 3000L) { }
    }
}
