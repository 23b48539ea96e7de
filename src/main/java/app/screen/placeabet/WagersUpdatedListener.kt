/*
 * Forwards each WagersHolder it receives to the activity's onWagersUpdated handler, unchanged.
 */
package app.screen.placeabet

import app.business.datasource.wager.WagersHolder

class WagersUpdatedListener(
    private val activity: PlaceABetActivity,
) : (WagersHolder) -> Unit {

    override fun invoke(value: WagersHolder) {
        activity.onWagersUpdated(value)
    }
}
