/*
 * The hosting activity implements this to react when the rejected dialog is closed.
 */
package com.belbetec.screen.remittance.code

interface RemittanceRejectedDialogListener {
    fun onRemittanceRejectedDialogDismissed()
}
