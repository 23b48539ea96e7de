/*
 * Host callbacks for the reminder dialog: accepted or dismissed.
 */
package app.screen.remittance

interface DoNotForgetDocumentDialogListener {

    fun onDoNotForgetDocumentDialogAccepted()

    fun onDoNotForgetDocumentDialogDismissed()
}
