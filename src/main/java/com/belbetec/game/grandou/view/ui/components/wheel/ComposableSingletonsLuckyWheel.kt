package com.belbetec.game.grandou.view.ui.components.wheel

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

object `ComposableSingletons$LuckyWheelKt` {
    /**
     * Preview-style LuckyWheel call with no-op callback and 3000L argument.
     */
    internal val lambda_1: @Composable () -> Unit = {
        LuckyWheel(Modifier, null, 3000L) { }
    }
}
