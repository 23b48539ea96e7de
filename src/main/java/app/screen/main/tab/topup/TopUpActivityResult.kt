/*
 * Outcome parsed by TopUpActivityContract: Ok only for RESULT_OK, otherwise Cancelled.
 */
package app.screen.main.tab.topup

enum class TopUpActivityResult {
    Ok,
    Cancelled
}
