/*
 * Calls handleDeepLink each time the games configuration flow emits.
 */
package app.screen.main

internal suspend fun MainActivity.collectGamesConfiguration() {
    viewModel.gameConfigDataSource.gamesConfiguration.collect { handleDeepLink() }
}
