/*
 * Closed set of boarding screens, each with a fixed screenName string. Being sealed, a when over
 * them can be exhaustive, so a new screen must be handled wherever they are matched.
 */
package com.belbetec.auth.screen.boarding

sealed class BoardingRouting(val screenName: String) {
    data object Welcome : BoardingRouting("welcome")
    data object OTPForSignUp : BoardingRouting("otp_sign_up")
    data object OTPForSignIn : BoardingRouting("otp_sign_in")
    data object SignIn : BoardingRouting("sign_in")
    data object SignUp : BoardingRouting("sign_up")
    data object AvatarAndNickname : BoardingRouting("avatar_and_nickname")
    data object PinForLogin : BoardingRouting("pin_for_login")
}
