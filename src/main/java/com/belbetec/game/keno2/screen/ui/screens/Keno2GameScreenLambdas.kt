/*
 * Holds the Keno 2 game screen's composable lambdas: a play-button label, two currency badges and
 * a preview of the whole screen. Both badges put the currency's text in a white Badge with 2dp
 * rounded corners, but they set their text colour and size in different ways. The preview needs no
 * live data, because it builds one fixed Keno2ViewState and hands it to Keno2GameScreen.
 */
package com.belbetec.game.keno2.screen.ui.screens

import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.PlatformTextStyle
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.Font
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.belbetec.base.currency.CurrencyViewCurrency.Currency
import com.belbetec.design.component.badge.Badge
import com.belbetec.design.utils.nonScaledSp
import com.belbetec.game.keno2.R
import com.belbetec.game.keno2.screen.KenoButtonState
import com.belbetec.game.keno2.screen.model.Keno2ViewState
import com.belbetec.game.keno2.screen.ui.MainKeno2Theme
import java.math.BigDecimal
import kotlinx.collections.immutable.toPersistentList

/**
 * Uppercased "play" label in heavy weight; sizes and spacing go through nonScaledSp instead of
 * plain sp, unlike the 10.sp badge below.
 */
internal val playButtonText: @Composable () -> Unit = {
    Text(
        text = stringResource(R.string.play).uppercase(),
        style = TextStyle(
            color = Color(0xFF474746),
            fontSize = 14.nonScaledSp,
            fontWeight = FontWeight(900),
            fontFamily = FontFamily(Font(com.belbetec.design.R.font.satoshi_bold)),
            letterSpacing = 1.nonScaledSp,
            textAlign = TextAlign.Center,
            lineHeight = 26.nonScaledSp
        )
    )
}
/**
 * The text colour here is fixed and the size is plain 10.sp, so it follows the system font scale.
 * The themed badge below uses nonScaledSp and the theme colour instead.
 */
internal val currencyBadge: @Composable (Currency) -> Unit = { currency: Currency ->
    Badge(
        modifier = Modifier,
        color = Color.White,
        text = currency.currency,
        shape = RoundedCornerShape(2.dp),
        textStyle = TextStyle(
            color = Color(0xFF2C3137),
            fontSize = 10.sp,
            fontFamily = FontFamily(Font(com.belbetec.design.R.font.satoshi_bold)),
            platformStyle = PlatformTextStyle(includeFontPadding = false)
        )
    )
}
/**
 * Text colour comes from MainKeno2Theme.backgroundColor, so it changes with the theme while the
 * badge stays white.
 */
internal val themedCurrencyBadge: @Composable (Currency) -> Unit =
    { currency: Currency ->
        Badge(
            modifier = Modifier,
            color = Color.White,
            text = currency.currency,
            shape = RoundedCornerShape(2.dp),
            textStyle = TextStyle(
                color = MainKeno2Theme.backgroundColor,
                fontSize = 14.nonScaledSp,
                fontFamily = FontFamily(Font(com.belbetec.design.R.font.satoshi_bold)),
                platformStyle = PlatformTextStyle(includeFontPadding = false)
            )
        )
    }
/**
 * The preview builds 80 number buttons: 50 Unchecked, then 10 Win, 10 Draw and 10 Checked.
 * selectedNumbers is set to 5 on its own rather than counted from the list, and the empty
 * onActionTriggered means taps do nothing.
 */
internal val keno2GameScreenPreview: @Composable () -> Unit = {
    Keno2GameScreen(
        viewState = Keno2ViewState(
            numbersStates = List(50) {KenoButtonState.Unchecked}.plus(List(10) {KenoButtonState.Win})
                .plus(List(10) {KenoButtonState.Draw}).plus(List(10) {
                    // The four lists are joined in order, so indices 70 to 79 are the Checked
                    // ones: 50 + 10 + 10 = 70.
                    KenoButtonState.Checked

                }).toPersistentList(),
            selectedNumbers = 5
        ),
        onActionTriggered = {}
    )
}
