/*
 * Collects feedback form input (email, message and subject), checks it on submit and sends it
 * through the API on a background coroutine. The setters only store values, and nothing is checked
 * until sendFeedback runs validate, publishes the result and launches the request only when every
 * check passes. Progress and outcome reach the UI through sendingFeedback. openSubjectSelector
 * emits a command that carries every subject and the current choice.
 */
package app.screen.feedback

import android.util.Patterns
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.belbetec.playerapp.base.api.ApiRepository
import com.belbetec.common.api.ApiError
import com.belbetec.playerapp.base.api.model.app.FeedbackSubject
import com.belbetec.common.api.parseResult
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CompletableJob
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

class FeedbackViewModel(
	private val api: ApiRepository
) : ViewModel(), CoroutineScope {

	/**
	 * Parent of every coroutine launched here, so cancelling it in onCleared also stops a send
	 * that is still in flight.
	 */
	private val parentJob: CompletableJob = Job()

	/**
	 * Launched work runs on Dispatchers.IO, which is why updates inside launch use postValue
	 * instead of assigning value.
	 */
	override val coroutineContext: CoroutineContext
		get() = parentJob + Dispatchers.IO

	private val _sendingFeedback = MutableLiveData<ViewState>().also { liveData ->
		liveData.value = ViewState.Undefined
	}
	val sendingFeedback = _sendingFeedback as LiveData<ViewState>

	private val _validation = MutableLiveData<Validation>().also { liveData ->
		liveData.value = Validation.Ok
	}
	val validation = _validation as LiveData<Validation>

	private var email = ""

	val subject = MutableLiveData<FeedbackSubject?>().also { liveData ->
		liveData.value = null
	}

	private var message = ""

	private val _command = MutableLiveData<Command>()
	val command = _command as LiveData<Command>

	override fun onCleared() {
		parentJob.cancel()
		super.onCleared()
	}

	/**
	 * Returns Ok only when all four checks pass; otherwise each failed check is true in Invalid,
	 * e.g. an empty email gives isEmailIsEmpty true but isEmailIsInvalidFormat false.
	 */
	private fun validate(): Validation {
		val isEmailEntered = email.isNotEmpty()
		// The format is only checked when an address was entered
		val isEmailValidFormat = if (isEmailEntered) Patterns.EMAIL_ADDRESS.matcher(email).matches() else true
		val isSubjectSelected = subject.value != null
		val isMessageEntered = message.isNotEmpty()
		return if (isEmailEntered && isEmailValidFormat && isSubjectSelected && isMessageEntered) {
			Validation.Ok
		} else Validation.Invalid(!isEmailEntered, !isEmailValidFormat, !isSubjectSelected, !isMessageEntered)
	}

	/**
	 * Assigns _validation.value directly, so this must be called on the main thread.
	 */
	fun sendFeedback() {
		val validation = validate()
		_validation.value = validation
		if (validation !is Validation.Ok) {
			return
		}
		launch {
			_sendingFeedback.postValue(ViewState.Sending)
			// The fallback subject is used only if subject.value is null when read here.
			val result = api.sendFeedback(email, message, subject.value ?: FeedbackSubject.LEAVE_ISSUE)
			// onCanceled posts nothing, so a cancelled request leaves the state at Sending.
			parseResult(
				apiResult = result,
				onSucceed = { _sendingFeedback.postValue(ViewState.Sent) },
				onCanceled = { },
				onFailed = { _sendingFeedback.postValue(ViewState.Failed(it)) }
			)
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

	fun openSubjectSelector() {
		val action = Command.AskSubject(FeedbackSubject.values().toMutableList(), subject.value)
		this._command.value = action
	}

	sealed class ViewState {
		object Undefined : ViewState()
		object Sending : ViewState()
		object Sent : ViewState()
		data class Failed(val error: ApiError , var executed: Boolean = false) : ViewState()
	}

	sealed class Validation {
		data class Invalid(
			val isEmailIsEmpty: Boolean,
			val isEmailIsInvalidFormat: Boolean,
			val isSubjectIsNotSelected: Boolean,
			val isMessageIsEmpty: Boolean
		) : Validation()
		object Ok : Validation()
	}

	sealed class Command {

		data class AskSubject(
			val subjects: List<FeedbackSubject>,
			val selectedSubject: FeedbackSubject?
		) : Command()
	}

}
