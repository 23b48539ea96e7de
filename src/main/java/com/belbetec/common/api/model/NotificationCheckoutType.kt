/*
 * Checkout notification kinds, with no explicit codes attached.
 */
package com.belbetec.common.api.model

enum class NotificationCheckoutType {
    Unknown,
    SoccerCheckoutAccepted,
    SoccerCheckoutPrize,
    SoccerCheckoutCashedOut,
    SoccerCheckoutRefunded
}
