/*
 * Collects the agreement flag and invitation code from the screen, validates them, and only when
 * both are present asks the API to extend the player to an agent. The outcome is reported through
 * invitationCodeState. Input setters use setValue, so they must be called on the main thread. The
 * request runs in a coroutine on Dispatchers.IO, so results are published with postValue. Every
 * launched coroutine is a child of parentJob, which is cancelled in onCleared to stop a pending
 * request when the view model is destroyed.
 */
package app.screen.profile.agent

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.belbetec.playerapp.base.api.ApiRepository
import com.belbetec.common.api.ApiResult
import com.belbetec.common.api.ApiError
import com.belbetec.common.api.model.PlayerResponse
import com.belbetec.common.api.parseResult
import com.belbetec.auth.session.SessionManager
import kotlinx.coroutines.CompletableJob
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch
import kotlin.coroutines.CoroutineContext

class BecomeAnAgentViewModel(
    private val sessionManager: SessionManager,
    private val apiRepository: ApiRepository
) : ViewModel(), CoroutineScope {

    /**
     * This is the parent of every coroutine this scope launches, so cancelling the context in
     * onCleared cancels any request still in flight.
     */
    private val parentJob: CompletableJob = Job()
    override val coroutineContext: CoroutineContext
        get() = parentJob + Dispatchers.IO

    /**
     * Starts as false rather than null, because validateInvitationCodeAndProceed returns silently
     * when this value is null.
     */
    val iAgree: MutableLiveData<Boolean> = MutableLiveData<Boolean>().apply { value = false }
    val invitationCode: MutableLiveData<String> = MutableLiveData<String>().apply { value = "" }
    val invitationCodeState: MutableLiveData<InvitationCodeViewState> =
        MutableLiveData<InvitationCodeViewState>()
            .apply { value = InvitationCodeViewState.Undefined }

    override fun onCleared() {
        super.onCleared()
        coroutineContext.cancel()
    }

    fun setIAgree(checked: Boolean) {
        // A null value is treated as false, and the value is written only on a real change, so
        // observers are not notified again for the same state.
        if ((iAgree.value ?: false) != checked) {
            iAgree.value = checked
        }
    }

    fun setInvitationCode(code: String) {
        invitationCode.value = code
    }

    /**
     * The checks run in this order. Neither field set gives AllFieldsAreRequered. A code without
     * agreement gives UserIsNotAgreed. Agreement without a code gives CodeIsEmpty. Only both
     * together send the request. For example, agreement checked with a code of "  " fails
     * isNotBlank and posts ValidationCodeIsEmptyError.
     */
    fun validateInvitationCodeAndProceed() {
        val iAgreeValue = iAgree.value ?: return
        val invitationCodeValue = invitationCode.value ?: return

        if (iAgreeValue || invitationCodeValue.isNotBlank()) {
            if (iAgreeValue) {
                if (invitationCodeValue.isNotBlank()) {
                    launch {
                        invitationCodeState.postValue(InvitationCodeViewState.Loading)
                        val result: ApiResult<PlayerResponse> =
                            apiRepository.extendPlayerToAgent(invitationCodeValue)
                        // The first lambda handles success and the third handles an ApiError.
                        result.parseResult({ response: PlayerResponse ->
                            sessionManager.logInUser(response)
                            invitationCodeState.postValue(
                                InvitationCodeViewState.CodeIsValid()
                            )
                        }, {
                        }, { fault: ApiError ->
                            if (fault.isInvitationCodeNotFound) {
                                // Two API error cases get their own states. Any other ApiError is
                                // wrapped in InvitationCodeCheckingFailed.
                                invitationCodeState.postValue(InvitationCodeViewState.ValidationCodeIsInvalidError)
                            } else if (fault.isInvitationCodeNotActive) {
                                invitationCodeState.postValue(InvitationCodeViewState.ValidationCodeIsNotActiveError)
                            } else {
                                invitationCodeState.postValue(
                                    InvitationCodeViewState.InvitationCodeCheckingFailed(
                                        fault
                                    )
                                )
                            }
                        })
                    }
                } else {
                    invitationCodeState.postValue(InvitationCodeViewState.ValidationCodeIsEmptyError)
                }
            } else {
                invitationCodeState.postValue(InvitationCodeViewState.ValidationUserIsNotAgreedError)
            }
        } else {
            invitationCodeState.postValue(InvitationCodeViewState.ValidationAllFieldsAreRequeredError)
        }
    }

    /**
     * The executed flag is mutable, and the object states are singletons, so each post of the same
     * object shares one flag. CodeIsValid is a class, so every success posts a fresh instance with
     * executed set to false.
     */
    sealed class InvitationCodeViewState(var executed: Boolean = false) {
        object Undefined : InvitationCodeViewState()

        object Loading: InvitationCodeViewState()
        class CodeIsValid : InvitationCodeViewState()
        object ValidationCodeIsInvalidError : InvitationCodeViewState()
        object ValidationCodeIsNotActiveError : InvitationCodeViewState()
        object ValidationAllFieldsAreRequeredError : InvitationCodeViewState()
        object ValidationUserIsNotAgreedError : InvitationCodeViewState()
        object ValidationCodeIsEmptyError : InvitationCodeViewState()
        data class InvitationCodeCheckingFailed(val error: Throwable) : InvitationCodeViewState()
    }
}
