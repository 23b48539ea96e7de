/*
 * Builds the top toolbar of the bingo screen on the theme's background colour. It formats the
 * playable balance, shows the mute state, and turns back and mute presses into BingoAction.Back
 * and BingoAction.Mute for onActionTriggered.
 */
package com.belbetec.game.bingo.screen.ui

import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.Font
import androidx.compose.ui.text.font.FontFamily
import com.belbetec.base.util.toMoneyFlooredFormat
import com.belbetec.design.R
import com.belbetec.design.component.balance.BalanceDefault
import com.belbetec.design.component.toolbar.BelbetecToolBar
import com.belbetec.game.bingo.screen.BingoAction
import com.belbetec.game.bingo.screen.BingoBaseTheme
import com.belbetec.game.bingo.screen.model.BingoViewState

class BingoActivityContentTopBar(
    private val viewState: BingoViewState,
    private val colorTheme: BingoBaseTheme,
    private val onActionTriggered: (BingoAction) -> Unit
) {

    @Composable
    operator fun invoke() {
        // Only availableToPlay is shown, formatted by toMoneyFlooredFormat before display.
        val balanceValue = viewState.balance.availableToPlay.toMoneyFlooredFormat()
        val isMuted = viewState.isMuted

        BelbetecToolBar(
            balance = balanceValue,
            onBackPressed = { onActionTriggered(BingoAction.Back) },
            onMutePressed = { onActionTriggered(BingoAction.Mute) },
            isMuted = isMuted,
            backgroundColor = colorTheme.backgroundColor,
            balanceTextStyle = BalanceDefault.textStyle().copy(
                color = Color.White,
                fontFamily = FontFamily(Font(R.font.satoshi_bold))
            ),
        ) {

        }
    }
}
