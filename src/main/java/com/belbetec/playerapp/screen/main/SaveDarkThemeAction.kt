/*
 * Saves the dark-theme flag through the activity view model's theme storage, and as a suspend call
 * it needs a coroutine.
 */
package com.belbetec.playerapp.screen.main

internal class SaveDarkThemeAction(
    private val activity: PlayerAppMainActivity,
    private val darkTheme: Boolean,
) {
    suspend operator fun invoke() {
        activity.viewModel.themePreferenceStorage.saveDarkTheme(darkTheme)
    }
}
