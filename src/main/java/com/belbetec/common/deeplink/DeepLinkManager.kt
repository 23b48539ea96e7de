/*
 * Declares how a Uri is added as a deep link and later consumed.
 */
package com.belbetec.common.deeplink

import android.net.Uri

interface DeepLinkManager {

    val currentLink: DeepLink?

    fun addDeepLink(deepLink: Uri?)

    fun consumeDeepLink()

}
