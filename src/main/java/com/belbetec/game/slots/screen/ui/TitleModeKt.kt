/*
 * Maps each header event to a title mode. A pending or failed result stays Ongoing, a win or loss
 * is Ended, readiness is Idle, and Init is never produced.
 */
@file:JvmName("TitleModeKt")

package com.belbetec.game.slots.screen.ui

import com.belbetec.game.slots.screen.model.SlotsHeaderEvent

/**
 * Converts event to title text mode
 */
fun SlotsHeaderEvent.toTitleMode() = when (this) {
    SlotsHeaderEvent.GettingResult -> TitleMode.Ongoing
    is SlotsHeaderEvent.GettingResultError -> TitleMode.Ongoing
    SlotsHeaderEvent.Lost -> TitleMode.Ended
    SlotsHeaderEvent.ReadyToPlay -> TitleMode.Idle
    is SlotsHeaderEvent.Won -> TitleMode.Ended
}
