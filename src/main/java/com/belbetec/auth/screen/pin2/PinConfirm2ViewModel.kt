/*
 * Checks a PIN entered as digits: the digits are joined into a string, sent to loginPin in a
 * coroutine, and the outcome is published through one StateFlow of ViewState. Success raises a
 * confirmed event carrying the PIN, an invalid-PIN error raises wrongPin, and any other error is
 * stored in error. The UI sends the matching consumed action after handling each event to reset
 * it.
 */
package com.belbetec.auth.screen.pin2

import com.belbetec.auth.api.AuthApiRepository
import com.belbetec.common.api.ApiError
import com.belbetec.common.api.ApiResult
import com.belbetec.common.arch.BaseViewModel
import com.belbetec.design.component.pinpad.PinUtils
import com.belbetec.design.mvibase.StateEvent
import com.belbetec.design.mvibase.StateEventWithContent
import com.belbetec.design.mvibase.consumed
import com.belbetec.design.mvibase.triggered
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

class PinConfirm2ViewModel(
    private val authApiRepository: AuthApiRepository
) : BaseViewModel() {

    /**
     * error and inProgress describe the current request, while confirmed and wrongPin are one-shot
     * events that stay triggered until consumed.
     */
    data class ViewState(
        val error: ApiError? = null,
        val inProgress: Boolean = false,
        val confirmed: StateEventWithContent<String> = consumed(),
        val wrongPin: StateEvent = consumed
    )

    private val _viewState = MutableStateFlow(ViewState())
    val viewState: StateFlow<ViewState> = _viewState

    fun onAction(action: PinConfirmDialogAction) {
        when (action) {
            is PinConfirmDialogAction.OnPinEntered -> checkPin(PinUtils.fromIntList(action.pinDigits))
            PinConfirmDialogAction.OnPinErrorConsumed -> _viewState.update { it.copy(wrongPin = consumed) }
            PinConfirmDialogAction.OnPinCodeConsumed -> onPinConfirmedEventConsumed()
        }
    }

    fun onPinConfirmedEventConsumed() {
        _viewState.update { it.copy(confirmed = consumed()) }
    }

    private fun checkPin(pin: String) {
        launch {
            // Clears the previous error before each attempt, but leaves a pending wrongPin event
            // as it is.
            _viewState.update { it.copy(error = null, inProgress = true) }

            when (val result = authApiRepository.loginPin(pin)) {
                is ApiResult.Success -> {
                    _viewState.update { it.copy(confirmed = triggered(pin)) }
                }

                is ApiResult.Error -> {
                    // Only invalid-PIN errors become the wrongPin event; every other error is
                    // shown through error.
                    if (result.error.isPinInvalidError()) {
                        _viewState.update { it.copy(wrongPin = triggered) }
                    } else {
                        _viewState.update { it.copy(error = result.error) }
                    }
                }

                // Complete leaves the state untouched apart from ending the request.
                ApiResult.Complete -> Unit
            }

            // Runs after every branch of the when, so inProgress returns to false after success,
            // error or Complete.
            _viewState.update { it.copy(inProgress = false) }
        }
    }
}
