/*
 * Lists the fixed screens a screen deep link can open, one object for each.
 */
package app.business.deeplink

sealed class DeepLinkNavigation {
    object Invite : DeepLinkNavigation()
    object Transfer : DeepLinkNavigation()
    object Receipts : DeepLinkNavigation()
    object Remittance : DeepLinkNavigation()
}
