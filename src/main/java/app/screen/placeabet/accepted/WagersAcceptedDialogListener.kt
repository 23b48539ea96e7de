/*
 * Lets a hosting activity handle closing the wagers-accepted dialog.
 */
package app.screen.placeabet.accepted

interface WagersAcceptedDialogListener {
    fun onWagersAcceptedDialogDismissed()
}
