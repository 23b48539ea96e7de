/*
 * Forwards each EditCommand it receives to the activity's onEditCommand method, unchanged.
 */
package app.screen.placeabet

class EditCommandListener(
    private val activity: PlaceABetActivity,
) : (PlaceABetViewModel.EditCommand) -> Unit {

    override fun invoke(value: PlaceABetViewModel.EditCommand) {
        activity.onEditCommand(value)
    }
}
