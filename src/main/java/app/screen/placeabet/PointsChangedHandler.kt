/*
 * Sends typed points, wrapped in BetValue, to the view model, then clears the points field's
 * error.
 */
package app.screen.placeabet

import com.belbetec.common.config.BetValue

class PointsChangedHandler(private val activity: PlaceABetActivity) : (String) -> Unit {
    override fun invoke(points: String) {
        activity.viewModel.onPointsChanged(BetValue(points))
        activity.binding.editTextPoints.setError(null)
    }
}
