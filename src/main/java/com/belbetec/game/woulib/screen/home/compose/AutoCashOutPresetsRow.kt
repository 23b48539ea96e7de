/*
 * Renders each auto cash-out preset amount as a tappable rounded chip inside a flow row, so chips
 * wrap onto new lines when space runs out. A tap hands the chosen amount to the caller and then
 * asks for dismissal, and the composable keeps no state of its own.
 */
package com.belbetec.game.woulib.screen.home.compose

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.ExperimentalLayoutApi
import androidx.compose.foundation.layout.FlowRowScope
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.unit.dp
import com.belbetec.base.util.toMoneyFormat
import java.math.BigDecimal

/**
 * As a FlowRowScope extension it can only be called from a FlowRow content block, and the opt-in
 * covers that scope's experimental layout API.
 */
@OptIn(ExperimentalLayoutApi::class)
@Composable
private fun FlowRowScope.AutoCashOutPresetsRow(
    presets: List<BigDecimal>,
    onValueCommited: (BigDecimal) -> Unit,
    onDismissRequest: () -> Unit,
) {
    // Chips follow list order, so an empty list draws nothing and duplicate amounts give duplicate
    // chips.
    presets.forEach { preset ->
        Text(
            preset.toMoneyFormat(),
            style = MaterialTheme.typography.titleMedium,
            modifier = Modifier
                .height(40.dp)
                .background(
                    MaterialTheme.colorScheme.surfaceContainerHighest,
                    shape = RoundedCornerShape(8.dp)
                )
                .clip(RoundedCornerShape(8.dp))
                .clickable {
                    // The commit runs before the dismiss request, so the handler for the chosen
                    // amount always runs first.
                    onValueCommited(preset)
                    onDismissRequest()
                }
                .wrapContentSize()
                .padding(start = 16.dp, end = 16.dp),
        )
    }
}
