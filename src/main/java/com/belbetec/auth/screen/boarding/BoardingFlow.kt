/*
 * Closed set of boarding states: plain boarding, the main screen with a navigation target, and
 * sign-in or sign-up, each with a mutable current step.
 */
package com.belbetec.auth.screen.boarding

internal sealed class BoardingFlow {
  object Boarding: BoardingFlow()

  data class MainScreen(val navigation: Navigation): BoardingFlow(){

    enum class Navigation {
      Default,
      GoToTopUp
    }

  }

  data class SignIn(var currentScreen: BoardingSignIn = BoardingSignIn.MobileNumber) : BoardingFlow()
  data class SignUp(var currentScreen: BoardingSignUp = BoardingSignUp.MobileNumber) : BoardingFlow()
}
