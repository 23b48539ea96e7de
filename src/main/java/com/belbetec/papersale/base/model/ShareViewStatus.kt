/*
 * Models the outcome of sharing: success, or one of three kinds of error.
 */
package com.belbetec.papersale.base.model

sealed class ShareViewStatus(var executed: Boolean = false){
    object Shared : ShareViewStatus()
    object ErrorNoPrintData : ShareViewStatus()
    object ErrorNotValidPhoneNumber : ShareViewStatus()
    object ErrorSavingBitmap : ShareViewStatus()
}
