/*
 * Reports page loading to shared Compose state and maps local file URLs onto the asset loader.
 * urlStartedLoading is true from page start until page finish. Finishing also clears reloadWebView
 * and forgets the previous GameFlow event.
 */
package com.belbetec.game.dominos.ui.screen

import android.graphics.Bitmap
import android.net.Uri
import android.webkit.WebResourceRequest
import android.webkit.WebResourceResponse
import android.webkit.WebView
import android.webkit.WebViewClient
import androidx.compose.runtime.MutableState
import androidx.webkit.WebViewAssetLoader
import com.belbetec.game.dominos.model.GameFlow

/**
 * WebView client of the game: tracks the page loading state and serves local "file:///"
 * requests from the bundled assets through [WebViewAssetLoader].
 */
public class DominoesWebViewClient internal constructor(
    private val urlStartedLoading: MutableState<Boolean>,
    private val assetLoader: WebViewAssetLoader,
    private val reloadWebView: MutableState<Boolean>,
    private val prevEvent: MutableState<GameFlow?>,
) : WebViewClient() {
    override fun onPageStarted(
        view: WebView?,
        url: String?,
        favicon: Bitmap?,
    ) {
        urlStartedLoading.value = true
        super.onPageStarted(view, url, favicon)
    }

    override fun shouldInterceptRequest(view: WebView, request: WebResourceRequest): WebResourceResponse? {
        val url = if (request.url.toString().contains("file:///")) {
            "https://appassets.androidplatform.net/assets/dist-dominoes/" + request.url.toString()
                .substringAfter("file:///")
        } else {
            request.url.toString()
        }

        // A null result lets the WebView load the request itself.
        return assetLoader.shouldInterceptRequest(Uri.parse(url))
    }

    override fun onPageFinished(view: WebView?, url: String?) {
        reloadWebView.value = false
        urlStartedLoading.value = false
        prevEvent.value = null
        super.onPageFinished(view, url)
    }
}
