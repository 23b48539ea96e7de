/*
 * Holds the state of a MonCash top-up form and turns it into a dialable USSD request. Amount and
 * PIN text feed a mediator that enables top-up only when both are non-blank. pay() combines them
 * with the session profile's phone and the remotely configured MonCash USSD code, then emits a
 * one-shot BuyAction. reloadProfile() refreshes the session profile and reports progress through
 * profileLoadingState.
 */
package com.belbetec.screen.tab.topup.moncash

import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import com.belbetec.auth.api.AuthApiRepository
import com.belbetec.auth.screen.profile.ProfileViewModel
import com.belbetec.auth.session.SessionManager
import com.belbetec.common.api.parseResult
import com.belbetec.common.api.model.AppSettingsResponse
import com.belbetec.common.arch.BaseViewModel
import com.belbetec.playerapp.base.config.remote.BelbetecRemoteConfiguration
import com.belbetec.playerapp.base.config.remote.PaymentConfigurationRemoteConfig
import com.belbetec.playerapp.base.config.remote.RemoteConfigManager
import com.belbetec.screen.tab.topup.methods.updateUssd
import kotlinx.coroutines.launch

class TopUpMonCashViewModel(
    private val authApiRepository: AuthApiRepository,
    private val sessionManager: SessionManager,
    private val remoteConfigManager: RemoteConfigManager,
) : BaseViewModel() {
    /**
     * Starts true, and nothing in this class changes it.
     */
    private val _hasMonCash = MutableLiveData(true)
    val hasMonCash: LiveData<Boolean> = _hasMonCash

    private val _profileLoadingState =
        MutableLiveData<ProfileViewModel.ProfileLoadingViewState>().apply {
            // Starts as Loaded, so the screen shows no progress until reloadProfile() posts
            // Loading.
            value = ProfileViewModel.ProfileLoadingViewState.Loaded
        }
    val profileLoadingState: LiveData<ProfileViewModel.ProfileLoadingViewState> =
        _profileLoadingState

    private val _amount = MutableLiveData("")
    val amount: LiveData<String> = _amount

    private val _pin = MutableLiveData("")
    val pin: LiveData<String> = _pin

    // Top-up is possible only when both amount and PIN are filled in
    val topUpAvailable: LiveData<Boolean> = MediatorLiveData<Boolean>().apply {
        // For example, amount "  " with pin "1234" trims to an empty amount, so the value is
        // false.
        fun updateValue() {
            val amount = _amount.value?.trim()
            val pin = _pin.value?.trim()
            value = !amount.isNullOrBlank() && !pin.isNullOrBlank()
        }

        // The mediator updates only while observed. Without an observer its value stays null, and
        // pay() returns early.
        addSource(_amount) { updateValue() }
        addSource(_pin) { updateValue() }
    }

    fun reloadProfile() {
        // Loading is posted before the request starts. onSuccess and onComplete both post Loaded,
        // and onError posts Failed carrying the error.
        _profileLoadingState.postValue(ProfileViewModel.ProfileLoadingViewState.Loading)
        launch {
            authApiRepository.getPlayerProfile()
                .parseResult(
                    onSuccess = {
                        sessionManager.updateProfile(it)
                        _profileLoadingState.postValue(ProfileViewModel.ProfileLoadingViewState.Loaded)
                    },
                    onComplete = {
                        _profileLoadingState.postValue(ProfileViewModel.ProfileLoadingViewState.Loaded)
                    },
                    onError = {
                        _profileLoadingState.postValue(
                            ProfileViewModel.ProfileLoadingViewState.Failed(
                                it
                            )
                        )
                    })
        }
    }

    fun onAmountChanged(newAmount: String) {
        // Uses setValue, so this must be called on the main thread.
        _amount.value = newAmount
    }

    fun onPinChanged(newPin: String) {
        _pin.value = newPin
    }

    private val _buyAction = MutableLiveData<BuyViewState?>()
    val buyAction: LiveData<BuyViewState?> = _buyAction

    fun pay() {
        val amount = _amount.value ?: return
        val pin = _pin.value ?: return
        val phone = sessionManager.session.profile?.phone ?: return
        // This cast requires the config to already hold a BelbetecRemoteConfiguration, or it
        // throws. A missing MonCash entry leaves ussdCode null.
        val remoteConfig =
            (remoteConfigManager.config.value as BelbetecRemoteConfiguration).paymentConfig[AppSettingsResponse.PaymentMethod.Moncash.name] as PaymentConfigurationRemoteConfig?
        val ussdCode = remoteConfig?.topUpUssdCode

        // Both guards must pass. With blank input, or no MonCash entry or topUpUssdCode in the
        // config, nothing is emitted.
        if (topUpAvailable.value != true || ussdCode == null) {
            return
        }
        // The code is filled with the amount, phone and PIN, then prefixed with "tel:" to form a
        // dial URI.
        val ussd = ussdCode.updateUssd(amount, phone, pin).let { "tel:$it" }
        _buyAction.value = BuyViewState.BuyAction(ussd)
    }

    /**
     * executed starts false and is mutable, so a consumer can flag an action as handled.
     */
    sealed class BuyViewState(var executed: Boolean = false) {
        class BuyAction(val ussd: String) : BuyViewState()
    }
}
