/*
 * These are the sign-up steps, from number entry to the welcome screen.
 */
package app.screen.boarding

sealed class BoardingSignUp {
    object MobileNumber : BoardingSignUp()
    object InvitationCode : BoardingSignUp()
    object PinCode : BoardingSignUp()
    object WelcomeIn : BoardingSignUp()
}
