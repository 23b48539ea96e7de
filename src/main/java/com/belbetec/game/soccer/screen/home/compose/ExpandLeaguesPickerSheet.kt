/*
 * Suspends until the given bottom sheet finishes animating to its expanded state.
 */
package com.belbetec.game.soccer.screen.home.compose

import androidx.compose.material3.SheetState

internal suspend fun SheetState.expandLeaguesPickerSheet() {
    expand()
}
