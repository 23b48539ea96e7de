/*
 * Collects a feedback email, subject and message from the screen, checks them, and sends them
 * through ApiRepository on a background coroutine. The setters store the inputs. sendFeedback
 * first publishes a Validation result, and only when that result is Ok does it launch the request,
 * reporting progress through sendingFeedback as Sending, then Sent or Failed. The coroutine scope
 * is tied to parentJob, which onCleared cancels, so a send still in flight stops with the
 * ViewModel. openSubjectSelector emits a Command asking the view to show the subject list.
 */
package com.belbetec.screen.feedback

import android.util.Patterns
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.belbetec.common.api.ApiError
import com.belbetec.common.api.parseResultSuspended
import com.belbetec.playerapp.base.api.ApiRepository
import com.belbetec.playerapp.base.api.model.app.FeedbackSubject
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlin.coroutines.CoroutineContext

class FeedbackViewModel(
        private val api: ApiRepository
) :
        ViewModel(),
        CoroutineScope {

    /**
     * Computed on each access, so declaring parentJob below it is fine; launched work runs on the
     * IO dispatcher as children of parentJob.
     */
    override val coroutineContext: CoroutineContext
        get() = parentJob + Dispatchers.IO

    private val parentJob = Job()

    override fun onCleared() {
        parentJob.cancel()
        super.onCleared()
    }

    internal val _sendingFeedback = MutableLiveData<ViewState>(ViewState.Undefined)

    val sendingFeedback: LiveData<ViewState> = _sendingFeedback

    private val _validation = MutableLiveData<Validation>(Validation.Ok)

    val validation: LiveData<Validation> = _validation

    private var email: String = ""

    val subject = MutableLiveData<FeedbackSubject?>(null)

    private var message: String = ""

    // The local flags hold the passed checks; Invalid receives their negations.
    private fun validate(): Validation {

        // An empty email sets the format flag to true, so Invalid reports only the emptiness: for
        // example, an empty email with subject and message set gives Invalid(true, false, false,
        // false).
        val isEmailIsEmpty = email.isNotEmpty()
        val isEmailIsInvalidFormat =
                if (isEmailIsEmpty)
                    Patterns.EMAIL_ADDRESS.matcher(email).matches()
                else
                    true
        val isSubjectIsNotSelected =
                subject.value != null
        val isMessageIsEmpty =
                message.isNotEmpty()

        return if (isEmailIsEmpty &&
                isEmailIsInvalidFormat &&
                isSubjectIsNotSelected &&
                isMessageIsEmpty)
            Validation.Ok
        else
            Validation.Invalid(
                    !isEmailIsEmpty,
                    !isEmailIsInvalidFormat,
                    !isSubjectIsNotSelected,
                    !isMessageIsEmpty)
    }

    fun sendFeedback() {
        val validation = validate()
        // Assigned through value, so sendFeedback must be called on the main thread.
        _validation.value = validation

        if (validation !is Validation.Ok) return;

        launch {
            // postValue is needed because this block runs on an IO thread.
            _sendingFeedback.postValue(ViewState.Sending)

            api.sendFeedback(
                    email,
                    message,
                    subject.value ?: FeedbackSubject.LEAVE_ISSUE)
                    .parseResultSuspended(
                            { _sendingFeedback.postValue(ViewState.Sent) },
                            { },
                            { _sendingFeedback.postValue(ViewState.Failed(it)) })
        }
    }

    fun setEmail(email: String) {
        this.email = email
    }

    fun setMessage(message: String) {
        this.message = message
    }

    fun setSubject(subject: FeedbackSubject) {
        this.subject.value = subject
    }

    private val _command = MutableLiveData<Command>()

    val command: LiveData<Command> = _command

    sealed class ViewState {
        object Undefined : ViewState()
        object Sending : ViewState()
        object Sent : ViewState()
        data class Failed(val error: ApiError, var executed: Boolean = false) : ViewState()
    }

    sealed class Validation {
        object Ok : Validation()
        data class Invalid(val isEmailIsEmpty: Boolean,
                           val isEmailIsInvalidFormat: Boolean,
                           val isSubjectIsNotSelected: Boolean,
                           val isMessageIsEmpty: Boolean) : Validation()
    }

    sealed class Command {
        data class AskSubject(val subjects: List<FeedbackSubject>, val selectedSubject: FeedbackSubject?) : Command()
    }

    fun openSubjectSelector() {
        // Passes every FeedbackSubject value plus the current selection, which may be null.
        _command.value = Command.AskSubject(FeedbackSubject.values().toMutableList(), subject.value)
    }
}
