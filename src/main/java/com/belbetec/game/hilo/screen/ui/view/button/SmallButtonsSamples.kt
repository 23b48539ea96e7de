/*
 * Wraps a single call to makeSmallButtons in a composable lambda instance, so callers can invoke
 * it as content.
 */
package com.belbetec.game.hilo.screen.ui.view.button

import androidx.compose.runtime.Composable
import androidx.compose.runtime.internal.composableLambdaInstance

// Sample content for the small buttons.
@Suppress("ktlint:standard:function-naming")
internal object SmallButtonsSamples {
    /**
     * The key is the group key the Compose runtime uses for this lambda instance.
     */
    @Suppress("ktlint:standard:function-naming")
    internal val smallButtonsSample = composableLambdaInstance(
        key = 1544599645,
        tracked = false,
        block = @Composable {
            makeSmallButtons()
        }
    )
}
