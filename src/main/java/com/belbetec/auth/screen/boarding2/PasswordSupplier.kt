/*
 * Exposes the password held in Compose state as a () -> String, reading the current value on every
 * call.
 */
package com.belbetec.auth.screen.boarding2

import androidx.compose.runtime.MutableState

@Suppress("FunctionName")
private class PasswordSupplier(
    private val passwordState: MutableState<String>
) : () -> String {
    override fun invoke(): String = passwordState.value

}
