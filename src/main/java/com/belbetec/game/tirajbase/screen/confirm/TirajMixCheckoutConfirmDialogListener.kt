package com.belbetec.game.tirajbase.screen.confirm

internal interface TirajMixCheckoutConfirmDialogListener {

    /**
     * Called when the 'checkout confirmation' dialog is dismissed.
     */
    fun onCheckoutConfirmDialogDismissed()
}
