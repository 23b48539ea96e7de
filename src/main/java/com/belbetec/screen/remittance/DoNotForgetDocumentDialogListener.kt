/*
 * The host activity learns whether the reminder was accepted or dismissed.
 */
package com.belbetec.screen.remittance

interface DoNotForgetDocumentDialogListener {

    fun onDoNotForgetDocumentDialogAccepted()

    fun onDoNotForgetDocumentDialogDismissed()
}
