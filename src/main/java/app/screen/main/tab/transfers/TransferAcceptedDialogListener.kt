/*
 * Callbacks that TransferAcceptedDialog sends before dismissing itself, one per user action.
 */
package app.screen.main.tab.transfers

interface TransferAcceptedDialogListener {

    fun onTransferAcceptedDialogDismissed()

    fun onTransferAcceptedDialogMakeAnotherTransfer()
}
