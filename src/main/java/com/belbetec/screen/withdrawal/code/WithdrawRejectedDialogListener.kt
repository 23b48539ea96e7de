/*
 * Declares one callback, with no arguments or result, for implementers to override.
 */
package com.belbetec.screen.withdrawal.code

interface WithdrawRejectedDialogListener {
    fun onWithdrawRejectedDialogDismissed()
}
