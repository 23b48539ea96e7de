/*
 * Forwards each PreValidateCommand it receives to the activity's onPreValidateCommand handler,
 * unchanged.
 */
package app.screen.placeabet

class PreValidateCommandListener(
    private val activity: PlaceABetActivity,
) : (PlaceABetViewModel.PreValidateCommand) -> Unit {

    override fun invoke(value: PlaceABetViewModel.PreValidateCommand) {
        activity.onPreValidateCommand(value)
    }
}
