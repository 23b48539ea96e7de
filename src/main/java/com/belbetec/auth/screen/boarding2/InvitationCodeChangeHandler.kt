/*
 * Adapts a plain invitation-code callback to the suspend (String) -> Unit type, forwarding each
 * code unchanged without suspending.
 */
package com.belbetec.auth.screen.boarding2

@Suppress("FunctionName")
private class InvitationCodeChangeHandler(
    private val onInvitationCodeChanged: (String) -> Unit
) : suspend (String) -> Unit {
    override suspend fun invoke(code: String) {
        onInvitationCodeChanged(code)
    }

}
