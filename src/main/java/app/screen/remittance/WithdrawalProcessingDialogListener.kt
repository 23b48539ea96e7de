/*
 * Callbacks a host activity implements to learn whether WithdrawalProcessingDialog was accepted or
 * dismissed.
 */
package app.screen.remittance

interface WithdrawalProcessingDialogListener {
    fun onWithdrawalProcessingDialogAccepted()
    fun onWithdrawalProcessingDialogDismissed()
}
