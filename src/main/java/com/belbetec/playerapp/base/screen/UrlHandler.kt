/*
 * Two calls for opening a URL; the caller picks one by the kind of URL.
 */
package com.belbetec.playerapp.base.screen

interface UrlHandler {
    fun openBelbetecUrl(url: String)
    fun openNonBelbetecUrl(url: String)
}
