/*
 * Backs the settings screen by holding one SettingsViewState in a MutableStateFlow that the UI
 * observes, with onEvent routing each incoming SettingsAction to a private handler. The first
 * state is built from the app name and version, the current locale, and the inverted "do not show"
 * preferences, and init then fetches the push-notification config from the API. Recommendation
 * toggles write PreferencesManager at once and mirror the value into state. Push changes go
 * through the API, with isLoading raised around the call. One-shot commands such as the language
 * picker sit in state as triggered until onCommandConsumed clears them.
 */
package com.belbetec.screen.settings

import com.belbetec.auth.session.Session
import com.belbetec.common.AppVersionProvider
import com.belbetec.common.analytics.TrackingManager
import com.belbetec.common.api.parseResult
import com.belbetec.common.api.parseResultSuspended
import com.belbetec.common.arch.BaseViewModel
import com.belbetec.common.locale.LocaleHelper
import com.belbetec.common.resources.StringsProvider
import com.belbetec.design.mvibase.consumed
import com.belbetec.design.mvibase.triggered
import com.belbetec.papersale.base.print.PrintingManager
import com.belbetec.playerapp.base.api.ApiRepository
import com.belbetec.playerapp.base.util.restartApp
import com.belbetec.screen.PreferencesManager
import com.belbetec.screen.settings.model.Settings
import com.belbetec.screen.settings.model.SupportedLanguage
import com.belbetec.screen.settings.state.SettingsAction
import com.belbetec.screen.settings.state.SettingsCommand
import com.belbetec.screen.settings.state.SettingsViewState
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

class SettingsViewModel(
    private val stringsProvider: StringsProvider,
    private val api: ApiRepository,
    session: Session,
    private val printingManager: PrintingManager,
    private val preferencesManager: PreferencesManager,
    private val trackingManager: TrackingManager,
    versionProvider: AppVersionProvider
) : BaseViewModel() {

    /**
     * Each recommendation flag is the negation of its stored preference, so a stored
     * doNotShowRecommendationsLottery of true starts the screen with recommendationLottery false.
     * appVersion joins the app name string, " v" and the full version name.
     */
    private val _viewState = MutableStateFlow(
        SettingsViewState(
            appVersion = stringsProvider.getString(com.belbetec.playerapp.base.R.string.download_app_name) + " v" + versionProvider.appVersionFullName(),
            language = SupportedLanguage.fromCode(com.belbetec.common.locale.LocaleHelper.currentLocale(stringsProvider.context)),
            recommendationLottery = !preferencesManager.doNotShowRecommendationsLottery,
            recommendationLotteryReverse = !preferencesManager.doNotShowRecommendationsLotteryReverse,
            recommendationTirajMix = !preferencesManager.doNotShowRecommendationsTirajMix,
            recommendationMarriagePlus = !preferencesManager.doNotShowRecommendationsMarriagePlus,
            recommendationLotoFoot = !preferencesManager.doNotShowRecommendationsLotoFoot,
            recommendationRedirectFromTopUpToInvite = !preferencesManager.doNotShowInviteAfterTopUp
        )
    )

    /**
     * Exposes the same flow as read-only, so only this class can change state.
     */
    val viewState: StateFlow<SettingsViewState> = _viewState

    /**
     * Property initializers run in declaration order, so _viewState already exists when
     * loadSettings updates it here.
     */
    init {
        loadSettings()
    }

    /**
     * On success, settings takes pushEnabled from the server response rather than the requested
     * value, so the switch shows what the server accepted. On error, the error goes into state,
     * and onComplete clears isLoading as well.
     */
    private fun onPushNotificationStateChanged(isEnabled: Boolean) {
        launch {
            _viewState.update { it.copy(isLoading = true) }
            api.updatePushNotificationsStatus(isEnabled).parseResultSuspended(
                onSuccess = { response ->
                    _viewState.update { it.copy(isLoading = false, settings = Settings(response.pushEnabled)) }
                },
                onComplete = { _viewState.update { it.copy(isLoading = false) } },
                onError = {
                    _viewState.update { state -> state.copy(isLoading = false, error = it) }
                }
            )
        }
    }

    private fun loadSettings() {
        launch {
            _viewState.update { it.copy(isLoading = true) }
            // onComplete is empty here, so isLoading is cleared only by the onSuccess and onError
            // branches.
            api.getPushNotificationsConfigAsync().parseResult(
                onSuccess = { response ->
                    _viewState.update { it.copy(isLoading = false, settings = Settings(response.pushEnabled)) }
                },
                onComplete = { },
                onError = {
                    _viewState.update { state -> state.copy(isLoading = false, error = it) }
                }
            )
        }
    }

    /**
     * from is read before the state update below overwrites language, so the tracking event gets
     * both the old and the new code.
     */
    fun setLanguage(language: SupportedLanguage) {
        val from = _viewState.value.language.langCode
        val to = language.langCode
        trackingManager.logLanguageSwitched(from, to)

        _viewState.update { it.copy(language = language) }
        // The locale is saved before the app restarts, so the restarted app picks up the new
        // language, and the state update above matters only until then.
        LocaleHelper.setLocale(stringsProvider.context, language.langCode)
        stringsProvider.context.restartApp()
    }


    /**
     * Offers every SupportedLanguage entry with the current one preselected, and the command stays
     * in state until onCommandConsumed.
     */
    private fun openLanguageSelector() {
        _viewState.update {
            it.copy(command = triggered(SettingsCommand.SelectLanguage(SupportedLanguage.entries, viewState.value.language)))
        }
    }

    /**
     * The preference stores the inverse of the switch: checked true writes
     * doNotShowRecommendationsLottery false. The handlers below follow the same pattern.
     */
    private fun onRecommendationLotteryChanged(checked: Boolean) {
        preferencesManager.doNotShowRecommendationsLottery = !checked
        _viewState.update { it.copy(recommendationLottery = checked) }
    }

    private fun onRecommendationLotteryReverseChanged(checked: Boolean) {
        preferencesManager.doNotShowRecommendationsLotteryReverse = !checked
        _viewState.update { it.copy(recommendationLotteryReverse = checked) }
    }

    private fun onRecommendationTirajMixChanged(checked: Boolean) {
        preferencesManager.doNotShowRecommendationsTirajMix = !checked
        _viewState.update { it.copy(recommendationTirajMix = checked) }
    }

    private fun onRecommendationMarriagePlusChanged(checked: Boolean) {
        preferencesManager.doNotShowRecommendationsMarriagePlus = !checked
        _viewState.update { it.copy(recommendationMarriagePlus = checked) }
    }

    private fun onRecommendationLotoFootChanged(checked: Boolean) {
        preferencesManager.doNotShowRecommendationsLotoFoot = !checked
        _viewState.update { it.copy(recommendationLotoFoot = checked) }
    }

    /**
     * This switch maps to doNotShowInviteAfterTopUp and the
     * recommendationRedirectFromTopUpToInvite state field.
     */
    private fun onRecommendationInviteRedirectChanged(checked: Boolean) {
        preferencesManager.doNotShowInviteAfterTopUp = !checked
        _viewState.update { it.copy(recommendationRedirectFromTopUpToInvite = checked) }
    }

    fun onEvent(settingsAction: SettingsAction) {
        when (settingsAction) {
            is SettingsAction.PushNotificationStateChanged -> onPushNotificationStateChanged(settingsAction.enabled)
            // ChangeLanguageClicked is matched by equality, without is, so it carries no data.
            SettingsAction.ChangeLanguageClicked -> openLanguageSelector()
            is SettingsAction.OnRecommendationLotteryChanged -> onRecommendationLotteryChanged(settingsAction.enabled)
            is SettingsAction.OnRecommendationLotteryReverseChanged -> onRecommendationLotteryReverseChanged(settingsAction.enabled)
            is SettingsAction.OnRecommendationInviteFriendsChanged -> onRecommendationInviteRedirectChanged(settingsAction.enabled)
            is SettingsAction.OnRecommendationLotoFootChanged -> onRecommendationLotoFootChanged(settingsAction.enabled)
            is SettingsAction.OnRecommendationTirajMixChanged -> onRecommendationTirajMixChanged(settingsAction.enabled)
            is SettingsAction.OnRecommendationTirajPlusChanged -> onRecommendationMarriagePlusChanged(settingsAction.enabled)
        }
    }

    /**
     * Replacing the command with consumed stops the UI from handling the same trigger again when
     * it collects the state later.
     */
    fun onCommandConsumed() {
        _viewState.update { it.copy(command = consumed()) }
    }
}
