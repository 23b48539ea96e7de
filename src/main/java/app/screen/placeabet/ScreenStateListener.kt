package app.screen.placeabet

import app.screen.placeabet.state.PlaceABetViewState

class ScreenStateListener(
    private val receiver: PlaceABetActivity,
) : (PlaceABetViewState) -> Unit {

    override fun invoke(value: PlaceABetViewState) {
        // The full screen state is forwarded, with no filtering here.
        receiver.onScreenStateChanged(value)
    }
}
