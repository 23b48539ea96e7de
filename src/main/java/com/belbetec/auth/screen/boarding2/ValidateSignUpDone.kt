/*
 * A completion callback for sign-up validation that does nothing.
 */
package com.belbetec.auth.screen.boarding2

internal object ValidateSignUpDone : () -> Unit {
    override fun invoke() = Unit
}
