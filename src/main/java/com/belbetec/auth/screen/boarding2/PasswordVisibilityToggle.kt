/*
 * Flips one shared Boolean Compose state each time it is invoked, either as a function or through
 * toggle().
 */
package com.belbetec.auth.screen.boarding2

import androidx.compose.runtime.MutableState

@Suppress("FunctionName")
private class PasswordVisibilityToggle(
    private val passwordVisibleState: MutableState<Boolean>
) : () -> Unit {
    override fun invoke() {
        toggle()
    }

    fun toggle() {
        // Reads the value and then writes its negation, so true becomes false and false becomes
        // true.
        passwordVisibleState.value = !passwordVisibleState.value
    }
}
