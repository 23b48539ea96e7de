/*
 * Loads a registration promotion message from the auth API when the view model is created and
 * publishes it as welcome text in the app's current language. inProgress turns true before the
 * request and returns to false when the first or third result callback runs. The third callback
 * publishes an empty string instead.
 */
package com.belbetec.auth.screen.boarding.welcome

import com.belbetec.auth.api.AuthApiRepository
import com.belbetec.auth.api.model.PromotionMessageResponse
import com.belbetec.common.api.parseResultSuspended
import com.belbetec.common.arch.BaseViewModel
import com.belbetec.common.locale.LocaleHelper
import com.belbetec.common.resources.StringsProvider
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch
import java.util.Locale

class BoardingWelcomeScreenViewModelImpl(
    internal val stringsProvider: StringsProvider,
    private val api: AuthApiRepository,
) : BaseViewModel(), BoardingWelcomeScreenViewModel {

    override val inProgress = MutableStateFlow(false)
    override val welcomeMessage = MutableStateFlow("")
    /**
     * Loading starts at construction, so the request runs once per instance.
     */
    init {
        loadMessage()
    }

    private fun loadMessage() {
        // Set before launching so observers see loading from the start.
        inProgress.value = true
        launch {
            val result = api.getRegistrationPromotionMessage()
            result.parseResultSuspended(
                { promoMessage ->
                    inProgress.value = false
                    // The language code comes from LocaleHelper using the strings provider's
                    // context, so "fr" publishes the French text.
                    welcomeMessage.tryEmit(promoMessage.toLocalizedMessage(LocaleHelper.currentLocale(stringsProvider.context)))
                },
                {},
                { _ ->
                    inProgress.value = false
                    welcomeMessage.tryEmit("")
                },
            )
        }
    }

    // Picks the promotion text for the given language code, falling back to English.
    internal fun PromotionMessageResponse.toLocalizedMessage(locale: String): String {
        // Lowercasing lets "ES" match the "es" branch; any unlisted code gets English.
        val normalized = locale.lowercase(Locale.getDefault())
        val localized = when (normalized) {
            "es" -> promotionMessageEs
            "ht" -> promotionMessageHt
            "fr" -> promotionMessageFr
            else -> promotionMessageEn
        }
        // A null entry for the chosen language gives an empty string rather than another
        // language's text.
        return localized ?: ""
    }
}
