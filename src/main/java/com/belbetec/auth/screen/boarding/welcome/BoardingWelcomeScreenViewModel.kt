/*
 * Exposes loading state and welcome text as state flows for the screen to observe.
 */
package com.belbetec.auth.screen.boarding.welcome

import kotlinx.coroutines.flow.StateFlow

interface BoardingWelcomeScreenViewModel {
    val inProgress: StateFlow<Boolean>
    val welcomeMessage: StateFlow<String>
}
