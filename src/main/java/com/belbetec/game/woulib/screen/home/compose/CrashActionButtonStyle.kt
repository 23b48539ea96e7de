/*
 * Five button color styles, visible only within this module.
 */
package com.belbetec.game.woulib.screen.home.compose

internal enum class CrashActionButtonStyle {
    Black, Yellow, Green, Red, Blue
}
