/*
 * Holds the PIN typed on the reset screen and submits it, together with the old PIN, to the API.
 * `setPinCode` updates `pinCode`, and `resetPin` reads it. A 4-character PIN starts a request on
 * an IO coroutine, which posts `Loading` and then `SignUpError` or `PinOk` to `pinState`; any
 * other length posts `ValidationError`. `onCleared` cancels `parentJob`, which stops any request
 * still running.
 */
package app.screen.profile.reset

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.belbetec.playerapp.base.api.ApiRepository
import com.belbetec.common.api.ApiResult
import kotlinx.coroutines.CompletableJob
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlin.coroutines.CoroutineContext

class ResetPINViewModel(
    private val api: ApiRepository,
    private val oldPin: String,
) : ViewModel(), CoroutineScope {
    /**
     * The getter combines `parentJob` with IO, so every `launch` runs off the main thread and is
     * cancelled with the job. This is why states are set with `postValue`.
     */
    override val coroutineContext: CoroutineContext
        get() = parentJob + Dispatchers.IO

    sealed class SignUpPinViewState {
        object Undefined : SignUpPinViewState()
        object Loading : SignUpPinViewState()
        object ValidationError : SignUpPinViewState()

        data class SignUpError(val error: Throwable) : SignUpPinViewState()
        data class PinOk(val pin: String) : SignUpPinViewState()
    }

    private val parentJob: CompletableJob = Job()

    override fun onCleared() {
        super.onCleared()
        parentJob.cancel()
    }

    private val pinCode = MutableLiveData<String>().apply {
        value = ""
    }

    fun getPinCode(): MutableLiveData<String> {
        return pinCode
    }

    private val pinState = MutableLiveData<SignUpPinViewState>().apply {
        value = SignUpPinViewState.Undefined
    }

    fun setPinCode(pinCode: String) {
        this.pinCode.value = pinCode
    }

    fun getPinState(): MutableLiveData<SignUpPinViewState> {
        return pinState
    }

    fun resetPin() {
        // A null value returns silently without posting any state.
        val pin: String = pinCode.value ?: return
        // For example, "123" posts `ValidationError`, while "1234" starts the request.
        if (pin.length == 4) {
            launch {
                getPinState().postValue(SignUpPinViewState.Loading)
                // Any result other than `ApiResult.Error` is treated as success and yields `PinOk`
                // with the new PIN.
                when (val res = api.resetPIN(oldPin, pin)) {
                    is ApiResult.Error -> {
                        getPinState().postValue(SignUpPinViewState.SignUpError(res.error))
                    }
                    else -> {
                        getPinState().postValue(SignUpPinViewState.PinOk(pin))
                    }
                }
            }
        } else {
            pinState.postValue(SignUpPinViewState.ValidationError)
        }
    }
}
