/*
 * Draws two kinds of fixed 56dp-high profile rows: one with a tinted icon, a text column of one or
 * two lines and an optional clickable action text at the far end, and one with a 32dp logo slot
 * over a small label and an optional value. Both composables build their text styles inline from
 * the same font resource and take colors from the surrounding MaterialTheme, which the preview
 * supplies through MBAppTheme. Data flows only from parameters into the layout, onActionClick is
 * the only way out, and the only remembered state is the action's interaction source.
 */
package com.belbetec.auth.screen.profile.compose

import androidx.annotation.DrawableRes
import androidx.compose.foundation.Image
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.material3.ripple
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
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
import com.belbetec.design.theme.LotoColor

import kotlin.text.isNullOrBlank

/**
 * The text column has three outcomes. Unselected with a blank subLabel shows only label at 16sp.
 * Unselected with a non-blank subLabel shows label at 12sp over subLabel at 16sp. Selected shows
 * subLabel if it is non-blank, else label, always as one 16sp line. For example, label
 * "08/15/2025" with subLabel "Last change" gives a small date over "Last change" when unselected,
 * and only "Last change" when selected.
 */
@Composable
internal fun ProfileIconWithText(
    icon: Painter,
    label: String,
    subLabel: String?,
    modifier: Modifier = Modifier,
    isSelected: Boolean = false,
    actionText: String? = null,
    onActionClick: () -> Unit = {}
) {
    // The Row spans the full width, so the weighted Spacer further down has the leftover width to
    // push the action text to the end edge.
    Row(
        modifier = modifier
            .fillMaxWidth()
            .height(56.dp),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.CenterVertically
    ) {
        Spacer(Modifier.size(16.dp))
        // contentDescription is null, so accessibility services skip the icon and the row is
        // announced through its text alone.
        Icon(
            painter = icon,
            contentDescription = null,
            modifier = Modifier.size(18.dp),
            tint = MaterialTheme.colorScheme.onSurfaceVariant
        )
        Spacer(Modifier.size(16.dp))
        Column(
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            // Unselected rows show label on top. It drops to 12sp with a 16sp line height whenever
            // subLabel is non-blank.
            if (!isSelected) {
                Text(
                    modifier = Modifier,
                    text = label,
                    style = TextStyle(
                        fontSize = if (!subLabel.isNullOrBlank()) 12.sp else 16.sp,
                        fontFamily = FontFamily(Font(resId = R.font.space_grotesk_regular)),
                        fontWeight = FontWeight(500),
                        color = MaterialTheme.colorScheme.onSurface,
                        lineHeight = if (!subLabel.isNullOrBlank()) 16.sp else 24.sp
                    )
                )
            }
            // This uses the same isNullOrBlank test as the label's font choice above. A non-null
            // but blank subLabel therefore acts like null: nothing is drawn here, and a selected
            // row falls back to label.
            if (!subLabel.isNullOrBlank()) {
                Text(
                    modifier = Modifier,
                    text = subLabel,
                    style = TextStyle(
                        fontSize = 16.sp,
                        fontFamily = FontFamily(Font(resId = R.font.space_grotesk_regular)),
                        fontWeight = FontWeight(500),
                        color = MaterialTheme.colorScheme.onSurface,
                        lineHeight = 24.sp
                    )
                )
            } else if (isSelected) {
                // This branch runs only for a selected row with a blank subLabel. It keeps a
                // selected row from ending up with no text.
                Text(
                    modifier = Modifier,
                    text = label,
                    style = TextStyle(
                        fontSize = 16.sp,
                        fontFamily = FontFamily(Font(resId = R.font.space_grotesk_regular)),
                        fontWeight = FontWeight(500),
                        color = MaterialTheme.colorScheme.onSurface,
                        lineHeight = 24.sp
                    )
                )
            }
        }
        // The Spacer takes all the width left after the icon and text column.
        Spacer(Modifier.weight(1f))
        // Only null hides the action. An empty string still draws a clickable area 16dp in on
        // every side.
        if (actionText != null) {
            // Modifier order matters here. clip comes before clickable, so the black ripple stays
            // inside the 16dp rounded shape. padding comes after clickable, so the padding is part
            // of the touch target. The remembered interaction source lives across recompositions.
            Text(
                text = actionText,
                style = TextStyle(
                    fontSize = 12.sp,
                    fontFamily = FontFamily(Font(resId = R.font.space_grotesk_regular)),
                    fontWeight = FontWeight(600),
                    color = LotoColor.accentBlue,
                    lineHeight = 24.sp
                ),
                modifier = Modifier
                    .clip(RoundedCornerShape(16.dp)).clickable(
                        interactionSource = remember { MutableInteractionSource() },
                        indication = ripple(color = Color.Black),
                        onClick = onActionClick
                    )
                    .padding(16.dp)
            )
        }
    }
}

@Preview(showBackground = true, showSystemUi = true)
@Composable
private fun IconWithTextPreview() {
    MBAppTheme {
        // This preview shows the unselected two-line case: the date at 12sp over "Last change" at
        // 16sp, with no action text because actionText defaults to null.
        ProfileIconWithText(
            icon = painterResource(id = R.drawable.ic_arrow_back),
            label = "08/15/2025",
            subLabel = "Last change"
        )
    }
}

/**
 * A row with a logo (none when imageRes is 0), a label and the value under it, e.g. a payment
 * account: provider and number.
 */
@Composable
internal fun ProfileImageWithText(
    @DrawableRes imageRes: Int,
    label: String,
    subLabel: String?,
    modifier: Modifier = Modifier,
) {
    // Unlike the icon row, this Row does not fill the width, so it is only as wide as its content
    // unless the caller's modifier widens it.
    Row(
        modifier = modifier.height(56.dp),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.CenterVertically
    ) {
        Spacer(Modifier.size(16.dp))
        // Resource id 0 means no logo. A 32dp Spacer takes the image's place so the text lines up
        // with rows that do have a logo.
        if (imageRes != 0) {
            Image(painter = painterResource(imageRes), contentDescription = null, modifier = Modifier.size(32.dp))
        } else {
            Spacer(Modifier.size(32.dp))
        }
        Spacer(Modifier.size(16.dp))
        Column(verticalArrangement = Arrangement.Top, horizontalAlignment = Alignment.Start) {
            Text(
                text = label,
                style = TextStyle(
                    fontSize = 12.sp,
                    fontFamily = FontFamily(Font(resId = R.font.space_grotesk_regular)),
                    color = MaterialTheme.colorScheme.onSurfaceVariant,
                    lineHeight = 16.sp
                )
            )
            // Only null is checked here, unlike the blank check in ProfileIconWithText. An empty
            // or blank subLabel still adds a second Text with a 24sp line height.
            if (subLabel != null) {
                Text(
                    text = subLabel,
                    style = TextStyle(
                        fontSize = 16.sp,
                        fontFamily = FontFamily(Font(resId = R.font.space_grotesk_regular)),
                        color = MaterialTheme.colorScheme.onSurface,
                        lineHeight = 24.sp
                    )
                )
            }
        }
    }
}
