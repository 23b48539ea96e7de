/*
 * Builds the game toolbar from the view state. The balance shown is the available-to-play amount
 * formatted by toMoneyFlooredFormat, and back and mute presses become DominoesAction.Back and
 * DominoesAction.Mute for the caller to handle.
 */
package com.belbetec.game.dominos.ui

import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import com.belbetec.base.util.toMoneyFlooredFormat
import com.belbetec.design.component.balance.BalanceDefault
import com.belbetec.design.component.toolbar.BelbetecToolBar
import com.belbetec.game.dominos.model.DominoesAction
import com.belbetec.game.dominos.model.DominoesViewState

@Composable
fun DominoesToolbar(
    viewState: DominoesViewState,
    colorTheme: DominoesBaseTheme,
    onActionTriggered: (DominoesAction) -> Unit,
) {

    val balance = viewState.balance.availableToPlay.toMoneyFlooredFormat()
    val isMuted = viewState.isMuted
    val titleRounded = Color.White

    // The balance background comes from the given theme, while the toolbar itself is transparent
    // and shows no logo. The balance text keeps the default style but has its color forced to
    // white.
    BelbetecToolBar(
        balance = balance,
        onBackPressed = { onActionTriggered(DominoesAction.Back) },
        onMutePressed = { onActionTriggered(DominoesAction.Mute) },
        isMuted = isMuted,
        balanceBackgroundColor = colorTheme.controlBackground,
        balanceTextStyle = BalanceDefault.textStyle().copy(color = titleRounded),
        backgroundColor = Color.Transparent,
        logoContent = {},
    )
}
