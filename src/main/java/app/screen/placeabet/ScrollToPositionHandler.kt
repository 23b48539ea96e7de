/*
 * Smooth-scrolls the activity's games list to the received adapter position.
 */
package app.screen.placeabet

class ScrollToPositionHandler(
    private val activity: PlaceABetActivity,
) : (Int) -> Unit {

    override fun invoke(position: Int) {
        activity.binding.rvGames.smoothScrollToPosition(position)
    }
}
