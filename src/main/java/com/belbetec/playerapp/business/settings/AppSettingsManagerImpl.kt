/*
 * Holds the app settings response in memory, loading it from preferences the first time it is
 * read, and derives demo status, withdrawal minimum, payment methods and feature flags from it.
 * updateAppSettings saves a new response to preferences and to the in-memory copy, then pushes
 * demo status and currencies into two state flows. The demo flow starts from isDemoUser at
 * construction, but the currency flow starts empty and fills only after the first update.
 */
package com.belbetec.playerapp.business.settings

import com.belbetec.auth.settings.AppFeature
import com.belbetec.auth.settings.AppSettingsManager
import com.belbetec.auth.settings.getAvailableFeatures
import com.belbetec.base.util.orElse
import com.belbetec.base.util.orFalse
import com.belbetec.base.util.orTrue
import com.belbetec.common.api.model.AppSettingsResponse
import com.belbetec.screen.PreferencesManager
import java.math.BigDecimal
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow

class AppSettingsManagerImpl(private val preferencesManager: PreferencesManager) :
    AppSettingsManager {

    companion object {
        private const val DEFAULT_MINIMAL_CASH_AMOUNT_TO_WITHDRAW = 200L
    }

    /**
     * Stays null, and preferences are read again on every access, until preferences hold a value
     * or updateAppSettings sets one.
     */
    private var _appSettings: AppSettingsResponse? = null

    private fun getAppSettings(): AppSettingsResponse? {
        if (_appSettings == null) {
            _appSettings = preferencesManager.appSettings
        }

        return _appSettings
    }

    override val isDemoUser: Boolean
        get() {
            // Missing settings or a missing flag count as demo here, while updateAppSettings emits
            // false for a missing flag.
            return getAppSettings()?.demoUser.orTrue()
        }

    /**
     * Set once, during construction, from whatever preferences hold at that moment.
     */
    private val _isDemoUserFlow = MutableStateFlow(isDemoUser)

    override val isDemoUserFlow: StateFlow<Boolean>
        get() = _isDemoUserFlow

    private val _currencyNames = MutableStateFlow<List<AppSettingsResponse.Currency>>(emptyList())

    override val currencyNames: StateFlow<List<AppSettingsResponse.Currency>>
        get() = _currencyNames

    override val minimumCashAmountToWithdraw: BigDecimal
        get() {
            // Falls back to 200 when the settings, the payment block or its minimum is missing,
            // and goes through toLong before becoming a BigDecimal.
            return getAppSettings()?.payment?.minWithdrawAmount.orElse(
                DEFAULT_MINIMAL_CASH_AMOUNT_TO_WITHDRAW
            ).toLong().toBigDecimal()
        }

    override val availablePaymentMethods: List<AppSettingsResponse.PaymentMethod>
        get() = getAppSettings()?.payment?.paymentMethods ?: listOf()

    override val availableFeatures: List<AppFeature>
        get() = getAppSettings()?.getAvailableFeatures() ?: listOf()

    override val isTopUpAvailable: Boolean
        get() = AppFeature.TopUp in availableFeatures

    override val isBannersAvailable: Boolean
        get() = AppFeature.Banners in availableFeatures

    override val isTransferAvailable: Boolean
        get() = AppFeature.Transfer in availableFeatures

    override fun updateAppSettings(appSettings: AppSettingsResponse) {
        preferencesManager.appSettings = appSettings
        _appSettings = appSettings
        // tryEmit on a MutableStateFlow always succeeds, so both flows take the new values without
        // suspending.
        _isDemoUserFlow.tryEmit(appSettings.demoUser.orFalse())
        _currencyNames.tryEmit(appSettings.payment.currencies ?: emptyList())
    }
}
