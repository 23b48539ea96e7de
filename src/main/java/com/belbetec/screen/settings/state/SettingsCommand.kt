/*
 * Describes one-off screen instructions; SelectLanguage carries the choosable languages and the
 * current one.
 */
package com.belbetec.screen.settings.state

import com.belbetec.screen.settings.model.SupportedLanguage

sealed class SettingsCommand {

    data class SelectLanguage(
        val languages: List<SupportedLanguage>,
        val selectedLanguage: SupportedLanguage
    ) : SettingsCommand()
}
