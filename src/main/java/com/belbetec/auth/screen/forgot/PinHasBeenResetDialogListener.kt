/*
 * Implemented by the host activity to learn that PinHasBeenResetDialog was closed.
 */
package com.belbetec.auth.screen.forgot

interface PinHasBeenResetDialogListener {
    fun onPinHasBeenResetDialogDismissed()
}
