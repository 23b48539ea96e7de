/*
 * Gathers every input the settings screen can send into one sealed hierarchy, so a when over
 * SettingsAction can be exhaustive; each toggle action carries the switch's new value in enabled.
 */
package com.belbetec.screen.settings.state

sealed class SettingsAction {

    data class PushNotificationStateChanged(val enabled: Boolean) : SettingsAction()

    /**
     * Has no payload, so one shared object stands for every click.
     */
    data object ChangeLanguageClicked : SettingsAction()

    data class OnRecommendationLotteryReverseChanged(val enabled: Boolean) : SettingsAction()

    data class OnRecommendationLotteryChanged(val enabled: Boolean) : SettingsAction()

    data class OnRecommendationTirajMixChanged(val enabled: Boolean) : SettingsAction()

    data class OnRecommendationTirajPlusChanged(val enabled: Boolean) : SettingsAction()

    data class OnRecommendationLotoFootChanged(val enabled: Boolean) : SettingsAction()

    data class OnRecommendationInviteFriendsChanged(val enabled: Boolean) : SettingsAction()
}
