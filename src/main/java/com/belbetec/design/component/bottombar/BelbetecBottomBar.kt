/*
 * Draws a fixed-height bottom navigation row from a generic list of items, highlighting the item
 * whose key equals `selected` and reporting taps through `onItemSelected` with that item's key.
 * BelbetecBottomBar sends the item at index 2 to a raised square button with no label, and every
 * other item to a weighted cell that shows an icon and a label. Both item composables animate
 * their background between theme colors when selection changes. The caller owns the selected key
 * and must pass a new one for the highlight to move. Two previews render one five-item list under
 * MBAppTheme with true and with false.
 */
package com.belbetec.design.component.bottombar

import androidx.compose.animation.animateColorAsState
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.shape.RoundedCornerShape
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
import androidx.compose.ui.draw.shadow
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.Font
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.compose.ui.zIndex

import com.belbetec.design.R
import com.belbetec.design.mb.theme.MBAppTheme

/**
 * Keys are compared with ==, so two items with equal keys would both be highlighted. Side items
 * split the leftover width equally. For example, a 360dp-wide bar with five items gives (360 − 16
 * padding − 56 central − 16 spacers) / 4 = 68dp per side item. A list shorter than three items has
 * no central button.
 */
@Composable
fun <T> BelbetecBottomBar(
    items: List<BelbetecBottomBarItemInfo<T>>,
    selected: T,
    onItemSelected: (T) -> Unit,
) {
    // The bar is 80dp tall, and its items are centred vertically in it.
    Row(
        modifier = Modifier
            .background(MaterialTheme.colorScheme.surfaceContainer)
            .padding(start = 8.dp, end = 8.dp)
            .fillMaxWidth()
            .height(80.dp),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        // The choice depends only on position, not on the item itself. Index 2 is the centre only
        // when the list has five items.
        items.forEachIndexed { index, it ->
            if (index == 2) { // центральная иконка
                Spacer(modifier = Modifier.size(8.dp))
                // The remembered source is tied to its place in the loop, so each item keeps its
                // own pressed and hover state across recompositions.
                val interactionSource = remember { MutableInteractionSource() }
                val ripple = ripple(color = MaterialTheme.colorScheme.primary)
                // Order matters in this chain. The shadow comes before clip, so it is drawn
                // outside the clipped shape. zIndex keeps the raised button above its neighbours.
                // Clip comes before clickable, so the ripple stays inside the rounded corners.
                BelbetecBottomBarCentralItem(
                    title = it.title,
                    painter = painterResource(it.icon),
                    selected = it.key == selected,
                    modifier = Modifier
                        .shadow(8.dp, shape = RoundedCornerShape(16.dp))
                        .zIndex(999f)
                        .clip(RoundedCornerShape(16.dp))
                        .clickable(
                            interactionSource = interactionSource,
                            indication = ripple,
                        ) {
                            // The callback gets the item's key, not its index, so it still works
                            // if the caller reorders the list.
                            onItemSelected(it.key)
                        },
                )
                Spacer(modifier = Modifier.size(8.dp))
            } else {
                val interactionSource = remember { MutableInteractionSource() }
                val ripple = ripple(color = MaterialTheme.colorScheme.primary)
                // weight is only available inside the Row scope, and it is what makes the side
                // items share the width.
                BelbetecBottomBarItem(
                    title = it.title,
                    painter = painterResource(it.icon),
                    selected = it.key == selected,
                    modifier = Modifier
                        .weight(1f)
                        .clip(RoundedCornerShape(16.dp))
                        .clickable(
                            interactionSource = interactionSource,
                            indication = ripple,
                        ) {
                            onItemSelected(it.key)
                        },
                )
            }
        }
    }
}

/**
 * Renders a 56dp rounded square with a 24dp icon centred in it. The background is
 * secondaryContainer when selected and surfaceVariant otherwise.
 */
@Composable
private fun BelbetecBottomBarCentralItem(
    title: String,
    painter: Painter,
    selected: Boolean,
    modifier: Modifier = Modifier,
) {
    // animateColorAsState fades to the new target when `selected` flips, so the highlight does not
    // jump.
    val backgroundColor by animateColorAsState(
        targetValue =
            if (selected) {
                MaterialTheme.colorScheme.secondaryContainer
            } else {
                MaterialTheme.colorScheme.surfaceVariant
            },
        label = "BackgroundColor",
    )
    val iconColor by animateColorAsState(
        targetValue =
            if (selected) {
                MaterialTheme.colorScheme.onSurfaceVariant
            } else {
                MaterialTheme.colorScheme.onSurfaceVariant
            },
        label = "TextColor",
    )
    Box(
        modifier =
            modifier
                .size(56.dp)
                .background(
                    backgroundColor,
                    shape = RoundedCornerShape(16.dp),
                ),
        contentAlignment = Alignment.Center,
    ) {
        Icon(
            painter = painter,
            contentDescription = null,
            modifier = Modifier.size(24.dp),
            tint = iconColor,
        )
    }
}

/**
 * Stacks a 64x32 pill holding the icon above a 12sp label. When unselected, the pill uses
 * surfaceContainer, which is the same color as the bar background, so the pill only stands out on
 * the selected item.
 */
@Composable
private fun BelbetecBottomBarItem(
    title: String,
    painter: Painter,
    selected: Boolean,
    modifier: Modifier = Modifier,
) {
    val backgroundColor by animateColorAsState(
        targetValue =
            if (selected) {
                MaterialTheme.colorScheme.secondaryContainer
            } else {
                MaterialTheme.colorScheme.surfaceContainer
            },
        label = "BackgroundColor",
    )
    // This one animated color tints both the icon and the label text.
    val textColor by animateColorAsState(
        targetValue =
            if (selected) {
                MaterialTheme.colorScheme.onSurfaceVariant
            } else {
                MaterialTheme.colorScheme.onSurfaceVariant
            },
        label = "TextColor",
    )
    // The padding is uneven, 2dp on top and 8dp below, which lifts the icon and label slightly
    // within the 80dp bar.
    Column(
        modifier = modifier
            .wrapContentHeight()
            .padding(top = 2.dp, bottom = 8.dp),
        horizontalAlignment = Alignment.CenterHorizontally,
        verticalArrangement = Arrangement.Center,
    ) {
        Box(
            modifier =
                Modifier
                    .size(width = 64.dp, height = 32.dp)
                    .background(
                        backgroundColor,
                        shape = RoundedCornerShape(16.dp),
                    ),
            contentAlignment = Alignment.Center,
        ) {
            Icon(
                painter = painter,
                contentDescription = null,
                modifier = Modifier.size(24.dp),
                tint = textColor,
            )
        }
        Spacer(modifier = Modifier.size(4.dp))
        // The label uses a bundled font resource and a fixed 16sp line height, so its height does
        // not depend on the system font.
        Text(
            text = title,
            style = TextStyle(
                color = textColor,
                fontSize = 12.sp,
                fontWeight = FontWeight.Medium,
                fontFamily = FontFamily(
                    Font(R.font.space_grotesk_medium),
                ),
                lineHeight = 16.sp,
            ),
        )
    }
}

@Preview
@Composable
private fun BelbetecBottomBarPreviewDark() {
    // The keys run from "1" to "5", and key "3" sits at index 2. The first bar below therefore
    // highlights the central button, and the second highlights a side item.
    val items =
        listOf(
            BelbetecBottomBarItemInfo("Home", R.drawable.round_flag_ht, "1"),
            BelbetecBottomBarItemInfo("Home", R.drawable.round_flag_ht, "2"),
            BelbetecBottomBarItemInfo("Home", R.drawable.round_flag_ht, "3"),
            BelbetecBottomBarItemInfo("Home", R.drawable.round_flag_ht, "4"),
            BelbetecBottomBarItemInfo("Home", R.drawable.round_flag_ht, "5"),
        )

    // MBAppTheme is called with true here, while the second preview passes false. Apart from that,
    // the two previews are identical.
    MBAppTheme(true) {
        Column(
            modifier = Modifier,
            verticalArrangement = Arrangement.spacedBy(16.dp),
            horizontalAlignment = Alignment.Start,
        ) {
            // onItemSelected is a no-op, so tapping in the preview never changes which item is
            // highlighted.
            BelbetecBottomBar(items, "3", onItemSelected = {})
            BelbetecBottomBar(items, "2", onItemSelected = {})
        }
    }
}

@Preview
@Composable
private fun BelbetecBottomBarPreviewLight() {
    // This list matches the other preview's list item for item, so the two previews differ only in
    // the theme argument.
    val items =
        listOf(
            BelbetecBottomBarItemInfo("Home", R.drawable.round_flag_ht, "1"),
            BelbetecBottomBarItemInfo("Home", R.drawable.round_flag_ht, "2"),
            BelbetecBottomBarItemInfo("Home", R.drawable.round_flag_ht, "3"),
            BelbetecBottomBarItemInfo("Home", R.drawable.round_flag_ht, "4"),
            BelbetecBottomBarItemInfo("Home", R.drawable.round_flag_ht, "5"),
        )

    MBAppTheme(false) {
        Column(
            modifier = Modifier,
            verticalArrangement = Arrangement.spacedBy(16.dp),
            horizontalAlignment = Alignment.Start,
        ) {
            BelbetecBottomBar(items, "3", onItemSelected = {})
            BelbetecBottomBar(items, "2", onItemSelected = {})
        }
    }
}
