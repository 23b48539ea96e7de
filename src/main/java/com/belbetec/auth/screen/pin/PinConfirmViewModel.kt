/*
 * Sends an entered PIN to the repository's PIN login and publishes the outcome as view state. Each
 * check sets InProgress, then Confirmed with the PIN on success or Failed with the API error.
 */
package com.belbetec.auth.screen.pin

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.belbetec.auth.api.AuthApiRepository
import com.belbetec.common.api.ApiError
import com.belbetec.common.api.ApiResult
import com.belbetec.common.arch.BaseViewModel
import kotlinx.coroutines.launch

class PinConfirmViewModel(
	private val authApiRepository: AuthApiRepository
) : BaseViewModel() {

	private val _viewState = MutableLiveData<ViewState>().apply {
		value = ViewState.Undefined
	}
	val viewState: LiveData<ViewState> get() = _viewState

	fun checkPin(pin: String) {
		launch {
			// postValue may be called from any thread, so this works whatever dispatcher the
			// coroutine runs on.
			_viewState.postValue(ViewState.InProgress)
			// A Complete result changes nothing, so the state stays InProgress.
			when (val result = authApiRepository.loginPin(pinCode = pin)) {
				is ApiResult.Success<*> -> _viewState.postValue(ViewState.Confirmed(pin = pin))
				is ApiResult.Error -> _viewState.postValue(ViewState.Failed(result.error))
				is ApiResult.Complete -> Unit
			}
		}
	}

	sealed class ViewState {

		data object Undefined : ViewState()

		data object InProgress : ViewState()

		data class Confirmed(
			val pin: String,
			var executed: Boolean = false
		) : ViewState()

		class Failed(val error: ApiError) : ViewState()
	}
}
