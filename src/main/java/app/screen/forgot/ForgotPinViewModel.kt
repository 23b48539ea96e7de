/*
 * Runs a PIN recovery flow for one phone number in three stages: it loads the recovery contact
 * options, sends a recovery PIN to the chosen option, and then submits that recovery PIN together
 * with a new PIN. Each stage reports its progress through its own LiveData of a sealed state type.
 * Network calls run in coroutines on the IO dispatcher, under a job that onCleared cancels.
 * sendRecoveryPin depends on an earlier selectOption call. validatePinAndGoToWelcomeScreen reads
 * whatever setRecoveryPinCode and setNewPinCode stored last.
 */
package app.screen.forgot

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.belbetec.playerapp.base.api.ApiRepository
import com.belbetec.common.api.ApiResult
import com.belbetec.common.api.ApiError
import com.belbetec.auth.api.model.PinRecoveryContactResponse
import com.belbetec.common.api.parseResult
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlin.coroutines.CoroutineContext

class ForgotPinViewModel(private val phoneNumber: String,
                          private val api: ApiRepository) : ViewModel(),
        CoroutineScope {

    sealed class RecoveryOptionsViewState {
        object Loading : RecoveryOptionsViewState()
        data class Loaded(val options: List<PinRecoveryContactResponse>) : RecoveryOptionsViewState()
        data class Failed(val error: ApiError) : RecoveryOptionsViewState()
    }

    /**
     * executed is a mutable property on the base class. Several subclasses are singleton objects,
     * so setting it on one of them carries over to every later emission of that same object.
     */
    sealed class SendRecoveryPinViewState(var executed: Boolean = false) {
        object Undefined : SendRecoveryPinViewState()
        object Loading : SendRecoveryPinViewState()
        data class RecoveryPinSent(val type: PinRecoveryContactResponse.Type) : SendRecoveryPinViewState()
        object AskRecoveryPin : SendRecoveryPinViewState()
        object AskNewPin : SendRecoveryPinViewState()
        data class Failed(val error: ApiError) : SendRecoveryPinViewState()
    }

    /**
     * Contains the states of creating new PIN
     */
    sealed class CreateNewPinViewState {
        object Undefined : CreateNewPinViewState()
        object Loading : CreateNewPinViewState()
        object ValidationError : CreateNewPinViewState()
        data class SignUpError(val error: ApiError) : CreateNewPinViewState()
        data class PinCreated(val newPin: String) : CreateNewPinViewState()
    }

    private val parentJob = Job()
    /**
     * Every launch inherits this context, so it runs off the main thread and stops when parentJob
     * is cancelled. That is why state updates from coroutines use postValue rather than value.
     */
    override val coroutineContext: CoroutineContext get() = parentJob + Dispatchers.IO

    override fun onCleared() {
        // Cancelling the parent job stops in-flight requests from posting states after the
        // ViewModel has been cleared.
        parentJob.cancel()
        super.onCleared()
    }

    private val _recoveryOptionsViewState = MutableLiveData<RecoveryOptionsViewState>()
            .apply { value = RecoveryOptionsViewState.Loading }
    val recoveryOptionsViewState: LiveData<RecoveryOptionsViewState> = _recoveryOptionsViewState

    private val _selectedOption = MutableLiveData<PinRecoveryContactResponse.Type>()
    val selectedOption: LiveData<PinRecoveryContactResponse.Type> = _selectedOption

    private val _recoveryPinRequestViewState = MutableLiveData<SendRecoveryPinViewState>()
        .apply { value = SendRecoveryPinViewState.Undefined }
    val recoveryPinRequestViewState: LiveData<SendRecoveryPinViewState> = _recoveryPinRequestViewState

    private val _createNewPinState = MutableLiveData<CreateNewPinViewState>()
        .apply { value = CreateNewPinViewState.Undefined }
    val createNewPinState: LiveData<CreateNewPinViewState> = _createNewPinState

    /**
     * Both PIN holders start empty rather than null. Validating before any input therefore reaches
     * the length check and posts ValidationError.
     */
    private val newPinCode = MutableLiveData<String>().apply { value = "" }

    private val tempPinCode = MutableLiveData<String>().apply { value = "" }

    fun loadRecoveryOptions() {
        launch {
            _recoveryOptionsViewState.postValue(RecoveryOptionsViewState.Loading)
            // Of the three callbacks, the first posts Loaded and the last posts Failed. The middle
            // one is empty, so any result routed to it leaves the state at Loading.
            parseResult(api.getRecoveryOptions(phoneNumber),
                { _recoveryOptionsViewState.postValue(RecoveryOptionsViewState.Loaded(it)) },
                { },
                { _recoveryOptionsViewState.postValue(RecoveryOptionsViewState.Failed(it)) })
        }
    }

    /**
     * This assigns value directly, so it must be called on the main thread. The same applies to
     * both PIN setters below.
     */
    fun selectOption(option: PinRecoveryContactResponse.Type) {
        _selectedOption.value = option
    }

    fun sendRecoveryPin() {
        // If no option has been selected, the method returns without posting any state or making a
        // request.
        selectedOption.value?.let { type ->
            launch {
                _recoveryPinRequestViewState.postValue(SendRecoveryPinViewState.Loading)
                parseResult(api.requestRecoveryPin(phoneNumber, type),
                    { _recoveryPinRequestViewState
                            .postValue(SendRecoveryPinViewState.RecoveryPinSent(type)) },
                    { },
                    { _recoveryPinRequestViewState.postValue(SendRecoveryPinViewState.Failed(it)) })
            }
        }
    }

    fun openEnterTemporaryPINScreen() {
        _recoveryPinRequestViewState.postValue(SendRecoveryPinViewState.AskRecoveryPin)
    }

    fun askNewPin() {
        _recoveryPinRequestViewState.postValue(SendRecoveryPinViewState.AskNewPin)
    }

    fun validatePinAndGoToWelcomeScreen() {
        val tempPin = tempPinCode.value
        val newPin = newPinCode.value
        if (tempPin == null || newPin == null) {
            return
        }
        // Only the new PIN's length is checked, and the recovery PIN is not checked at all. For
        // example, "1234" goes on to the request, while "123" posts ValidationError without any
        // network call.
        if (newPin.length == 4) {
            launch {
                _createNewPinState.postValue(CreateNewPinViewState.Loading)
                val phone = phoneNumber
                // Any result other than ApiResult.Error counts as success, and the new PIN is
                // carried in the PinCreated state.
                when(val res = api.createNewPin(phone, tempPin, newPin)) {
                    is ApiResult.Error ->
                        _createNewPinState.postValue(CreateNewPinViewState.SignUpError(res.error))
                    else -> {
                        // this will send the execution to the welcome page
                        _createNewPinState.postValue(CreateNewPinViewState.PinCreated(newPin))
                    }
                }
            }
        } else {
            _createNewPinState.postValue(CreateNewPinViewState.ValidationError)
        }
    }

    fun setNewPinCode(pin: String) {
        newPinCode.value = pin
    }

    fun setRecoveryPinCode(pin: String) {
        tempPinCode.value = pin
    }

    /**
     * This always returns false, whatever the current state.
     */
    fun popBack() = false
}
