/*
 * Holds the top-up screen's pending dialog message as observable state; each post replaces it with
 * a new, unshown message styled as error or success.
 */
package com.belbetec.screen.tab.topup

import androidx.annotation.StringRes
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData

import com.belbetec.common.arch.BaseViewModel
import com.belbetec.common.arch.DialogStyle

class TopUpViewModel : BaseViewModel() {
    data class InfoMessage(
            @StringRes val message: Int,
            val style: DialogStyle,
            var shown: Boolean = false)

    private val _message = MutableLiveData<InfoMessage?>(null)
    val message: LiveData<InfoMessage?> = _message

    /**
     * postValue delivers on the main thread, so observers may see only the last of several quick
     * posts.
     */
    fun postErrorMessage(messageRes: Int) =
            _message.postValue(InfoMessage(messageRes, DialogStyle.Error))

    fun postSuccessMessage(messageRes: Int) =
            _message.postValue(InfoMessage(messageRes, DialogStyle.Success))
}
