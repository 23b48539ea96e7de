/*
 * Callback that the hosting activity implements to learn when the PIN dialog is closed.
 */
package app.screen.profile.reset

interface PinHasBeenResetDialogListener {
    fun onPinHasBeenResetDialogDismissed()
}
