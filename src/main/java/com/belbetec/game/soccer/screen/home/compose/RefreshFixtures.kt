/*
 * Shows the refresh flag for one fixed second around sending ReloadFixtures.
 */
package com.belbetec.game.soccer.screen.home.compose

import androidx.compose.runtime.MutableState
import com.belbetec.game.soccer.screen.home.SportsHomeAction
import kotlinx.coroutines.delay

suspend fun reloadFixtures(
    action: (SportsHomeAction) -> Unit,
    isRefreshing: MutableState<Boolean>
) {
    isRefreshing.value = true
    action(SportsHomeAction.ReloadFixtures)
    // The flag clears on this timer, not when reloading ends.
    delay(1000)
    isRefreshing.value = false
}
