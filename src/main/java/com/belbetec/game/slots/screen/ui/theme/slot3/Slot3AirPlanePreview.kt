/*
 * Previews of Slot3AirPlane for four header states: no event, GettingResult, Won and Lost. Each
 * preview builds a SlotsViewState that spells out every field with empty, false or null values.
 * The previews differ only in topHeaderState, which wraps the header event in
 * StateEventWithContentTriggered. All four share one fixed window size and pass a callback that
 * does nothing, so nothing in a preview marks the header event consumed. Setting them side by side
 * shows how the scene answers each event while the rest of the state is held equal.
 */
package com.belbetec.game.slots.screen.ui.theme.slot3

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.EaseOutBack
import androidx.compose.animation.core.LinearEasing
import androidx.compose.animation.core.RepeatMode
import androidx.compose.animation.core.animate
import androidx.compose.animation.core.animateFloatAsState
import androidx.compose.animation.core.infiniteRepeatable
import androidx.compose.animation.core.tween
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.layout.onSizeChanged
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.platform.LocalView
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.IntSize
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.max
import androidx.compose.ui.unit.sp
import androidx.constraintlayout.compose.ConstraintLayout
import com.belbetec.design.WindowSizeInfo
import com.belbetec.design.mb.theme.MBAppTheme
import com.belbetec.design.mvibase.EventEffect
import com.belbetec.design.mvibase.StateEventWithContentTriggered
import com.belbetec.game.slots.R
import com.belbetec.game.slots.screen.model.SlotsHeaderEvent
import com.belbetec.game.slots.screen.model.SlotsViewState
import com.belbetec.game.slots.util.dpToPx
import kotlinx.coroutines.launch

/**
 * A fixed 360 by 640 dp window shared by all four previews, so each one hands Slot3AirPlane the
 * same size.
 */
private val windowSizeInfo = WindowSizeInfo(width = 360.dp, height = 640.dp)

/**
 * No header event at all, because topHeaderState is null.
 */
@LotoMobilePreview
@Composable
private fun PreviewNormal() {
    // Every field is given: the game data is empty, there are no reels or results, the win amount
    // is hidden, and no category or win-animation request is set.
    val viewState = SlotsViewState(
        topHeaderState = null,
        isLoading = false,
        isDemo = false,
        accountStatus = AccountStatus.Unavailable,
        data = SlotsViewState.Game(
            canDoSomething = false,
            categories = emptyList(),
            games = emptyList(),
        ),
        gameResults = listOf(),
        gameName = "",
        reels = listOf(),
        showWinAmount = false,
        selectedCategoryId = null,
        userWinAnimationActiveRequestId = null,
    )

    // A bare Modifier is passed, so no extra size or padding is imposed from here.
    MBAppTheme {
        // onStateConsumed is a no-op, so a triggered event stays triggered for as long as the
        // preview runs.
        Slot3AirPlane(
            modifier = Modifier,
            windowSizeInfo = windowSizeInfo,
            viewState = viewState,
            onStateConsumed = {},
        )
    }
}

/**
 * Header event GettingResult, with the rest of the state the same as in PreviewNormal.
 */
@LotoMobilePreview
@Composable
private fun PreviewShowingResult() {
    val viewState = SlotsViewState(
        topHeaderState = StateEventWithContentTriggered(SlotsHeaderEvent.GettingResult),
        isLoading = false,
        isDemo = false,
        accountStatus = AccountStatus.Unavailable,
        data = SlotsViewState.Game(
            canDoSomething = false,
            categories = emptyList(),
            games = emptyList(),
        ),
        gameResults = listOf(),
        gameName = "",
        reels = listOf(),
        showWinAmount = false,
        selectedCategoryId = null,
        userWinAnimationActiveRequestId = null,
    )

    MBAppTheme {
        Slot3AirPlane(
            modifier = Modifier,
            windowSizeInfo = windowSizeInfo,
            viewState = viewState,
            onStateConsumed = {},
        )
    }
}

/**
 * Won() is built with its default argument, whereas the big-clouds preview passes ten.
 */
@LotoMobilePreview
@Composable
private fun PreviewWin() {
    // Same state as PreviewNormal apart from the triggered Won event.
    val viewState = SlotsViewState(
        topHeaderState = StateEventWithContentTriggered(SlotsHeaderEvent.Won()),
        isLoading = false,
        isDemo = false,
        accountStatus = AccountStatus.Unavailable,
        data = SlotsViewState.Game(
            canDoSomething = false,
            categories = emptyList(),
            games = emptyList(),
        ),
        gameResults = listOf(),
        gameName = "",
        reels = listOf(),
        showWinAmount = false,
        selectedCategoryId = null,
        userWinAnimationActiveRequestId = null,
    )

    MBAppTheme {
        Slot3AirPlane(
            modifier = Modifier,
            windowSizeInfo = windowSizeInfo,
            viewState = viewState,
            onStateConsumed = {},
        )
    }
}

/**
 * Header event Lost, with the remaining fields matching the other three previews.
 */
@LotoMobilePreview
@Composable
private fun PreviewLost() {
    val viewState = SlotsViewState(
        topHeaderState = StateEventWithContentTriggered(SlotsHeaderEvent.Lost),
        isLoading = false,
        isDemo = false,
        accountStatus = AccountStatus.Unavailable,
        data = SlotsViewState.Game(
            canDoSomething = false,
            categories = emptyList(),
            games = emptyList(),
        ),
        gameResults = listOf(),
        gameName = "",
        reels = listOf(),
        showWinAmount = false,
        selectedCategoryId = null,
        userWinAnimationActiveRequestId = null,
    )

    MBAppTheme {
        Slot3AirPlane(
            modifier = Modifier,
            windowSizeInfo = windowSizeInfo,
            viewState = viewState,
            onStateConsumed = {},
        )
    }
}
