package app.screen.placeabet

import app.view.BetView

import com.belbetec.util.hideKeyboard

class NewWagerFocusOnCreatedView(
    private val activity: PlaceABetActivity,
    private val view: BetView,
) : () -> Unit {

    override fun invoke() {
        // Same steps as NewWagerFocusOnExistingView: report the press, focus, hide keyboard.
        activity.viewModel.onAddNewWagerPressed(true)
        view.focus()
        hideKeyboard(view)
    }
}
