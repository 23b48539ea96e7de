/*
 * Completion needs no action, because the loaded and failed handlers publish all lottery state.
 */
package com.belbetec.game.marriageplus.screen.main

internal suspend fun MarriagePlusHomeViewModel.onLotteriesLoadCompleted() {
    // do nothing
}
