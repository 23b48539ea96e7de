/*
 * The ways out of boarding: to the profile, or to main with an after-sign-up choice.
 */
package com.belbetec.auth.screen.boarding

interface BoardingNavigator {
    fun navigateToProfile()
    fun navigateToMain(afterSignUpNavigation: AfterSignUpNavigation)
}
