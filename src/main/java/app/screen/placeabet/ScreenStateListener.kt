/*
 * Relays each screen view state to the activity's onScreenStateChanged, adding no logic.
 */
package app.screen.placeabet

import app.screen.placeabet.state.PlaceABetViewState

class ScreenStateListener(
    private val activity: PlaceABetActivity,
) : (PlaceABetViewState) -> Unit {

    override fun invoke(value: PlaceABetViewState) {
        activity.onScreenStateChanged(value)
    }
}
