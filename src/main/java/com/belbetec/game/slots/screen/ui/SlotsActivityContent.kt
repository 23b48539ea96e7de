/*
 * Composes the slots game screen from a SlotsViewState inside the app theme: a themed backdrop
 * with an optional image, a Scaffold holding the toolbar and main content, then a loading overlay,
 * the pay table and an error dialog emitted after it. Every user action goes up through
 * onActionTriggered. API errors arrive as a one-shot event and are copied into local state, so
 * showing the dialog does not depend on the event still being present.
 */
package com.belbetec.game.slots.screen.ui

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.foundation.background
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Surface
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import com.airbnb.lottie.compose.LottieCompositionSpec
import com.airbnb.lottie.compose.rememberLottieComposition
import com.belbetec.design.R
import com.belbetec.design.WindowSizeInfo
import com.belbetec.design.mb.theme.MBAppTheme
import com.belbetec.game.slots.screen.SlotsAction
import com.belbetec.game.slots.screen.machine.SlotMachineViewState
import com.belbetec.game.slots.screen.model.SlotHorizontalPayLine
import com.belbetec.game.slots.screen.model.SlotsError
import com.belbetec.game.slots.screen.model.SlotsScreenState
import com.belbetec.game.slots.screen.model.SlotsViewState
import com.belbetec.game.slots.screen.ui.theme.SlotBaseTheme
import com.belbetec.game.slots.screen.ui.theme.slot3SlotTheme
import com.belbetec.game.slots.util.loadSprites
import com.belbetec.game.slots.util.map
import com.belbetec.game.slots.util.toPlayButtonState
import com.belbetec.auth.balance.BalancesState
import com.belbetec.design.mvibase.EventEffect
import java.math.BigDecimal

/**
 * colorTheme provides both the solid background color and an optional background drawable id;
 * windowSizeInfo is passed through unchanged to the screen content.
 */
@Composable
fun SlotsActivityContent(
    viewState: SlotsViewState,
    colorTheme: SlotBaseTheme,
    windowSizeInfo: WindowSizeInfo,
    onActionTriggered: (SlotsAction) -> Unit,
) {
    // The Lottie composition is remembered across recompositions, so the progress animation is not
    // reloaded each time showProgress changes.
    val progressBarComposition by rememberLottieComposition(
        LottieCompositionSpec.RawRes(R.raw.progress_anim)
    )
    // The play button state is recomputed from viewState on every recomposition rather than
    // stored.
    val playButtonState = viewState.toPlayButtonState()

    // The MutableState object itself is kept so it can be handed whole to ErrorDialogContent,
    // which then shares this exact state; plain remember keeps it across recompositions but not
    // across configuration changes.
    val errorState = remember { mutableStateOf<SlotsError?>(null) }
    var error: SlotsError? by errorState

    // Keep the consumed error locally so it stays visible after the event is consumed.
    EventEffect(
        event = viewState.apiError,
        onConsumed = { onActionTriggered(SlotsAction.OnErrorConsumed) }
    ) {
        // A non-null value here is what makes the error dialog below become visible.
        error = it
    }

    MBAppTheme {
        Box(
            modifier = Modifier
                .fillMaxSize()
                .background(colorTheme.backgroundColor)
        ) {
            // A drawable id of zero or less skips the image, leaving only the solid
            // backgroundColor from the modifier above.
            if (colorTheme.background > 0) {
                Image(
                    painter = painterResource(id = colorTheme.background),
                    contentDescription = null,
                    modifier = Modifier
                        .fillMaxSize()
                        .padding(all = 0.dp),
                    contentScale = ContentScale.FillBounds
                )
            }

            // ToolbarContent returns a composable that is invoked at once; the unspecified
            // containerColor lets the Box background and image show through, and padding keeps the
            // content clear of the top bar.
            Scaffold(
                topBar = {
                    ToolbarContent(viewState, onActionTriggered, colorTheme)()
                },
                containerColor = Color.Unspecified
            ) { padding ->
                SlotsScreenContent(
                    viewState = viewState,
                    colorTheme = colorTheme,
                    windowSizeInfo = windowSizeInfo,
                    onActionTriggered = onActionTriggered,
                    playButtonState = playButtonState,
                    padding = padding
                )
            }
        }

        // Animation for loading
        if (viewState.showProgress) {
            // While showProgress is true, a half-transparent black scrim covers the whole screen
            // behind the Lottie progress indicator.
            Surface(
                modifier = Modifier.fillMaxSize(),
                shape = RectangleShape,
                color = Color(0x80000000),
                contentColor = Color.Unspecified,
            ) {
                SlotsProgressIndicator(progressBarComposition)
            }
        }

        // PayTable
        AnimatedVisibility(
            visible = viewState.showPayTable,
            enter = fadeIn(),
            exit = fadeOut(),
        ) {
            // The pay table fades in and out purely as viewState.showPayTable changes.
            PayTableVisibilityContent(viewState, colorTheme, onActionTriggered)
        }

        // Visibility follows the local error rather than viewState.apiError, so the dialog stays
        // up after the event has been consumed.
        AnimatedVisibility(
            visible = error != null,
            enter = fadeIn(),
            exit = fadeOut(),
        ) {
            ErrorDialogContent(errorState, colorTheme, onActionTriggered)
        }
    }
}
