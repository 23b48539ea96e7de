/*
 * When a game is picked, passes only that game's gameType to the view model's onGameSelected.
 */
package app.screen.placeabet

import app.screen.placeabet.game.LotteryGame

class GameSelectedHandler(
    private val activity: PlaceABetActivity,
) : (LotteryGame) -> Unit {

    override fun invoke(game: LotteryGame) {
        activity.viewModel.onGameSelected(game.gameType)
    }
}
