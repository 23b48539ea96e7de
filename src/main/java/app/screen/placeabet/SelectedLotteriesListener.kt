package app.screen.placeabet

import app.screen.placeabet.lottery.LotteryItem

class SelectedLotteriesListener(
    private val receiver: PlaceABetActivity,
) : (List<LotteryItem>) -> Unit {

    override fun invoke(value: List<LotteryItem>) {
        // The current selection list is forwarded on each change.
        receiver.onSelectedLotteriesChanged(value)
    }
}
