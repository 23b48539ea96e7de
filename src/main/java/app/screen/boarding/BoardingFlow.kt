/*
 * Sealed set of boarding destinations: sign-in and sign-up hold a mutable current screen, while
 * the main screen holds a navigation target.
 */
package app.screen.boarding

sealed class BoardingFlow {
    data class SignIn(var currentScreen: BoardingSignIn = BoardingSignIn.MobileNumber) : BoardingFlow()

    data class SignUp(
        var currentScreen: BoardingSignUp = BoardingSignUp.MobileNumber
    ) : BoardingFlow()

    object Boarding : BoardingFlow()
    data class MainScreen(val navigation: Navigation) : BoardingFlow() {
        enum class Navigation {
            Default, GoToTopUp
        }
    }
}
