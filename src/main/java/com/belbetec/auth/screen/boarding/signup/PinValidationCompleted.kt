/*
 * Invoking it has no effect; it takes nothing and returns Unit.
 */
package com.belbetec.auth.screen.boarding.signup

internal object PinValidationCompleted {
    operator fun invoke() = Unit
}
