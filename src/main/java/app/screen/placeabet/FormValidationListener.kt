/*
 * Hands every form validation result it is invoked with to the activity's onFormValidation method.
 */
package app.screen.placeabet

class FormValidationListener(
    private val activity: PlaceABetActivity,
) : (PlaceABetFormValidation.FormValidation) -> Unit {

    override fun invoke(value: PlaceABetFormValidation.FormValidation) {
        activity.onFormValidation(value)
    }
}
