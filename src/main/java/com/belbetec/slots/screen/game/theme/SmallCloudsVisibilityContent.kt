/*
 * Supplies the content for an animated-visibility block by drawing SmallClouds. The clouds are
 * told to run only while the scene state is ONGOING.
 */
package com.belbetec.slots.screen.game.theme

import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

internal class SmallCloudsVisibilityContent(
    private val airplaneState: AirBidenSceneState,
) : @Composable (AnimatedVisibilityScope.() -> Unit) {

    @Composable
    override fun invoke(scope: AnimatedVisibilityScope) {
        SmallClouds(
            modifier = Modifier,
            runClouds = airplaneState == AirBidenSceneState.ONGOING,
            1
        )
    }
}
