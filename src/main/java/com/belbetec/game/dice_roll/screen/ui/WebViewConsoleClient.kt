package com.belbetec.game.dice_roll.screen.ui

import android.webkit.ConsoleMessage
import android.webkit.WebChromeClient
import com.belbetec.game.dice_roll.screen.DiceRollAction

internal class WebViewConsoleClient(
    private val onActionTriggered: (DiceRollAction) -> Unit,
) : WebChromeClient() {

    // The page reports the end of the dice animation through a console message.
    override fun onConsoleMessage(message: ConsoleMessage): Boolean {
        // Exact, case-sensitive match; any other console text triggers nothing.
        if (message.message() == "DICE_ROLL_FINISHED") {
            onActionTriggered(DiceRollAction.DiceRollAnimationFinished)
        }

        // True marks every message as handled by this client, matched or not.
        return true
    }
}
