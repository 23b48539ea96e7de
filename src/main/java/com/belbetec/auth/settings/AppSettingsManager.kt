package com.belbetec.auth.settings

import com.belbetec.common.api.model.AppSettingsResponse
import java.math.BigDecimal
import kotlinx.coroutines.flow.StateFlow

/**
 * Распорядитель настроек приложения.
 */
interface AppSettingsManager {

    /**
     * Функции из [AppFeature], которые поддерживаются приложением.
     */
    val availableFeatures: List<AppFeature>

    /**
     * Валюты из [AppSettingsResponse.Currency]
     */
    val currencyNames: StateFlow<List<AppSettingsResponse.Currency>>

    /**
     * Флаг, что пользователь демо.
     */
    val isDemoUser: Boolean

    /**
     * Флаг, что пользователь демо, представленный потоком [StateFlow].
     */
    val isDemoUserFlow: StateFlow<Boolean>

    /**
     * Минимальная сумма для снятия средств.
     */
    val minimumCashAmountToWithdraw: BigDecimal

    /**
     * Доступно ли пополнение баланса
     */
    val isTopUpAvailable: Boolean

    /**
     * Доступны ли баннеры
     */
    val isBannersAvailable: Boolean

    /**
     * Доступен ли перевод между пользователями
     */
    val isTransferAvailable: Boolean

    /**
     * Список доступных способов оплаты
     */
    val availablePaymentMethods: List<AppSettingsResponse.PaymentMethod>

    /**
     * Обновляет данные настроек в менеджере.
     */
    fun updateAppSettings(appSettings: AppSettingsResponse)

}
