/*
 * Top-level function with an empty body, so calling it does nothing.
 */
package com.belbetec.auth.screen.boarding

internal fun onSignUpNoOp() {
}
