/*
 * Shows the pay table over a half-transparent backdrop and turns both ways of closing it into
 * SlotsAction.OnPayTableDismissed. Taps on the backdrop and the table's own close callback each
 * send that action. The inner box stops taps on the table from falling through to the backdrop, so
 * only taps outside the table dismiss it.
 */
package com.belbetec.game.slots.screen.ui

import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import com.belbetec.base.util.orZero
import com.belbetec.game.slots.screen.SlotsAction
import com.belbetec.game.slots.screen.model.SlotsViewState
import com.belbetec.game.slots.screen.paytable.SlotsPayTable
import com.belbetec.game.slots.screen.ui.theme.SlotBaseTheme

@Composable
internal fun AnimatedVisibilityScope.PayTableVisibilityContent(
    viewState: SlotsViewState,
    colorTheme: SlotBaseTheme,
    onActionTriggered: (SlotsAction) -> Unit,
) {
    // Each clickable gets its own remembered MutableInteractionSource and a null indication, so
    // taps show no ripple. The remember keeps the same source across recompositions.
    Box(
        modifier = Modifier.fillMaxSize()
            .background(Color(0x80000000))
            .clickable(
                interactionSource = remember { MutableInteractionSource() },
                indication = null,
                onClick = {
                    onActionTriggered(SlotsAction.OnPayTableDismissed)
                },
            ),
        contentAlignment = Alignment.Center,
    ) {
        // Swallows clicks on the pay table so they don't reach the dismissing backdrop.
        Box(
            modifier = Modifier.clickable(
                interactionSource = remember { MutableInteractionSource() },
                indication = null,
                onClick = {},
            ),
            contentAlignment = Alignment.TopStart,
        ) {
            SlotsPayTable(
                wager = viewState.wagerSelected.orZero(),
                payTable = viewState.payTable,
                bitmaps = viewState.symbolBitmaps,
                colorTheme = colorTheme,
            ) {
                // This trailing lambda is SlotsPayTable's own close callback. Closing from inside
                // the table reports the same dismissal as tapping the backdrop.
                onActionTriggered(SlotsAction.OnPayTableDismissed)
            }
        }
    }
}
