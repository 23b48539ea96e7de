/*
 * Host callbacks for the add-money-number dialog: accepted with the account type, or dismissed.
 */
package app.screen.remittance

import app.screen.profile.ProfileItemAccountType

interface AddMoneyNumberDialogListener {

    fun onAddMoneyNumberDialogAccepted(accountNumberType: ProfileItemAccountType)

    fun onAddMoneyNumberDialogDismissed()
}
