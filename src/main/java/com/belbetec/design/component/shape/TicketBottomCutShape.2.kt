package com.belbetec.design.component.shape

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CornerSize
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

@Composable
private fun Preview() {
    // Each group shows one flag combination at widths 411, 360 and 200dp.
    Column(
        modifier = Modifier.fillMaxWidth().padding(16.dp),
        verticalArrangement = Arrangement.spacedBy(16.dp),
    ) {

        DrawTicket(
            width = 411.dp,
            isTopStraight = true,
            isBottomStraight = true
        )

        DrawTicket(
            width = 360.dp,
            isTopStraight = true,
            isBottomStraight = true
        )

        DrawTicket(
            width = 200.dp,
            isTopStraight = true,
            isBottomStraight = true
        )

        // Together with spacedBy on both sides, this gives 48dp between groups (16 + 16 + 16)
        // against 16dp between tickets, so the three flag combinations read as separate blocks.
        Spacer(Modifier.size(16.dp))

        DrawTicket(
            width = 411.dp,
            isTopStraight = true,
            isBottomStraight = false
        )

        DrawTicket(
            width = 360.dp,
            isTopStraight = true,
            isBottomStraight = false
        )

        DrawTicket(
            width = 200.dp,
            isTopStraight = true,
            isBottomStraight = false
        )

        Spacer(Modifier.size(16.dp))

        DrawTicket(
            width = 411.dp,
            isTopStraight = false,
            isBottomStraight = true
        )

        DrawTicket(
            width = 360.dp,
            isTopStraight = false,
            isBottomStraight = true
        )

        DrawTicket(
            width = 200.dp,
            isTopStraight = false,
            isBottomStraight = true
        )
    }
}

/**
 * Height stays fixed at 50dp and the offset at 8dp, so only width and the two straight flags
 * change between previews.
 */
@Composable
private fun DrawTicket(
    width: Dp,
    isTopStraight: Boolean,
    isBottomStraight: Boolean
) {
    // The clip comes before background so the fill is drawn only inside the ticket outline; placed
    // after, the background would paint the full rectangle.
    Box(
        modifier = Modifier
            .padding(top = 0.dp)
            .clip(
                TicketBottomCutShape(
                    offsetFromEnd = 8.dp,
                    cornerRadius = CornerSize(0.dp),
                    isTopStraight = isTopStraight,
                    isBottomStraight = isBottomStraight
                )
            )
            .background(MaterialTheme.colorScheme.surfaceContainerHigh)
            .size(width = width, height = 50.dp)
    )
}
