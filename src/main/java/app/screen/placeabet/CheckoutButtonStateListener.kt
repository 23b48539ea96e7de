package app.screen.placeabet

class CheckoutButtonStateListener(
    private val receiver: PlaceABetActivity,
) : (Boolean) -> Unit {

    override fun invoke(value: Boolean) {
        // The flag is passed as is; the activity decides its effect.
        receiver.onCheckoutButtonStateChanged(value)
    }
}
