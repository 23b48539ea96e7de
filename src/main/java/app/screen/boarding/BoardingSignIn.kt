/*
 * These are the sign-in steps that BoardingViewModel navigates and pops back through.
 */
package app.screen.boarding

sealed class BoardingSignIn {
    object MobileNumber : BoardingSignIn()
    object PinCode : BoardingSignIn()
    object MobileVerification : BoardingSignIn()
}
