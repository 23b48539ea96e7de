/*
 * A completion callback for proceeding to register that does nothing.
 */
package com.belbetec.auth.screen.boarding2

internal object ProceedToRegisterDone : () -> Unit {
    override fun invoke() = Unit
}
