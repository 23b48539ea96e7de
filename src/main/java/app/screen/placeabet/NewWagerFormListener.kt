/*
 * Forwards each new wager form state to the activity's onNewWagerForm, unchanged.
 */
package app.screen.placeabet

import app.screen.placeabet.state.NewWagerForm

class NewWagerFormListener(
    private val activity: PlaceABetActivity,
) : (NewWagerForm) -> Unit {

    override fun invoke(value: NewWagerForm) {
        activity.onNewWagerForm(value)
    }
}
