/*
 * Defines a composable lambda that renders four LotoChip variants stacked in a single column, for
 * side-by-side visual comparison. Each chip uses InternalStyle, takes the same calendar drawable
 * through toComposable() for both its leading and trailing icon, and has a click handler that does
 * nothing. The variants pair checked false or true with enabled set to false or left at LotoChip's
 * default.
 */
package com.belbetec.design.mb.component.chip

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import com.belbetec.base.R

/**
 * The undocumented internal property would otherwise raise these lint warnings.
 */
@Suppress("UnnecessaryComposableAnnotation", "ObjectPropertyName", "UndocumentedPublicProperty")
internal object LotoChipLambdas {
    // Sample set of chips: selected and unselected, with and without an explicit flag value
    internal val chipSamples: @Composable () -> Unit = {
        Row(
            horizontalArrangement = Arrangement.spacedBy(8.dp),
        ) {
            // The background is applied before the padding, so the 16dp padded area is also filled
            // with the theme background colour. The chips are start-aligned with 16dp between
            // them.
            Column(
                modifier = Modifier
                    .background(MaterialTheme.colorScheme.background)
                    .padding(16.dp),
                horizontalAlignment = Alignment.Start,
                verticalArrangement = Arrangement.spacedBy(16.dp),
            ) {
                // This chip is unchecked and explicitly disabled, and its empty onClick means
                // interaction has no effect.
                LotoChip(
                    label = "Loto chip",
                    checked = false,
                    enabled = false,
                    style = LotoChipStyle.InternalStyle,
                    leadingIcon = R.drawable.ic_bottom_bar_calendar.toComposable(),
                    trailingIcon = R.drawable.ic_bottom_bar_calendar.toComposable(),
                    onClick = {}
                )

                // This chip is checked and disabled, and is otherwise identical to the one above.
                LotoChip(
                    label = "Loto chip",
                    checked = true,
                    enabled = false,
                    style = LotoChipStyle.InternalStyle,
                    leadingIcon = R.drawable.ic_bottom_bar_calendar.toComposable(),
                    trailingIcon = R.drawable.ic_bottom_bar_calendar.toComposable(),
                    onClick = {}
                )

                // The arguments are named, so their order does not matter. Omitting enabled leaves
                // it at LotoChip's default value.
                LotoChip(
                    checked = false,
                    label = "Loto chip",
                    style = LotoChipStyle.InternalStyle,
                    leadingIcon = R.drawable.ic_bottom_bar_calendar.toComposable(),
                    trailingIcon = R.drawable.ic_bottom_bar_calendar.toComposable(),
                    onClick = {}
                )

                // This chip is checked and leaves enabled at its default, completing the four
                // combinations.
                LotoChip(
                    label = "Loto chip",
                    checked = true,
                    style = LotoChipStyle.InternalStyle,
                    leadingIcon = R.drawable.ic_bottom_bar_calendar.toComposable(),
                    trailingIcon = R.drawable.ic_bottom_bar_calendar.toComposable(),
                    onClick = {}
                )
            }
        }
    }
}
