/*
 * Holds the whole settings screen as one immutable snapshot; every property has a default, so
 * SettingsViewState() is a complete starting state and changes go through copy().
 */
package com.belbetec.screen.settings.state

import com.belbetec.design.mvibase.StateEventWithContent
import com.belbetec.design.mvibase.consumed
import com.belbetec.screen.settings.model.Settings
import com.belbetec.screen.settings.model.SupportedLanguage

data class SettingsViewState(
    val isLoading: Boolean = false,
    val error: Throwable? = null,
    val settings: Settings = Settings(),
    val appVersion: String = "",
    val language: SupportedLanguage = SupportedLanguage.FRENCH,
    val recommendationLottery: Boolean = false,
    val recommendationLotteryReverse: Boolean = false,
    val recommendationTirajMix: Boolean = false,
    val recommendationMarriagePlus: Boolean = false,
    val recommendationLotoFoot: Boolean = false,
    val recommendationRedirectFromTopUpToInvite: Boolean = false,
    val command: StateEventWithContent<SettingsCommand> = consumed()
)
