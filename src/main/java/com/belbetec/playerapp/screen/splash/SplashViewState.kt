/*
 * Pairs the session-restoring outcome, initially UNDEFINED, with the splash style settings.
 */
package com.belbetec.playerapp.screen.splash

data class SplashViewState(
    val state: SessionRestoringResult = SessionRestoringResult.UNDEFINED,
    val styleConfig: SplashStyleConfig = SplashStyleConfig()
)
