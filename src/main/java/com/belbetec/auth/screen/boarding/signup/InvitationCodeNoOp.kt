/*
 * Does nothing when invoked; it takes no arguments and returns Unit.
 */
package com.belbetec.auth.screen.boarding.signup

internal object InvitationCodeNoOp {
    operator fun invoke() = Unit
}
