/*
 * Callbacks a host activity implements to learn how VerifyPhoneDialog closed.
 */
package app.screen.remittance

interface VerifyPhoneDialogListener {
    fun onVerifyPhoneDialogAccepted()
    fun onVerifyPhoneDialogDismissed()
}
