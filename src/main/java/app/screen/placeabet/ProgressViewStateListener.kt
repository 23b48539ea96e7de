package app.screen.placeabet

class ProgressViewStateListener(
    private val receiver: PlaceABetActivity,
) : (PlaceABetViewModel.ProgressViewState) -> Unit {

    override fun invoke(value: PlaceABetViewModel.ProgressViewState) {
        // Each progress state is handed to the activity unchanged.
        receiver.onProgressViewStateChanged(value)
    }
}
