/*
 * Forwards each updated list of selected lottery items to the activity's
 * onSelectedLotteriesChanged.
 */
package app.screen.placeabet

import app.screen.placeabet.lottery.LotteryItem

class SelectedLotteriesListener(
    private val activity: PlaceABetActivity,
) : (List<LotteryItem>) -> Unit {

    override fun invoke(value: List<LotteryItem>) {
        activity.onSelectedLotteriesChanged(value)
    }
}
