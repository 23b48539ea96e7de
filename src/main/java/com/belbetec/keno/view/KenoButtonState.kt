/*
 * Lists the four display states a KenoButtonNumber cell can show.
 */
package com.belbetec.keno.view

enum class KenoButtonState {
    Unchecked,

    Checked,

    Draw,

    Win
}
