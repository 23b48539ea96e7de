/*
 * Lists the boarding destinations, each a singleton object carrying a fixed screenName string.
 */
package com.belbetec.auth.screen.boarding2

internal sealed class Boarding2Routing(val screenName: String) {
  data object Welcome : Boarding2Routing("welcome")
  data object SignIn : Boarding2Routing("sign_in")
  data object SignUp : Boarding2Routing("sign_up")
  data object OTP : Boarding2Routing("otp")
  data object PinForLogin : Boarding2Routing("pin_for_login")
}
