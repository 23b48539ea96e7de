/*
 * Holds the current keyboard state in a StateFlow that starts as NoKeyboard. Any height above zero
 * becomes Keyboard, and zero or a negative height becomes NoKeyboard.
 */
package com.belbetec.playerapp.base.util

import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow

class KeyboardListener {

    private val _keyboardEvent = MutableStateFlow<KeyboardEvent>(KeyboardEvent.NoKeyboard)
    val keyboardEvent = _keyboardEvent as StateFlow<KeyboardEvent>

    fun updateKeyboardStatus(keyboardHeight: Int) {
        if (keyboardHeight > 0) {
            // tryEmit on a MutableStateFlow never fails, and a value equal to the current one is
            // not re-delivered to collectors.
            _keyboardEvent.tryEmit(KeyboardEvent.Keyboard(keyboardHeight))
        } else {
            _keyboardEvent.tryEmit(KeyboardEvent.NoKeyboard)
        }
    }

}
