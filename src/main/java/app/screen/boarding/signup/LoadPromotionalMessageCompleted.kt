/*
 * Private completion handler with an empty body; calling it changes no state.
 */
package app.screen.boarding.signup

private fun loadPromotionalMessageCompleted() {
}
