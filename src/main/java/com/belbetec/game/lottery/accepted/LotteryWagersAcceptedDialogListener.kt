/*
 * Callback that the dialog's host activity implements to learn that the user closed it.
 */
package com.belbetec.game.lottery.accepted

interface LotteryWagersAcceptedDialogListener {
    fun onWagersAcceptedDialogDismissed()
}
