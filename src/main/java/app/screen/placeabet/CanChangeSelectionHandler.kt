/*
 * Passes the received Boolean straight to setCanChangeSelection on the activity's lottery adapter.
 */
package app.screen.placeabet

class CanChangeSelectionHandler(private val activity: PlaceABetActivity) : (Boolean) -> Unit {
    override fun invoke(canChangeSelection: Boolean) {
        activity.lotteriesAdapter.setCanChangeSelection(canChangeSelection)
    }
}
