/*
 * Forwards every replay-last-ticket view state it receives to the activity's
 * onReplayLastTicketViewStateChanged method.
 */
package app.screen.placeabet

import app.screen.placeabet.state.ReplayLastTicketViewState

class ReplayLastTicketListener(
    private val activity: PlaceABetActivity,
) : (ReplayLastTicketViewState) -> Unit {

    override fun invoke(value: ReplayLastTicketViewState) {
        activity.onReplayLastTicketViewStateChanged(value)
    }
}
