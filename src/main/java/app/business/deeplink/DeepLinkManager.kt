/*
 * Keeps one pending deep link, parsed from a Uri, until it is consumed.
 */
package app.business.deeplink

import android.net.Uri

interface DeepLinkManager {
    fun addDeepLink(deepLink: Uri?)
    fun getCurrentLink(): DeepLink?
    fun consumeDeepLink()
}
