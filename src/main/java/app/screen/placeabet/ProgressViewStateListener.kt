/*
 * Passes each progress view state to the activity's onProgressViewStateChanged without
 * transforming it.
 */
package app.screen.placeabet

class ProgressViewStateListener(
    private val activity: PlaceABetActivity,
) : (PlaceABetViewModel.ProgressViewState) -> Unit {

    override fun invoke(value: PlaceABetViewModel.ProgressViewState) {
        activity.onProgressViewStateChanged(value)
    }
}
