package com.belbetec.auth.screen.boarding

/**
 * Each step is a singleton object, so steps compare by identity.
 */
open class BoardingSignIn {
    /**
     * Mobile phone number step of signing in
     */
    object MobileNumber : BoardingSignIn()

    /**
     * Mobile phone number verification step of signing in
     */
    object MobileVerification : BoardingSignIn()

    /**
     * PIN input step of signing in
     */
    object PinCode : BoardingSignIn()
}
