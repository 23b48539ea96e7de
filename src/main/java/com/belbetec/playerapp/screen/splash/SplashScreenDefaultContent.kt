/*
 * Default splash composable: renders SplashScreenContent with a freshly constructed
 * SplashViewState.
 */
package com.belbetec.playerapp.screen.splash

import androidx.compose.runtime.Composable

internal val splashScreenDefaultContent: @Composable (() -> Unit) = {
    SplashScreenContent(SplashViewState())
}
