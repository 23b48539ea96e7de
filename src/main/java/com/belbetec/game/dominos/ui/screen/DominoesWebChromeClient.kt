package com.belbetec.game.dominos.ui.screen

import android.webkit.ConsoleMessage
import android.webkit.WebChromeClient

/**
 * Chrome client of the game's WebView; consumes every console message.
 */
public class DominoesWebChromeClient internal constructor() : WebChromeClient() {
    /**
     * Returning true marks every console message as handled by this client.
     */
    override fun onConsoleMessage(message: ConsoleMessage): Boolean = true
}
