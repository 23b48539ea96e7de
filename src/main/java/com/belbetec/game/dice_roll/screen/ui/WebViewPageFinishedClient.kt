package com.belbetec.game.dice_roll.screen.ui

import android.webkit.WebView
import android.webkit.WebViewClient

/**
 * Defers page-finished handling to the base WebViewClient, adding nothing of its own.
 */
private class WebViewPageFinishedClient : WebViewClient() {
    override fun onPageFinished(view: WebView?, url: String?) {
        super.onPageFinished(view, url)
    }
}
