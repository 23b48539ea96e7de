/*
 * Relays each number picking mode change to the activity's onPickingModeChanged method.
 */
package app.screen.placeabet

import app.screen.placeabet.state.NumberPickingMode

class PickingModeListener(
    private val activity: PlaceABetActivity,
) : (NumberPickingMode) -> Unit {

    override fun invoke(value: NumberPickingMode) {
        activity.onPickingModeChanged(value)
    }
}
