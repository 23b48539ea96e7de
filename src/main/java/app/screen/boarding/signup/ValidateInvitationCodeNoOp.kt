/*
 * Private invitation code handler with an empty body that changes no state.
 */
package app.screen.boarding.signup

private fun validateInvitationCodeNoOp() {
}
