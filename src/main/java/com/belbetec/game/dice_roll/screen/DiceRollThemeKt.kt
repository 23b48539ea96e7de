/*
 * Holds the default theme instance and a static composition local that falls back to that same
 * instance.
 */
@file:JvmName("DiceRollThemeKt")

package com.belbetec.game.dice_roll.screen

import androidx.compose.runtime.staticCompositionLocalOf

internal val MainDiceRollTheme = DiceRollTheme()
internal val LocalDiceRollTheme = staticCompositionLocalOf { MainDiceRollTheme }
