/*
 * Collects an amount and PIN for a NatCash top-up and turns a pay request into a phone-dial URI
 * for the screen. Amount and PIN edits feed topUpAvailable, which is true only when both are
 * non-blank after trimming. pay reads the phone number from the session profile and the NatCash
 * USSD template from remote config, fills the template through updateUssd, and emits the result on
 * buyAction. reloadProfile refreshes that session profile and reports progress on
 * profileLoadingState.
 */
package com.belbetec.screen.tab.topup.natcash

import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import com.belbetec.auth.api.AuthApiRepository
import com.belbetec.auth.screen.profile.ProfileViewModel
import com.belbetec.auth.session.SessionManager
import com.belbetec.common.api.parseResult
import com.belbetec.common.api.model.AppSettingsResponse
import com.belbetec.common.arch.BaseViewModel
import com.belbetec.playerapp.base.config.remote.RemoteConfigManager
import com.belbetec.screen.tab.topup.methods.updateUssd
import kotlinx.coroutines.launch

class TopUpNatCashViewModel(
    private val authApiRepository: AuthApiRepository,
    private val sessionManager: SessionManager,
    private val remoteConfigManager: RemoteConfigManager,
) : BaseViewModel() {

    private val _hasNatCash = MutableLiveData(true)
    val hasNatCash: LiveData<Boolean> = _hasNatCash

    private val _profileLoadingState =
        MutableLiveData<ProfileViewModel.ProfileLoadingViewState>().apply {
            // Starts as Loaded, so no loading state shows until reloadProfile is called.
            value = ProfileViewModel.ProfileLoadingViewState.Loaded
        }
    val profileLoadingState: LiveData<ProfileViewModel.ProfileLoadingViewState> =
        _profileLoadingState

    private val _amount = MutableLiveData("")
    val amount: LiveData<String> = _amount

    private val _pin = MutableLiveData("")
    val pin: LiveData<String> = _pin

    private val _buyAction = MutableLiveData<BuyViewState>()
    val buyAction: LiveData<BuyViewState> = _buyAction

    private val _topUpAvailable = MediatorLiveData<Boolean>()
    val topUpAvailable: LiveData<Boolean> = _topUpAvailable

    /**
     * Either field changing recomputes availability; for example amount " 50 " with pin "" gives
     * false, while "50" with "1234" gives true.
     */
    init {
        _topUpAvailable.addSource(_amount) { updateTopUpAvailable() }
        _topUpAvailable.addSource(_pin) { updateTopUpAvailable() }
    }

    private fun updateTopUpAvailable() {
        val amount = _amount.value?.trim()
        val pin = _pin.value?.trim()
        _topUpAvailable.value = !amount.isNullOrBlank() && !pin.isNullOrBlank()
    }

    fun reloadProfile() {
        // postValue queues each update for the main thread, so these writes work from whatever
        // thread the coroutine runs on.
        _profileLoadingState.postValue(ProfileViewModel.ProfileLoadingViewState.Loading)
        launch {
            val response = authApiRepository.getPlayerProfile()
            response.parseResult(
                // Success
                {
                    sessionManager.updateProfile(it)
                    _profileLoadingState.postValue(ProfileViewModel.ProfileLoadingViewState.Loaded)
                },
                // Empty Success
                {
                    _profileLoadingState.postValue(ProfileViewModel.ProfileLoadingViewState.Loaded)
                },
                // Error
                {
                    _profileLoadingState.postValue(ProfileViewModel.ProfileLoadingViewState.Failed(it))
                },
            )
        }
    }

    fun onAmountChanged(newAmount: String) {
        _amount.value = newAmount
    }

    fun onPinChanged(newPin: String) {
        _pin.value = newPin
    }

    fun pay() {
        // A missing amount, PIN, profile phone, NatCash config entry or USSD code ends the call
        // with nothing emitted.
        val amount = _amount.value ?: return
        val pin = _pin.value ?: return
        val phoneNumber = sessionManager.session.profile?.phone ?: return
        val configuration = remoteConfigManager.config.value
            .paymentConfig
            .get(AppSettingsResponse.PaymentMethod.NatCash.name)
        val ussdCode = configuration?.topUpUssdCode ?: return
        // topUpAvailable has no value until it is observed, so pay does nothing before then; the
        // untrimmed amount and PIN are what go into the URI.
        if (topUpAvailable.value == true) {
            val ussdUri = "tel:" + ussdCode.updateUssd(amount, phoneNumber, pin)
            _buyAction.value = BuyViewState.BuyAction(ussdUri)
        }
    }

    /**
     * executed is a mutable flag on each instance, starting false, which an observer can set once
     * it has handled the action.
     */
    sealed class BuyViewState(
        var executed: Boolean = false,
    ) {
        class BuyAction(val ussd: String) : BuyViewState()
    }
}
