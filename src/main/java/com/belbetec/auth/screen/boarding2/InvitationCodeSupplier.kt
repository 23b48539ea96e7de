/*
 * Exposes the invitation code held in Compose state as a () -> String, reading the current value
 * on every call.
 */
package com.belbetec.auth.screen.boarding2

import androidx.compose.runtime.MutableState

@Suppress("FunctionName")
private class InvitationCodeSupplier(
    private val invCodeState: MutableState<String>
) : () -> String {
    override fun invoke(): String = invCodeState.value

}
