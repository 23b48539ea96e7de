/*
 * Callbacks a host activity implements to learn whether the withdrawal processing dialog was
 * accepted or dismissed.
 */
package com.belbetec.screen.remittance

interface WithdrawalProcessingDialogListener {

    fun onWithdrawalProcessingDialogAccepted()

    fun onWithdrawalProcessingDialogDismissed()
}
