/*
 * Wraps the avatar-and-nickname screen content in a callable object that holds the
 * BoardingViewModel.
 */
package com.belbetec.auth.screen.boarding

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import androidx.navigation.NavBackStackEntry

internal class BoardingAvatarAndNicknameComposable(
    private val viewModel: BoardingViewModel,
) {

    /**
     * Operator invoke lets an instance be called like a composable function.
     */
    @Composable
    operator fun invoke(
        animatedContentScope: AnimatedContentScope,
        navBackStackEntry: NavBackStackEntry,
    ) {
        BoardingAvatarAndNicknameScreenContent(
            viewModel = viewModel
        )
    }
}
