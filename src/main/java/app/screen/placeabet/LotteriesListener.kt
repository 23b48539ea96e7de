/*
 * Forwards each received list of lottery items to the activity's onLotteriesUpdated, unchanged.
 */
package app.screen.placeabet

import app.screen.placeabet.lottery.LotteryItem

class LotteriesListener(
    private val activity: PlaceABetActivity,
) : (List<LotteryItem>) -> Unit {

    override fun invoke(value: List<LotteryItem>) {
        activity.onLotteriesUpdated(value)
    }
}
