/*
 * Implemented by the hosting activity to react when the accepted dialog closes.
 */
package app.screen.remittance.code

interface RemittanceAcceptedDialogListener {
    fun onRemittanceAcceptedDialogDismissed()
}
