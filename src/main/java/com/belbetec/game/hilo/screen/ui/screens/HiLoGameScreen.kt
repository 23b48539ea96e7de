/*
 * Draws the Hi-Lo game screen as three layers in one full-size Box: the main game content, a
 * bottom bar and a divider. All three are driven by the same view state and end-game event. Every
 * action from the content and the bar goes to one shared callback, so the caller alone turns taps
 * into state changes. When isVisible flips, the content and the bar fade together while the
 * content's bottom padding animates, so nothing needs to be called in any particular order. The
 * preview builds a sample state with eight available bet offers and a phone-sized window class.
 */
package com.belbetec.game.hilo.screen.ui.screens

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.core.animateDpAsState
import androidx.compose.animation.core.tween
import androidx.compose.animation.core.LinearEasing
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.windowsizeclass.WindowSizeClass
import androidx.compose.material3.windowsizeclass.ExperimentalMaterial3WindowSizeClassApi
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.DpSize
import androidx.compose.ui.unit.dp

import com.belbetec.auth.balance.BalancesState
import com.belbetec.base.navigation.TabBarItem
import com.belbetec.common.api.model.hilo.HiLoBetKey
import com.belbetec.common.api.model.hilo.HiLoBetOffer
import com.belbetec.game.hilo.model.HiLoBetButtonOffer
import com.belbetec.game.hilo.model.HiLoBetOffersState
import com.belbetec.game.hilo.model.HiLoEndGameEvent
import com.belbetec.game.hilo.model.HiLoViewState
import com.belbetec.game.hilo.screen.HiLoAction
import com.belbetec.game.hilo.screen.HiLoBaseTheme
import com.belbetec.game.hilo.screen.mainHiLoTheme
import com.belbetec.game.hilo.screen.ui.HiLoBottomBar
import com.belbetec.game.hilo.screen.ui.view.MainScreen

import java.math.BigDecimal
import java.util.UUID

/**
 * Stateless: it reads only its parameters, and its only output is calls to onActionTriggered.
 * isPreviewMode is passed only to the bottom bar, and colorTheme only to the bar and the divider;
 * MainScreen gets neither.
 */
@Composable
internal fun HiLoGameScreen(
    isVisible: Boolean,
    isPreviewMode: Boolean,
    windowSizeClass: WindowSizeClass,
    viewState: HiLoViewState,
    endGameEvent: HiLoEndGameEvent?,
    colorTheme: HiLoBaseTheme,
    onActionTriggered: (HiLoAction) -> Unit
) {
    // Box children are drawn in order, so the column comes first, the bottom bar on top of it, and
    // the divider last, above both.
    Box(
        modifier = Modifier.fillMaxSize(),
        contentAlignment = Alignment.TopCenter
    ) {
        // Keeps 64dp free at the bottom of the content while visible and animates linearly to 0dp
        // over 300ms when hidden. For example, about 150ms into hiding, the padding is near 32dp
        // while the content is still fading out. The padding shares isVisible with both
        // AnimatedVisibility blocks, so all three animations start on the same recomposition.
        val bottomPadding by animateDpAsState(
            targetValue = if (isVisible) 64.dp else 0.dp,
            animationSpec = tween(
                durationMillis = 300,
                delayMillis = 0,
                easing = LinearEasing,
            ),
            label = "bottomPaddingAnimation",
        )

        // The animated padding is applied before the children are measured, so the content's
        // fillMaxHeight fills only the space above the reserved strip.
        Column(
            modifier = Modifier
                .fillMaxSize()
                .padding(bottom = bottomPadding)
            ,
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            // Fades rather than slides, so the content keeps its size during the transition; only
            // the padding change moves its bottom edge.
            AnimatedVisibility(
                visible = isVisible,
                modifier = Modifier
                    .fillMaxWidth()
                    .fillMaxHeight(),
                enter = fadeIn(),
                exit = fadeOut()
            ) {
                // MainScreen receives the raw callback, so its actions reach the caller unchanged,
                // just like the bar's.
                MainScreen(
                    viewState = viewState,
                    windowSizeClass = windowSizeClass,
                    endGameEvent = endGameEvent,
                    action = onActionTriggered
                )
            }
        }
        // Aligned to the Box's bottom centre, the bar overlaps the area that the column's padding
        // leaves free; it is not part of the column's layout.
        AnimatedVisibility(
            visible = isVisible,
            modifier = Modifier.align(Alignment.BottomCenter),
            enter = fadeIn(),
            exit = fadeOut()
        ) {
            // Gets the same end-game event as MainScreen, so both react to one game outcome within
            // the same frame.
            HiLoBottomBar(
                onActionTriggered = onActionTriggered,
                isPreviewMode = isPreviewMode,
                viewState = viewState,
                event = endGameEvent,
                colorTheme = colorTheme
            )
        }

        // Has no visibility condition, so it stays drawn at the bottom edge even when isVisible is
        // false and the bar has faded out.
        HorizontalDivider(
            modifier = Modifier.align(Alignment.BottomCenter),
            color = colorTheme.backgroundColor
        )
    }

}

//region preview
@OptIn(ExperimentalMaterial3WindowSizeClassApi::class)
@Composable
@Preview
fun HiLoGameScreenPreview() {
    // With the Material 3 breakpoints, 360x640dp gives a Compact width (under 600dp) and a Medium
    // height (480 to 900dp).
    val wsc = WindowSizeClass.calculateFromSize(DpSize(360.dp, 640.dp))

    // Default-constructed balances; the preview adds no values of its own.
    val state = BalancesState()
    // List(3) calls the lambda once per index, so the tab bar gets three Game items.
    val tabs = List(3) {
        TabBarItem.Game
    }
    // Eight offers, one per listed bet key, all Available with the same odd. The UUIDs are random,
    // so ids change on every preview render. Building BigDecimal from the string "1.5" gives
    // exactly 1.5 with scale 1, rather than the binary expansion of a double.
    val offerStatuses = HiLoBetOffersState(
        offers = listOf(
            HiLoBetButtonOffer(
                key = HiLoBetKey.JOKER,
                offer = HiLoBetOffer(
                    id = UUID.randomUUID().toString(),
                    odd = BigDecimal(1.5.toString()),
                    property = "1",
                    type = "HAS_PROPERTY"
                ),
                status = HiLoBetButtonOffer.Status.Available,
                externalId = UUID.randomUUID().toString()
            ),
            HiLoBetButtonOffer(
                key = HiLoBetKey.ACE,
                offer = HiLoBetOffer(
                    id = UUID.randomUUID().toString(),
                    odd = BigDecimal(1.5.toString()),
                    property = "1",
                    type = "HAS_PROPERTY"
                ),
                status = HiLoBetButtonOffer.Status.Available,
                externalId = UUID.randomUUID().toString()
            ),
            HiLoBetButtonOffer(
                key = HiLoBetKey.FACES,
                offer = HiLoBetOffer(
                    id = UUID.randomUUID().toString(),
                    odd = BigDecimal(1.5.toString()),
                    property = "1",
                    type = "HAS_PROPERTY"
                ),
                status = HiLoBetButtonOffer.Status.Available,
                externalId = UUID.randomUUID().toString()
            ),
            HiLoBetButtonOffer(
                key = HiLoBetKey.NUMBERS,
                offer = HiLoBetOffer(
                    id = UUID.randomUUID().toString(),
                    odd = BigDecimal(1.5.toString()),
                    property = "1",
                    type = "HAS_PROPERTY"
                ),
                status = HiLoBetButtonOffer.Status.Available,
                externalId = UUID.randomUUID().toString()
            ),
            HiLoBetButtonOffer(
                key = HiLoBetKey.RED,
                offer = HiLoBetOffer(
                    id = UUID.randomUUID().toString(),
                    odd = BigDecimal(1.5.toString()),
                    property = "1",
                    type = "HAS_PROPERTY"
                ),
                status = HiLoBetButtonOffer.Status.Available,
                externalId = UUID.randomUUID().toString()
            ),
            HiLoBetButtonOffer(
                key = HiLoBetKey.BLACK,
                offer = HiLoBetOffer(
                    id = UUID.randomUUID().toString(),
                    odd = BigDecimal(1.5.toString()),
                    property = "1",
                    type = "HAS_PROPERTY"
                ),
                status = HiLoBetButtonOffer.Status.Available,
                externalId = UUID.randomUUID().toString()
            ),
            HiLoBetButtonOffer(
                key = HiLoBetKey.HIGH,
                offer = HiLoBetOffer(
                    id = UUID.randomUUID().toString(),
                    odd = BigDecimal(1.5.toString()),
                    property = "1",
                    type = "HAS_PROPERTY"
                ),
                status = HiLoBetButtonOffer.Status.Available,
                externalId = UUID.randomUUID().toString()
            ),
            HiLoBetButtonOffer(
                key = HiLoBetKey.LOW,
                offer = HiLoBetOffer(
                    id = UUID.randomUUID().toString(),
                    odd = BigDecimal(1.5.toString()),
                    property = "1",
                    type = "HAS_PROPERTY"
                ),
                status = HiLoBetButtonOffer.Status.Available,
                externalId = UUID.randomUUID().toString()
            )
        )
    )

    // Only these four fields are set; every other field of the view state keeps its default.
    val viewState = HiLoViewState(
        balance = state,
        isLoading = false,
        buttonOffer = offerStatuses,
        tabBarItems = tabs
    )
    // isVisible is true, so the preview shows the finished state with 64dp padding and both layers
    // fully faded in. endGameEvent is null and the callback discards every action, so taps in the
    // preview change nothing.
    HiLoGameScreen(
        isVisible = true,
        isPreviewMode = true,
        windowSizeClass = wsc,
        viewState = viewState,
        endGameEvent = null,
        colorTheme = mainHiLoTheme,
        onActionTriggered = {}
    )
}
//endregion
