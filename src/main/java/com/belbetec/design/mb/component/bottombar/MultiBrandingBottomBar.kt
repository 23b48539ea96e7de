/*
 * Draws a bottom navigation bar from a list of generic item descriptions, highlighting every item
 * whose key equals the selected value and reporting taps through a callback. The public composable
 * lays out a row inside a BottomAppBar, resolves each item's icon and selection, and passes them
 * to the private item composable. The item composable animates a pill behind the icon and draws
 * the label below it. No selection state is held here: the caller owns selectedItem and must pass
 * a new value after onItemSelected fires for the highlight to move.
 */
package com.belbetec.design.mb.component.bottombar

import androidx.compose.animation.animateColorAsState
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.WindowInsetsSides
import androidx.compose.foundation.layout.defaultMinSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.only
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.systemBars
import androidx.compose.foundation.layout.windowInsetsPadding
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.BottomAppBar
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.material3.ripple
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.Font
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import com.belbetec.design.R
import com.belbetec.design.mb.theme.MBAppTheme
import com.belbetec.flags.R as FlagsR

/**
 * Generic over the key type T, since selection is found with ==; two items with equal keys would
 * both highlight and both report the same key when tapped.
 */
@Composable
fun <T> MultiBrandingBottomBar(
    items: List<BottomBarItemInfo<T>>,
    selectedItem: T,
    onItemSelected: (T) -> Unit,
) {
    BottomAppBar {
        // The background comes first in the chain, so it fills the whole bar, including the system
        // bar insets. The 8dp padding and the inset padding then shrink only the content, and the
        // 80dp minimum height applies to what remains.
        Row(
            modifier = Modifier
                .background(MaterialTheme.colorScheme.surfaceContainer)
                .padding(horizontal = 8.dp)
                .fillMaxWidth()
                .windowInsetsPadding(
                    WindowInsets.systemBars
                        .only(WindowInsetsSides.Horizontal + WindowInsetsSides.Bottom),
                )
                .defaultMinSize(minHeight = 80.dp),
            verticalAlignment = Alignment.CenterVertically,
        ) {
            // remember inside this loop is tied to call position, so each interaction source
            // belongs to a slot index rather than to an item; reordering the list leaves the
            // sources with their positions.
            items.forEach { screen ->
                val title = screen.title
                val icon = painterResource(screen.icon)
                // Equality with the caller's selectedItem decides the highlight, so T needs a
                // meaningful equals; data classes or strings work, while distinct instances
                // without equals never match.
                val selected = screen.key == selectedItem
                val interactionSource = remember { MutableInteractionSource() }
                val ripple = ripple(color = MaterialTheme.colorScheme.primary)

                // weight(1f) gives every item an equal share of the row's width after padding, so
                // five items each get one fifth. The clip comes before clickable so the
                // primary-colored ripple stays inside the 16dp rounded shape.
                MultiBrandingBottomBarItem(
                    title = title,
                    painter = icon,
                    selected = selected,
                    modifier = Modifier
                        .weight(1f)
                        .clip(RoundedCornerShape(16.dp))
                        .clickable(
                            interactionSource = interactionSource,
                            indication = ripple,
                            onClick = { onItemSelected(screen.key) },
                        ),
                )
            }
        }
    }
}

@Composable
private fun MultiBrandingBottomBarItem(
    title: String,
    painter: Painter,
    selected: Boolean,
    modifier: Modifier = Modifier,
) {
    // The unselected target is the same surfaceContainer the row paints, so only the selected item
    // shows a visible pill, and the pill fades in or out as selection changes.
    val backColor by animateColorAsState(
        targetValue = if (selected)
            MaterialTheme.colorScheme.secondaryContainer
        else
            MaterialTheme.colorScheme.surfaceContainer,
        label = "BackgroundColor",
    )

    // One animated color feeds both the icon tint and the label text, so the two always stay in
    // step.
    val dynamicTextColor by animateColorAsState(
        targetValue = if (selected)
            MaterialTheme.colorScheme.onSurfaceVariant
        else
            MaterialTheme.colorScheme.onSurfaceVariant,
        label = "TextColor",
    )
    Column(
        modifier = modifier
            .wrapContentHeight()
            .padding(top = 2.dp, bottom = 8.dp),
        horizontalAlignment = Alignment.CenterHorizontally,
        verticalArrangement = Arrangement.Center,
    ) {
        // A fixed 64 by 32dp pill with the same 16dp corner radius as the click clip, holding a
        // 24dp icon centered inside.
        Box(
            modifier = Modifier
                .background(backColor, RoundedCornerShape(16.dp))
                .size(width = 64.dp, height = 32.dp),
            contentAlignment = Alignment.Center,
        ) {
            Icon(
                painter = painter,
                contentDescription = null,
                modifier = Modifier
                    .size(24.dp),
                tint = dynamicTextColor,
            )
        }

        // Spacer from the Companion modifier adds a 4dp gap between the pill and the label.
        Spacer(Modifier.Companion.size(4.dp))
        // The label style is built on every recomposition with a fixed 12sp size, 16sp line height
        // and a font from the design module's resources.
        Text(
            text = title,
            style = TextStyle(
                color = dynamicTextColor,
                fontSize = 12.sp,
                fontWeight = FontWeight(500),
                fontFamily = FontFamily(Font(R.font.space_grotesk_medium)),
                lineHeight = 16.sp,
            ),
        )
    }
}

@Preview
@Composable
private fun BottomBarPreviewDark() {
    // Five entries share a title and icon and differ only in their last argument; selectedItem "3"
    // is compared against each key with ==.
    val items = listOf(
        BottomBarItemInfo("Home", FlagsR.drawable.ic_country_fr, "1"),
        BottomBarItemInfo("Home", FlagsR.drawable.ic_country_fr, "2"),
        BottomBarItemInfo("Home", FlagsR.drawable.ic_country_fr, "3"),
        BottomBarItemInfo("Home", FlagsR.drawable.ic_country_fr, "4"),
        BottomBarItemInfo("Home", FlagsR.drawable.ic_country_fr, "5"),
    )
    MBAppTheme(
        dark = true,
    ) {
        Column(
            verticalArrangement = Arrangement.spacedBy(16.dp),
            horizontalAlignment = Alignment.Start,
        ) {
            MultiBrandingBottomBar(
                items = items,
                selectedItem = "3",
                onItemSelected = { },
            )
        }
    }
}

@Preview
@Composable
private fun BottomBarPreviewLight() {
    val items = listOf(
        BottomBarItemInfo("Home", FlagsR.drawable.ic_country_fr, "1"),
        BottomBarItemInfo("Home", FlagsR.drawable.ic_country_fr, "2"),
        BottomBarItemInfo("Home", FlagsR.drawable.ic_country_fr, "3"),
        BottomBarItemInfo("Home", FlagsR.drawable.ic_country_fr, "4"),
        BottomBarItemInfo("Home", FlagsR.drawable.ic_country_fr, "5"),
    )
    // Same content as the dark preview, so the two differ only in the theme flag.
    MBAppTheme(
        dark = false,
    ) {
        Column(
            verticalArrangement = Arrangement.spacedBy(16.dp),
            horizontalAlignment = Alignment.Start,
        ) {
            MultiBrandingBottomBar(
                items = items,
                selectedItem = "3",
                onItemSelected = { },
            )
        }
    }
}
