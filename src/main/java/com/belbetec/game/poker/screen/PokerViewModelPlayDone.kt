/*
 * A suspend function that takes no input and only returns Unit.
 */
package com.belbetec.game.poker.screen

internal suspend fun playDone() = Unit
