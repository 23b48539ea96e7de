/*
 * Relays each checkout button Boolean to the activity's onCheckoutButtonStateChanged, adding no
 * logic.
 */
package app.screen.placeabet

class CheckoutButtonStateListener(
    private val activity: PlaceABetActivity,
) : (Boolean) -> Unit {

    override fun invoke(value: Boolean) {
        activity.onCheckoutButtonStateChanged(value)
    }
}
