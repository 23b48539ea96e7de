/*
 * Draws a Material 3 filter chip whose border and colours come from a LotoChipStyle, with
 * InternalStyle as the default. The caller owns the checked state: the chip only reports taps
 * through onClick, so the caller must flip the value and recompose. The preview shows that loop
 * with remembered state, drawn once under the light theme and once under the dark one.
 */
package com.belbetec.design.mb.component.chip

import androidx.annotation.DrawableRes
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.material3.FilterChip
import androidx.compose.material3.FilterChipDefaults
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import com.belbetec.design.mb.R
import com.belbetec.design.mb.theme.MBAppTheme

@Composable
public fun LotoChip(
    checked: Boolean,
    label: String,
    onClick: () -> Unit,
    enabled: Boolean = true,
    style: LotoChipStyle = LotoChipStyle.InternalStyle,
    leadingIcon: @Composable (() -> Unit)? = null,
    trailingIcon: @Composable (() -> Unit)? = null,
) {

    // Both branches keep the library's enabled and selected handling, and InternalStyle only
    // replaces the border colour with the theme's outline colour.
    val stroke = when (style) {
        LotoChipStyle.Default -> FilterChipDefaults.filterChipBorder(
            enabled = enabled,
            selected = checked
        )
        LotoChipStyle.InternalStyle -> FilterChipDefaults.filterChipBorder(
            enabled = enabled,
            selected = checked,
            borderColor = MaterialTheme.colorScheme.outline
        )
    }

    val colors = when (style) {
        LotoChipStyle.Default -> FilterChipDefaults.filterChipColors()
        // Under InternalStyle an unchecked chip has no fill and uses onSurfaceVariant for its text
        // and icons, and a checked chip is filled with primaryContainer.
        LotoChipStyle.InternalStyle -> FilterChipDefaults.filterChipColors(
            containerColor = Color.Transparent,
            labelColor = MaterialTheme.colorScheme.onSurfaceVariant,
            iconColor = MaterialTheme.colorScheme.onSurfaceVariant,
            selectedContainerColor = MaterialTheme.colorScheme.primaryContainer
        )
    }

    // The label always uses the labelLarge type style, whichever chip style is passed.
    FilterChip(
        selected = checked,
        onClick = onClick,
        label = {
            Text(
                text = label,
                style = MaterialTheme.typography.labelLarge
            )
        },
        enabled = enabled,
        leadingIcon = leadingIcon,
        trailingIcon = trailingIcon,
        colors = colors,
        border = stroke
    )
}

@Composable
private fun Preview() {

    val content = @Composable {
        // The state is created inside content, so each themed copy in the row toggles on its own.
        var checked by remember { mutableStateOf(false) }

        LotoChip(
            checked = checked,
            onClick = { checked = !checked },
            label = "Label",
            leadingIcon = R.drawable.ic_mb_arrow_back.toComposable()
        )
    }

    // The same content sits side by side under the light and dark themes for comparison.
    Row(horizontalArrangement = Arrangement.spacedBy(16.dp)) {
        MBAppTheme(dark = false) { content() }
        MBAppTheme(dark = true) { content() }
    }
}

// Wraps a drawable resource id into an icon slot for the chip.
public fun @receiver:DrawableRes Int.toComposable(): @Composable (() -> Unit) = {
    Icon(
        painter = painterResource(this),
        contentDescription = null
    )
}
