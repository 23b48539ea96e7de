package app.screen.placeabet

class PreValidateCommandListener(
    private val receiver: PlaceABetActivity,
) : (PlaceABetViewModel.PreValidateCommand) -> Unit {

    override fun invoke(value: PlaceABetViewModel.PreValidateCommand) {
        // Each pre-validate command reaches the activity once per emission.
        receiver.onPreValidateCommand(value)
    }
}
