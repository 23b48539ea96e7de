package com.belbetec.auth.settings

import com.belbetec.common.api.model.AppSettingsResponse

/**
 * Возвращает список доступных функций на основании полученных настроек.
 */
fun AppSettingsResponse.getAvailableFeatures(): List<AppFeature> {
    // A null features list gives an empty result; duplicated names stay duplicated.
    return features.orEmpty().mapNotNull { feature ->
        // Функции, неизвестные приложению, игнорируем.
        AppFeature.fromName(feature.name)
    }
}
