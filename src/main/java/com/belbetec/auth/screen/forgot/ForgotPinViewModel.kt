/*
 * Drives a PIN-recovery flow for one phone number: it fetches the recovery contacts, requests a
 * temporary PIN through the chosen contact, then submits that temporary PIN together with a new
 * one. Each network call runs in a coroutine under one parent job and reports its progress by
 * posting sealed view states to LiveData that the screen observes. The calls have to follow that
 * order, because each step reads what earlier calls stored.
 */
package com.belbetec.auth.screen.forgot

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.belbetec.auth.api.AuthApiRepository
import com.belbetec.auth.api.model.PinRecoveryContactResponse
import com.belbetec.common.api.ApiError
import com.belbetec.common.api.ApiResult
import com.belbetec.common.api.parseResult
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

internal class ForgotPinViewModel(
    private val phoneNumber: String,
    private val authApiRepository: AuthApiRepository
) : ViewModel(), CoroutineScope {

    private val parentJob = Job()
    /**
     * Because of Dispatchers.IO, each launch body runs off the main thread, which is why those
     * bodies call postValue instead of assigning value.
     */
    override val coroutineContext: CoroutineContext
        get() = parentJob + Dispatchers.IO

    sealed class RecoveryOptionsViewState {
        object Loading : RecoveryOptionsViewState()
        data class Loaded(val options: List<PinRecoveryContactResponse>) :
            RecoveryOptionsViewState()

        data class Failed(val error: ApiError) : RecoveryOptionsViewState()
    }

    sealed class SendRecoveryPinViewState(var executed: Boolean = false) {
        object Undefined : SendRecoveryPinViewState()
        object Loading : SendRecoveryPinViewState()
        object AskRecoveryPin : SendRecoveryPinViewState()
        object AskNewPin : SendRecoveryPinViewState()
        data class RecoveryPinSent(val type: PinRecoveryContactResponse.Type) :
            SendRecoveryPinViewState()

        data class Failed(val error: ApiError) : SendRecoveryPinViewState()
    }

    /**
     * This starts as Loading, so an observer sees a loading state even before loadRecoveryOptions
     * is called.
     */
    private val _recoveryOptionsViewState =
        MutableLiveData<RecoveryOptionsViewState>().apply {
            value = RecoveryOptionsViewState.Loading
        }
    val recoveryOptionsViewState: LiveData<RecoveryOptionsViewState>
        get() = _recoveryOptionsViewState

    private val _selectedOption = MutableLiveData<PinRecoveryContactResponse.Type>()
    val selectedOption: LiveData<PinRecoveryContactResponse.Type> = _selectedOption

    private val _recoveryPinRequestViewState =
        MutableLiveData<SendRecoveryPinViewState>().apply {
            value = SendRecoveryPinViewState.Undefined
        }
    val recoveryPinRequestViewState: LiveData<SendRecoveryPinViewState>
        get() = _recoveryPinRequestViewState

    private val _createNewPinState =
        MutableLiveData<CreateNewPinViewState>().apply { value = CreateNewPinViewState.Undefined }
    val createNewPinState: LiveData<CreateNewPinViewState>
        get() = _createNewPinState

    private val newPinCode = MutableLiveData<String>().apply { value = "" }
    private val tempPinCode = MutableLiveData<String>().apply { value = "" }

    fun loadRecoveryOptions() {
        launch {
            _recoveryOptionsViewState.postValue(RecoveryOptionsViewState.Loading)
            val result = authApiRepository.getRecoveryOptions(phoneNumber)
            // The first handler receives the option list and the third an ApiError. The second is
            // empty, so that outcome leaves the state at Loading.
            result.parseResult({
                _recoveryOptionsViewState.postValue(RecoveryOptionsViewState.Loaded(it))
            }, {}, {
                _recoveryOptionsViewState.postValue(RecoveryOptionsViewState.Failed(it))
            })
        }
    }

    fun selectOption(option: PinRecoveryContactResponse.Type) {
        // Assigning value directly means this must be called on the main thread.
        _selectedOption.value = option
    }

    fun sendRecoveryPin() {
        // If no option is selected, the call returns without posting anything, so selectOption
        // must come first. The type is captured before launching, so RecoveryPinSent reports the
        // option that was actually requested.
        val pinType = selectedOption.value ?: return

        launch {
            _recoveryPinRequestViewState.postValue(SendRecoveryPinViewState.Loading)
            val tempRequestResult = authApiRepository.requestRecoveryPin(phoneNumber, pinType)
            tempRequestResult.parseResult({
                _recoveryPinRequestViewState
                    .postValue(SendRecoveryPinViewState.RecoveryPinSent(pinType))
            }, {}, {
                _recoveryPinRequestViewState.postValue(SendRecoveryPinViewState.Failed(it))
            })
        }
    }

    /**
     * These two only advance the screen state, with no network call.
     */
    fun openEnterTemporaryPINScreen() {
        _recoveryPinRequestViewState.postValue(SendRecoveryPinViewState.AskRecoveryPin)
    }

    fun askNewPin() {
        _recoveryPinRequestViewState.postValue(SendRecoveryPinViewState.AskNewPin)
    }

    sealed class CreateNewPinViewState {
        object Undefined : CreateNewPinViewState()
        object Loading : CreateNewPinViewState()
        data class PinCreated(val newPin: String) : CreateNewPinViewState()
        data class SignUpError(val error: ApiError) : CreateNewPinViewState()
        object ValidationError : CreateNewPinViewState()
    }

    fun validatePinAndGoToWelcomeScreen() {
        // Both codes start as empty strings and their setters take only non-null strings, so these
        // returns are not reached in the shown flow. Only the new PIN's length is checked: "1234"
        // is submitted, while "123" posts ValidationError without a request.
        val tempPin = tempPinCode.value ?: return
        val newPin = newPinCode.value ?: return

        if (newPin.length == 4) {
            launch {
                _createNewPinState.postValue(CreateNewPinViewState.Loading)
                val result = authApiRepository.createNewPin(phoneNumber, tempPin, newPin)
                // Any result other than ApiResult.Error counts as success.
                if (result is ApiResult.Error) {
                    _createNewPinState.postValue(CreateNewPinViewState.SignUpError(result.error))
                    return@launch
                }
                _createNewPinState.postValue(CreateNewPinViewState.PinCreated(newPin))
            }
        } else {
            // Have a validation status for failed PIN
            _createNewPinState.postValue(CreateNewPinViewState.ValidationError)
        }
    }

    fun setNewPinCode(pin: String) {
        newPinCode.value = pin
    }

    fun setRecoveryPinCode(pin: String) {
        tempPinCode.value = pin
    }

    fun popBack(): Boolean = false

    override fun onCleared() {
        // Cancelling the parent job cancels every coroutine launched from this scope.
        parentJob.cancel()
        super.onCleared()
    }
}
