/*
 * Marks for a keno board button; isSelected is true only for Checked and Win.
 */
package com.belbetec.game.keno2.screen

enum class KenoButtonState(val isSelected: Boolean = false) {
    Unchecked,
    Checked(true),

    Draw,
    Win(true)
}
