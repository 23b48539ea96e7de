/*
 * Reports an add-new-wager press, then focuses the given bet view and hides the keyboard.
 */
package app.screen.placeabet

import app.view.BetView

import com.belbetec.util.hideKeyboard

class NewWagerFocusOnExistingView(
    private val activity: PlaceABetActivity,
    private val view: BetView,
) : () -> Unit {

    override fun invoke() {
        activity.viewModel.onAddNewWagerPressed(true)
        view.focus()
        hideKeyboard(view)
    }
}
