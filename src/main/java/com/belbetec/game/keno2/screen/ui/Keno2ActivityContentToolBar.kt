/*
 * Renders the Keno2 top toolbar. It formats the available-to-play balance from the captured
 * viewState and reflects the mute state. It forwards back and mute presses as Keno2Action.Back and
 * Keno2Action.Mute. It uses the Keno2 background colour.
 */
package com.belbetec.game.keno2.screen.ui

import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.Font

import com.belbetec.base.util.toMoneyFlooredFormat
import com.belbetec.design.R
import com.belbetec.design.component.balance.BalanceDefault
import com.belbetec.design.component.toolbar.BelbetecToolBar
import com.belbetec.game.keno2.screen.Keno2Action
import com.belbetec.game.keno2.screen.model.Keno2ViewState

internal class Keno2ActivityContentToolBar(
    private val viewState: Keno2ViewState,
    private val onActionTriggered: (Keno2Action) -> Unit
) {
    @Composable
    fun Content() {
        // Recomputed on each composition from the constructor's viewState.
        val balanceText = viewState.balance.availableToPlay.toMoneyFlooredFormat()
        val isMuted = viewState.isMuted

        BelbetecToolBar(
            balance = balanceText,
            onBackPressed = { onActionTriggered(Keno2Action.Back) },
            onMutePressed = { onActionTriggered(Keno2Action.Mute) },
            isMuted = isMuted,
            backgroundColor = MainKeno2Theme.backgroundColor,
            balanceTextStyle = BalanceDefault.textStyle().copy(
                color = Color.White,
                fontFamily = FontFamily(Font(R.font.satoshi_bold))
            ),
            balanceBackgroundColor = Color.Transparent
        ) {
        }
    }
}
