/*
 * Resets a PIN. Input goes in through setPinCode, then resetPin checks that the stored code has
 * four characters and calls the repository with the old and new PINs on an IO coroutine. Observers
 * follow pinState, which moves from Undefined to Loading and then to PinOk or SignUpError, or goes
 * straight to ValidationError.
 */
package com.belbetec.auth.screen.profile.mapper.reset

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.belbetec.auth.api.AuthApiRepository
import com.belbetec.common.api.ApiResult
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CompletableJob
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

class ResetPINViewModel(
    private val api: AuthApiRepository,
    private val oldPin: String
) : ViewModel(), CoroutineScope {
    /**
     * Parent of every coroutine launched here; cancelling it in onCleared stops any pending reset
     * request.
     */
    private val parentJob: CompletableJob = Job()

    /**
     * Coroutines run on Dispatchers.IO, so state updates inside them use postValue instead of
     * assigning value directly.
     */
    override val coroutineContext: CoroutineContext
        get() = parentJob + Dispatchers.IO

    override fun onCleared() {
        super.onCleared()
        parentJob.cancel()
    }

    val pinCode: MutableLiveData<String> = MutableLiveData("")
    val pinState = MutableLiveData<SignUpPinViewState>(SignUpPinViewState.Undefined)

    fun setPinCode(pinCode: String) {
        this.pinCode.value = pinCode
    }

    fun resetPin() {
        val pinCode = pinCode.value ?: return
        // Only the exact length is checked: "123" and "12345" both give ValidationError and send
        // no request.
        if (pinCode.length == 4) {
            launch {
                pinState.postValue(SignUpPinViewState.Loading)

                // Any result other than ApiResult.Error counts as success and reports the new PIN
                // through PinOk.
                when (val response = api.resetPIN(oldPin, pinCode)) {
                    is ApiResult.Error -> {
                        pinState.postValue(SignUpPinViewState.SignUpError(response.error))
                    }
                    else -> {
                        pinState.postValue(SignUpPinViewState.PinOk(pinCode))
                    }
                }
            }
        } else {
            pinState.postValue(SignUpPinViewState.ValidationError)
        }
    }

    sealed class SignUpPinViewState {
        object Loading : SignUpPinViewState()
        data class PinOk(val pin: String) : SignUpPinViewState()
        data class SignUpError(val error: Throwable) : SignUpPinViewState()
        object ValidationError : SignUpPinViewState()
        object Undefined : SignUpPinViewState()
    }
}
