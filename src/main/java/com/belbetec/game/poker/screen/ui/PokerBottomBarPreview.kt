/*
 * Renders the poker bottom bar once in a design-time preview with fixed inputs and a background
 * behind it. Unlike the other poker previews, it has no theme wrapper, so the bar draws with the
 * defaults the composition already supplies.
 */
package com.belbetec.game.poker.screen.ui

import androidx.compose.animation.animateColorAsState
import androidx.compose.animation.core.LinearEasing
import androidx.compose.animation.core.tween
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalView
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.font.Font
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.withStyle
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

import com.belbetec.design.R
import com.belbetec.design.component.bottombar.BottomBarAction
import com.belbetec.design.component.bottombar.BottomBarState
import com.belbetec.design.component.bottombar.BottomBarTurboMode
import com.belbetec.design.component.bottombar.GameState
import com.belbetec.design.component.bottombar.PlayButtonState
import com.belbetec.design.component.keyvaluepair.HorizontalKeyValuePair
import com.belbetec.design.component.moneylabel.MoneyWithCurrencyLabel
import com.belbetec.design.component.stepper.NewStepper
import com.belbetec.design.component.stepper.StepperAmountContent
import com.belbetec.design.component.stepper.StepperPointsContent
import com.belbetec.design.theme.LotoColor
import com.belbetec.design.utils.nonScaledSp

/**
 * showBackground paints the preview's plain background behind the bar, so the bar's own colours
 * can be told apart from the empty canvas.
 */
@Preview(showBackground = true)
@Composable
fun GameBottomBarPreview() {
    // Every input is pinned: the play button is active, turbo is off, BottomBarState is
    // default-constructed and the active-button slot is empty. isPreviewMode is set to true for
    // this rendering. The action handler ignores its single argument, so taps in an interactive
    // preview change nothing.
    PokerBottomBar(
        playButtonState = PlayButtonState.Active,
        onActionTriggered = { _ -> },
        activeButtonContent = { },
        isPreviewMode = true,
        turboMode = BottomBarTurboMode.TurboOff,
        bottomBarState = BottomBarState()
    )
}
