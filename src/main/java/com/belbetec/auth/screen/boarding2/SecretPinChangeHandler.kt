/*
 * Adapts a plain PIN callback to the suspend (String) -> Unit type; invoke forwards each PIN
 * unchanged and never suspends itself.
 */
package com.belbetec.auth.screen.boarding2

@Suppress("FunctionName")
private class SecretPinChangeHandler(
    private val onSecretPinChanged: (String) -> Unit
) : suspend (String) -> Unit {
    override suspend fun invoke(pin: String) {
        onSecretPinChanged(pin)
    }

}
