/*
 * Passes each WagersTotal value straight to the activity's onWagersTotalUpdated method.
 */
package app.screen.placeabet

class WagersTotalListener(
    private val activity: PlaceABetActivity,
) : (PlaceABetViewModel.WagersTotal) -> Unit {

    override fun invoke(value: PlaceABetViewModel.WagersTotal) {
        activity.onWagersTotalUpdated(value)
    }
}
