/*
 * Screen states for settings: loading, loaded or failed.
 */
package app.screen.settings.state

import app.screen.settings.model.Settings

sealed class SettingsViewState {

  object Loading : SettingsViewState()

  data class OnSettingsLoaded(val settings: Settings, val isPaperSaleAgent: Boolean) : SettingsViewState()

  /**
   * A failure still carries a Settings value alongside the error.
   */
  data class OnSettingsLoadingFailed(val settings: Settings, val error: Throwable) : SettingsViewState()
}
