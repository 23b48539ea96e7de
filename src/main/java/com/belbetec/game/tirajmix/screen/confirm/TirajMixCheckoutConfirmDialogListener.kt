/*
 * Implemented by whatever needs to learn that the checkout confirmation dialog was dismissed.
 */
package com.belbetec.game.tirajmix.screen.confirm

interface TirajMixCheckoutConfirmDialogListener {
    fun onCheckoutConfirmDialogDismissed()
}
