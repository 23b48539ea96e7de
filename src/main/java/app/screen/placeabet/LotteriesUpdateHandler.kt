/*
 * Pushes each new list of lottery games into the activity's games adapter through updateGames.
 */
package app.screen.placeabet

import app.screen.placeabet.game.LotteryGame

class LotteriesUpdateHandler(
    private val activity: PlaceABetActivity,
) : (List<LotteryGame>) -> Unit {

    override fun invoke(games: List<LotteryGame>) {
        activity.adapterGames.updateGames(games)
    }
}
