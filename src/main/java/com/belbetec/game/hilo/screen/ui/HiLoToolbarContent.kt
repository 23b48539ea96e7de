/*
 * Draws the HiLo game toolbar from the current screen state: it shows the available balance and
 * the mute flag, turns back and mute presses into HiLoAction.Back and HiLoAction.Mute for
 * onActionTriggered, and places the caller's title inside.
 */
package com.belbetec.game.hilo.screen.ui

import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.Font
import androidx.compose.ui.text.font.FontFamily
import com.belbetec.base.util.toMoneyFlooredFormat
import com.belbetec.design.R
import com.belbetec.design.component.balance.BalanceDefault
import com.belbetec.design.component.toolbar.BelbetecToolBar
import com.belbetec.game.hilo.model.HiLoViewState
import com.belbetec.game.hilo.screen.HiLoAction
import com.belbetec.game.hilo.screen.HiLoBaseTheme

/**
 * Контент тулбара для компоновки игры HiLo
 *
 * @param viewState актуальное состояние экрана
 * @param onActionTriggered метод сообщения экрану о пользовательском действии
 * @param titleContent содержимое тулбара
 *
 * @return [Unit]
 */
@Composable
fun HiLoToolbarContent(
    viewState: HiLoViewState,
    colorTheme: HiLoBaseTheme,
    onActionTriggered: (HiLoAction) -> Unit,
    titleContent: @Composable () -> Unit
) {
    // The balance shown is availableToPlay, formatted by toMoneyFlooredFormat. Its text style
    // starts from the default balance style, then switches to white text in the satoshi bold font.
    BelbetecToolBar(
        balance = viewState.balance.availableToPlay.toMoneyFlooredFormat(),
        isMuted = viewState.isMuted,
        onBackPressed = { onActionTriggered(HiLoAction.Back) },
        onMutePressed = { onActionTriggered(HiLoAction.Mute) },
        backgroundColor = colorTheme.controlBackground,
        balanceTextStyle = BalanceDefault.textStyle().copy(
            color = Color.White,
            fontFamily = FontFamily(Font(R.font.satoshi_bold))
        )
    ) {
        // The toolbar does not build its own title; it shows whatever composable the caller passes
        // in here.
        titleContent()
    }
}
