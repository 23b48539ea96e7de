package com.belbetec.auth.screen.profile.verify

/**
 * Interface definition for a callback to be invoked when user performs some action on
 * the verify phone dialog.
 */
interface VerifyPhoneDialogListener {
    /**
     * Called when the user accepts the prompt.
     */
    fun onVerifyPhoneDialogAccepted()
    /**
     * Called when the user dismisses it instead.
     */
    fun onVerifyPhoneDialogDismissed()
}
