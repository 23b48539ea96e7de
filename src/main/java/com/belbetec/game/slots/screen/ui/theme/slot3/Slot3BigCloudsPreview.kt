/*
 * Previews of Slot3BigClouds on a full-size green background, one for each of four header events:
 * ReadyToPlay, GettingResult, Won with ten, and Lost. Each preview builds SlotsViewState with only
 * topHeaderState set, so every other field keeps its default. Each also gives the clouds a 100 by
 * 100 dp window of class Small. The green fill shows through wherever the cloud images are
 * transparent. onStateConsumed does nothing, so each event stays triggered for as long as its
 * preview runs.
 */
package com.belbetec.game.slots.screen.ui.theme.slot3

import androidx.compose.animation.core.EaseInOutElastic
import androidx.compose.animation.core.animateDpAsState
import androidx.compose.animation.core.tween
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.offset
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.graphicsLayer
import androidx.compose.ui.layout.onSizeChanged
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.platform.LocalView
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.IntSize
import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstraintLayout
import com.belbetec.design.WindowSizeInfo
import com.belbetec.design.WindowSizeInfo.WindowSizeClassType
import com.belbetec.design.WindowSizeInfo.WindowSizeClassType.Small
import com.belbetec.design.mb.theme.MBAppTheme
import com.belbetec.design.mvibase.EventEffect
import com.belbetec.design.mvibase.StateEventWithContentTriggered
import com.belbetec.game.slots.R
import com.belbetec.game.slots.screen.model.SlotsHeaderEvent
import com.belbetec.game.slots.screen.model.SlotsHeaderEvent.GettingResult
import com.belbetec.game.slots.screen.model.SlotsHeaderEvent.GettingResultError
import com.belbetec.game.slots.screen.model.SlotsHeaderEvent.Lost
import com.belbetec.game.slots.screen.model.SlotsHeaderEvent.ReadyToPlay
import com.belbetec.game.slots.screen.model.SlotsHeaderEvent.Won
import com.belbetec.game.slots.screen.model.SlotsViewState
import java.math.BigDecimal

/**
 * ReadyToPlay event, which stays triggered because the callback is a no-op.
 */
@Preview
@Composable
private fun PreviewNormal() {
    MBAppTheme {
        // fillMaxSize makes the green background cover the whole preview area behind the clouds.
        Box(modifier = Modifier.fillMaxSize().background(color = Color.Green)) {
            // The same 100 by 100 dp window of class Small is used in all four previews, so only
            // the header event varies.
            Slot3BigClouds(modifier = Modifier, viewState = SlotsViewState(topHeaderState = StateEventWithContentTriggered(SlotsHeaderEvent.ReadyToPlay)), windowSizeInfo = WindowSizeInfo(height = 100.dp, width = 100.dp, WindowSizeClassType.Small,), onStateConsumed = {})
        }
    }
}

/**
 * GettingResult event, with the same window and background as the others.
 */
@Preview
@Composable
private fun PreviewShowingResult() {
    MBAppTheme {
        Box(modifier = Modifier.fillMaxSize().background(color = Color.Green)) {
            Slot3BigClouds(modifier = Modifier, viewState = SlotsViewState(topHeaderState = StateEventWithContentTriggered(SlotsHeaderEvent.GettingResult)), windowSizeInfo = WindowSizeInfo(height = 100.dp, width = 100.dp, WindowSizeClassType.Small,), onStateConsumed = {})
        }
    }
}

@Preview
@Composable
private fun PreviewWin() {
    MBAppTheme {
        Box(modifier = Modifier.fillMaxSize().background(color = Color.Green)) {
            // Won carries the amount ten here, unlike the Won() used in the airplane previews.
            Slot3BigClouds(modifier = Modifier, viewState = SlotsViewState(topHeaderState = StateEventWithContentTriggered(SlotsHeaderEvent.Won(BigDecimal.TEN))), windowSizeInfo = WindowSizeInfo(height = 100.dp, width = 100.dp, WindowSizeClassType.Small,), onStateConsumed = {})
        }
    }
}

/**
 * Lost event, with the same window and background as the others.
 */
@Preview
@Composable
private fun PreviewLost() {
    MBAppTheme {
        Box(modifier = Modifier.fillMaxSize().background(color = Color.Green)) {
            Slot3BigClouds(modifier = Modifier, viewState = SlotsViewState(topHeaderState = StateEventWithContentTriggered(SlotsHeaderEvent.Lost)), windowSizeInfo = WindowSizeInfo(height = 100.dp, width = 100.dp, WindowSizeClassType.Small,), onStateConsumed = {})
        }
    }
}
