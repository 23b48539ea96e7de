/*
 * Callbacks that tell the host activity whether the user accepted with a type or dismissed.
 */
package com.belbetec.screen.remittance

import com.belbetec.auth.screen.profile.ProfileItemAccountType

interface AddMoneyNumberDialogListener {

    fun onAddMoneyNumberDialogAccepted(type: ProfileItemAccountType)

    fun onAddMoneyNumberDialogDismissed()
}
