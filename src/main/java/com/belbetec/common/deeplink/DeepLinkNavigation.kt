/*
 * Screen destinations a parsed link can request; only TopUp carries data, an optional provider
 * taken from the link's query.
 */
package com.belbetec.common.deeplink

sealed class DeepLinkNavigation {
    data class TopUp(val provider: String? = null) : DeepLinkNavigation()
    object Balance : DeepLinkNavigation()
    object Remittance : DeepLinkNavigation()
    object Results : DeepLinkNavigation()
    object Receipts : DeepLinkNavigation()
    object Invite : DeepLinkNavigation()
    object Transfer : DeepLinkNavigation()
}
