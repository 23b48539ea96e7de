/*
 * Renders SlotsWinningLabelSlot3 in four previews: a prize of 10254.01 or zero, each at a wide and
 * a narrow size setting. Every preview sets winningLabelState to a triggered
 * SlotsWinningLabelEvent.Show and leaves every other view-state field at its default. Each preview
 * passes empty lambdas for both callbacks, so consuming the event or resetting the prize does
 * nothing.
 */
package com.belbetec.game.slots.screen.ui

import androidx.compose.animation.AnimatedContent
import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.SizeTransform
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.animation.slideInVertically
import androidx.compose.animation.slideOutVertically
import androidx.compose.animation.togetherWith
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.platform.LocalView
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.Font
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.constraintlayout.compose.ConstraintLayout
import androidx.constraintlayout.compose.Dimension

import com.belbetec.base.currency.CurrencyViewCurrency
import com.belbetec.design.R
import com.belbetec.design.WindowSizeInfo
import com.belbetec.design.mb.theme.MBAppTheme
import com.belbetec.design.mvibase.EventEffect
import com.belbetec.design.mvibase.StateEventWithContentTriggered
import com.belbetec.design.theme.LotoColor
import com.belbetec.game.slots.screen.model.SlotsViewState
import com.belbetec.game.slots.screen.model.SlotsWinningLabelEvent
import com.belbetec.common.R as LR
import com.belbetec.game.slots.R as LotoR

import java.math.BigDecimal

/**
 * Win on a wide layout. The label sees WindowSizeInfo(600.dp), which is independent of the 1280 by
 * 640 dp preview frame.
 */
@Preview(name = "WinLargeWidth", widthDp = 1280, heightDp = 640)
@Composable
private fun PreviewWinLarge() {
    MBAppTheme {
        // After the named viewState, the arguments are positional in the order window size info,
        // prize, resetTotalPrize and onStateConsumed.
        SlotsWinningLabelSlot3(
            Modifier,
            viewState = SlotsViewState(
                winningLabelState = StateEventWithContentTriggered(SlotsWinningLabelEvent.Show)
            ),
            WindowSizeInfo(600.dp),
            BigDecimal("10254.01"),
            {},
            {},
        )
    }
}

/**
 * Zero prize with the same 600 dp size info as the win case, so only the prize differs from
 * PreviewWinLarge.
 */
@Preview(name = "LostLargeWidth", widthDp = 1280, heightDp = 640)
@Composable
private fun PreviewLostLarge() {
    MBAppTheme {
        SlotsWinningLabelSlot3(
            Modifier,
            viewState = SlotsViewState(
                winningLabelState = StateEventWithContentTriggered(SlotsWinningLabelEvent.Show)
            ),
            WindowSizeInfo(600.dp),
            BigDecimal.ZERO,
            {},
            {},
        )
    }
}

/**
 * The narrow case uses 200 dp size info in a 640 by 320 dp frame, which is half the large frame on
 * each side.
 */
@Preview(name = "WinSmallWidth", widthDp = 640, heightDp = 320)
@Composable
private fun PreviewWinSmall() {
    MBAppTheme {
        SlotsWinningLabelSlot3(
            Modifier,
            viewState = SlotsViewState(
                winningLabelState = StateEventWithContentTriggered(SlotsWinningLabelEvent.Show)
            ),
            WindowSizeInfo(200.dp),
            BigDecimal("10254.01"),
            {},
            {},
        )
    }
}

/**
 * Zero prize at the narrow 200 dp setting. Compare it with PreviewLostLarge to see the effect of
 * size alone.
 */
@Preview(name = "LostSmallWidth", widthDp = 640, heightDp = 320)
@Composable
private fun PreviewLostSmall() {
    MBAppTheme {
        SlotsWinningLabelSlot3(
            Modifier,
            viewState = SlotsViewState(
                winningLabelState = StateEventWithContentTriggered(SlotsWinningLabelEvent.Show)
            ),
            WindowSizeInfo(200.dp),
            BigDecimal.ZERO,
            {},
            {},
        )
    }
}
