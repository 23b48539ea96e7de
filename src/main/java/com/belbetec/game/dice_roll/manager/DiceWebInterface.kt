/*
 * Lets the page in a WebView call onRollComplete from JavaScript, which forwards
 * DiceRollAnimationFinished to the supplied callback.
 */
package com.belbetec.game.dice_roll.manager

import android.webkit.JavascriptInterface

import com.belbetec.game.dice_roll.screen.DiceRollAction

class DiceWebInterface(val onActionTriggered: (DiceRollAction) -> Unit) {
    /**
     * Android runs JavascriptInterface methods on a WebView background thread, not the main
     * thread.
     */
    @JavascriptInterface
    fun onRollComplete() {
        onActionTriggered(DiceRollAction.DiceRollAnimationFinished)
    }
}
