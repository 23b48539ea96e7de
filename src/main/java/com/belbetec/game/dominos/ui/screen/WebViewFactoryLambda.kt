/*
 * Captures the callbacks and shared MutableState holders the game WebView uses, and builds a new
 * WebView through createWebView each time it is called with a Context. The same state holders go
 * to every WebView it builds, so those WebViews and the Compose screen share one set of values.
 */
package com.belbetec.game.dominos.ui.screen

import android.content.Context
import android.webkit.WebView
import androidx.compose.runtime.MutableState
import com.belbetec.game.dominos.model.GameFlow
import com.belbetec.game.dominos.model.WebAppInterface

/**
 * Factory that builds the game's [WebView] for a given [Context] through [createWebView].
 */
public class WebViewFactoryLambda(
    private val onDismiss: () -> Unit,
    private val urlStartedLoading: MutableState<Boolean>,
    private val onMessage: (DominoesGameScreenAction) -> Unit,
    private val reloadWebView: MutableState<Boolean>,
    private val prevEvent: MutableState<GameFlow?>,
    private val webViewCallback: MutableState<WebAppInterface.GameState>,
) : Function1<Context, WebView> {
    override fun invoke(context: Context): WebView = createWebView(
        onDismiss,
        urlStartedLoading,
        onMessage,
        reloadWebView,
        prevEvent,
        webViewCallback,
        context
    )
}
