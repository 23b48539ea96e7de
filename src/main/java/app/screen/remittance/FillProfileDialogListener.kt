/*
 * Host callbacks for the fill-profile dialog: accepted or dismissed.
 */
package app.screen.remittance

interface FillProfileDialogListener {

    fun onFillProfileDialogAccepted()

    fun onFillProfileDialogDismissed()
}
