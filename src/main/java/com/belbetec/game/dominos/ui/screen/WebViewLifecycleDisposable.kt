package com.belbetec.game.dominos.ui.screen

import androidx.compose.runtime.DisposableEffectResult
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner

/**
 * Removes the WebView's lifecycle observer when the effect leaves the composition.
 */
public class WebViewLifecycleDisposable(
    private val lifecycleOwner: LifecycleOwner,
    private val observer: LifecycleEventObserver,
) : DisposableEffectResult {
    /**
     * Without this, the observer stays registered with lifecycleOwner after the effect leaves.
     */
    override fun dispose(): Unit = lifecycleOwner.lifecycle.removeObserver(observer)
}
