/*
 * Keyboard state is either shown, carrying its height, or absent.
 */
package com.belbetec.playerapp.base.util

sealed class KeyboardEvent {
    data class Keyboard(val height: Int) : KeyboardEvent()
    object NoKeyboard : KeyboardEvent()
}
