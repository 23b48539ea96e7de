package com.belbetec.auth.screen.boarding

/**
 * Each sign-up step is a singleton object; a step is matched by identity, not by contents.
 */
open class BoardingSignUp {
    /**
     * Mobile phone number step of signing up
     */
    object MobileNumber : BoardingSignUp()

    /**
     * Welcome step of signing up
     */
    object WelcomeIn : BoardingSignUp()

    /**
     * Choosing avatar and nickname for new user
     */
    object AvatarAndNickname : BoardingSignUp()

    /**
     * Invitation code input step of signing up
     */
    object InvitationCode : BoardingSignUp()

    /**
     * PIN input step of signing up
     */
    object PinCode : BoardingSignUp()
}
