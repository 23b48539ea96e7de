/*
 * Two callbacks reporting whether the fill-profile dialog was accepted or dismissed.
 */
package com.belbetec.playerapp.base.screen

interface FillProfileDialogListener {

    fun onFillProfileDialogAccepted()

    fun onFillProfileDialogDismissed()
}
