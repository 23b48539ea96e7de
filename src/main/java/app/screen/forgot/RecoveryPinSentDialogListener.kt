/*
 * Callback a host implements to learn the PIN-sent dialog was closed.
 */
package app.screen.forgot

interface RecoveryPinSentDialogListener {
    fun onRecoveryPinSentDialogDismissed()
}
