/*
 * Input for TopUpActivityContract, carrying only the payment provider to launch with.
 */
package app.screen.main.tab.topup

data class TopUpActivityRequest(
    val provider: TopUpPaymentType
)
