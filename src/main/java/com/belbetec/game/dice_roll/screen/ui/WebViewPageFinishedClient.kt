package com.belbetec.game.dice_roll.screen.ui

import android.webkit.WebView
import android.webkit.WebViewClient

/**
 * Tells [onLoaded] once the dice page has loaded, so that the screen sends its rolls only to
 * a page that can take them.
 */
internal class WebViewPageFinishedClient(private val onLoaded: () -> Unit = {}) : WebViewClient() {
    override fun onPageFinished(view: WebView?, url: String?) {
        super.onPageFinished(view, url)
        onLoaded()
    }
}
