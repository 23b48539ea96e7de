/*
 * The four display states of a keno number cell.
 */
package com.belbetec.game.keno.view

enum class KenoButtonState {
    Unchecked,
    Checked,
    Draw,
    Win
}
