/*
 * Shows bet details in a modal bottom sheet and provides two header layouts for such a sheet.
 * BetDetailsBottomSheet hosts one LazyColumn: its first item is the caller's header slot, and the
 * items the caller adds through the LazyListScope lambda follow it. Both headers draw a 64dp
 * circular image, or a tinted placeholder when there is no URL. Below it they put a label centred
 * over a divider, then a centred created line. All their colours come from the
 * BetDetailsBottomSheetColors passed in, except the cup badge in the second header, which takes
 * its colours from the Material theme.
 */
package com.belbetec.design.component.bottomsheet

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.Icon
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.ModalBottomSheet
import androidx.compose.material3.Text
import androidx.compose.material3.rememberModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.Font
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import coil.compose.AsyncImage
import com.belbetec.design.R
import com.belbetec.design.mb.theme.MBAppTheme
import com.belbetec.design.utils.hsvToColor
import com.belbetec.design.utils.nonScaledSp
import com.belbetec.design.utils.toHSV

/**
 * The opt-in is needed because ModalBottomSheet and rememberModalBottomSheetState are experimental
 * Material3 APIs.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun BetDetailsBottomSheet(
    modifier: Modifier = Modifier,
    colors: BetDetailsBottomSheetColors = BetDetailsDefaults.colors(),
    paddingValues: PaddingValues,
    skipPartiallyExpanded: Boolean = true,
    onDismissRequest: () -> Unit = {},
    headerContent: @Composable () -> Unit = {},
    content: LazyListScope.() -> Unit,
) {
    // With the default true, the sheet has no half-expanded stop and opens straight to full
    // height.
    val state = rememberModalBottomSheetState(skipPartiallyExpanded)

    // With dragHandle set to null there is no grab bar, so the only close path the caller sees is
    // onDismissRequest, which the sheet calls on a swipe down or a scrim tap.
    ModalBottomSheet(
        onDismissRequest = { onDismissRequest() },
        sheetState = state,
        containerColor = colors.backgroundColor,
        dragHandle = null
    ) {
        // The caller's modifier goes to the list, not to the sheet. Only the bottom inset of
        // paddingValues is used; its top, start and end values are ignored.
        LazyColumn(
            modifier = modifier
                .padding(bottom = paddingValues.calculateBottomPadding())
                .fillMaxWidth()
                .wrapContentHeight()
        ) {
            // The header is its own lazy item, so it scrolls away with the list rather than
            // staying pinned. The default empty lambda still adds this one empty item.
            item {
                headerContent()
            }

            // Caller items are added after the header, so the header is always at index 0.
            content()
        }
    }
}

/**
 * In this header the badge colours come from colors.backgroundColor, and the space below it is a
 * fixed 16dp.
 */
@Composable
fun BetBottomSheetHeader(
    imageUrl: String? = null,
    placeholder: Int = R.drawable.ic_bet_placeholder,
    colors: BetDetailsBottomSheetColors,
    headerLabel: String,
    createdLabel: String
) {
    // ────── IMAGE / PLACEHOLDER ──────
    Box(Modifier.fillMaxWidth(), Alignment.Center) {
        // A null URL shows the ringed, tinted placeholder and no badge. A URL that fails to load
        // shows the same drawable through error, but untinted, unringed and with the badge.
        if (imageUrl != null) {
            AsyncImage(
                model = imageUrl,
                contentDescription = null,
                modifier = Modifier
                    .clip(CircleShape)
                    .size(64.dp),
                placeholder = painterResource(placeholder),
                error = painterResource(placeholder),
                contentScale = ContentScale.Crop
            )
            // The badge fill is the sheet background nudged in HSV. Saturation drops by 0.03 and
            // value rises by 0.03, except when they are exactly 0 or 1. For example, hsv (200,
            // 0.50, 0.20) becomes (200, 0.47, 0.23), a slightly lighter and greyer version of the
            // same hue.
            val backgroundColor = colors.backgroundColor
            val hsv = toHSV(backgroundColor)
            val s = if (hsv[1] != 0f) (hsv[1] - .03f) else hsv[1]
            val v = if (hsv[2] != 1f) (hsv[2] + .03f) else hsv[2]
            val backgroundTint = hsvToColor(hsv[0], s, v)
            // The Box centres both children, so the 64dp image spans -32 to +32dp from the centre.
            // The 40dp badge, shifted 40dp left, spans -60 to -20dp and overlaps the image's left
            // edge. Its 2dp border matches the sheet background, so it looks cut out of the image.
            Box(
                modifier = Modifier
                    .size(40.dp)
                    .offset(x = (-40).dp)
                    .background(
                        backgroundTint,
                        CircleShape
                    )
                    .border(
                        2.dp,
                        backgroundColor,
                        CircleShape
                    )
                    .padding(8.dp),
                contentAlignment = Alignment.TopStart
            ) {
                // 8dp of padding on each side plus the 24dp icon fills the 40dp badge exactly.
                Icon(
                    painter = painterResource(R.drawable.ic_winning_cup),
                    contentDescription = null,
                    modifier = Modifier.size(24.dp),
                    tint = colors.imageTint
                )
            }
        } else {
            // ContentScale.Inside never scales the drawable above its own size inside the 64dp
            // circle. The fill is the tint at 8% alpha, and the ring is the full tint.
            Image(
                painter = painterResource(placeholder),
                contentDescription = null,
                modifier = Modifier
                    .size(64.dp)
                    .background(
                        colors.imageTint.copy(alpha = 0.08f),
                        CircleShape
                    )
                    .border(
                        1.dp,
                        colors.imageTint,
                        CircleShape
                    ),
                contentScale = ContentScale.Inside,
                colorFilter = ColorFilter.tint(colors.imageTint)
            )
        }
    }

    Spacer(Modifier.height(16.dp))

    // The divider and the label share one centred Box. The label is drawn second, so its filled
    // rounded background covers the middle of the line and the line appears broken by the label.
    Box(Modifier.fillMaxWidth(), Alignment.Center) {
        HorizontalDivider(color = colors.dividerColor)
        Text(
            headerLabel,
            modifier = Modifier
                .background(
                    colors.headerLabelBackgroundColor,
                    RoundedCornerShape(4.dp)
                ).padding(horizontal = 16.dp, vertical = 4.dp),
            color = colors.headerLabelTextColor,
            style = MaterialTheme.typography.labelLarge
        )
    }
    Spacer(Modifier.height(8.dp))
    // fillMaxWidth together with TextAlign.Center centres the created line across the whole sheet
    // width, not just within its own text bounds.
    Text(
        createdLabel,
        Modifier.fillMaxWidth(),
        style = TextStyle(
            color = colors.createdLabelTextColor,
            fontSize = 12.nonScaledSp,
            fontWeight = FontWeight.Bold,
            fontFamily = FontFamily(Font(R.font.satoshi_regular)),
            letterSpacing = 0.5.nonScaledSp,
            textAlign = TextAlign.Center,
            lineHeight = 16.nonScaledSp
        )
    )

    // This fixed gap is the one part of the spacing that BetBottomSheetHeader2 lets the caller
    // set.
    Spacer(Modifier.height(16.dp))

}

/**
 * Same layout as BetBottomSheetHeader, with three differences: the placeholder has no default, the
 * badge uses theme surface colours instead of a tint derived from colors.backgroundColor, and the
 * bottom gap is a parameter.
 */
@Composable
fun BetBottomSheetHeader2(
    imageUrl: String? = null,
    placeHolder: Int,
    colors: BetDetailsBottomSheetColors,
    headerLabel: String,
    createdLabel: String,
    spaceBelow: Dp = 16.dp
) {
    // ────── IMAGE / PLACEHOLDER ──────
    Box(Modifier.fillMaxWidth(), Alignment.Center) {
        if (imageUrl != null) {
            AsyncImage(
                model = imageUrl,
                contentDescription = null,
                modifier = Modifier
                    .clip(CircleShape)
                    .size(64.dp),
                placeholder = painterResource(placeHolder),
                error = painterResource(placeHolder),
                contentScale = ContentScale.Crop
            )
            // Because the badge fill and border come from MaterialTheme.colorScheme, they follow
            // the active theme rather than the colours passed in. Only the cup icon uses
            // colors.imageTint.
            Box(
                modifier = Modifier
                    .size(40.dp)
                    .offset(x = (-40).dp)
                    .background(
                        MaterialTheme.colorScheme.surfaceContainer,
                        CircleShape
                    )
                    .border(
                        2.dp,
                        MaterialTheme.colorScheme.surfaceContainerLow,
                        CircleShape
                    )
                    .padding(8.dp),
                contentAlignment = Alignment.TopStart
            ) {
                Icon(
                    painter = painterResource(R.drawable.ic_winning_cup),
                    contentDescription = null,
                    modifier = Modifier.size(24.dp),
                    tint = colors.imageTint
                )
            }
        } else {
            Image(
                painter = painterResource(placeHolder),
                contentDescription = null,
                modifier = Modifier
                    .size(64.dp)
                    .background(
                        color = colors.imageTint.copy(alpha = 0.08f),
                        shape = CircleShape
                    )
                    .border(
                        width = 1.dp,
                        color = colors.imageTint,
                        shape = CircleShape
                    ),
                contentScale = ContentScale.Inside,
                colorFilter = ColorFilter.tint(colors.imageTint)
            )
        }
    }

    Spacer(Modifier.height(16.dp))

    Box(Modifier.fillMaxWidth(), Alignment.Center) {
        HorizontalDivider(color = colors.dividerColor)
        // The Row holds a single Text, so the label is laid out just as it is in the first header,
        // centred over the divider.
        Row {
            Text(
                text = headerLabel,
                modifier = Modifier
                    .background(
                        colors.headerLabelBackgroundColor,
                        RoundedCornerShape(4.dp)
                    ).padding(
                        horizontal = 16.dp,
                        vertical = 4.dp
                    ),
                color = colors.headerLabelTextColor,
                style = MaterialTheme.typography.labelLarge
            )
        }
    }
    Spacer(Modifier.height(8.dp))
    Text(
        createdLabel,
        Modifier.fillMaxWidth(),
        style = TextStyle(
            color = colors.createdLabelTextColor,
            fontSize = 12.nonScaledSp,
            fontWeight = FontWeight.Bold,
            fontFamily = FontFamily(Font(R.font.satoshi_regular)),
            letterSpacing = 0.5.nonScaledSp,
            textAlign = TextAlign.Center,
            lineHeight = 16.nonScaledSp
        )
    )
    // The default of 16dp gives the same bottom spacing as BetBottomSheetHeader.
    Spacer(Modifier.height(spaceBelow))
}

/**
 * A Compose tooling preview that wraps its content in MBAppTheme, so anything placed in it renders
 * with the app's colours and typography.
 */
@Preview
@Composable
fun BetHeaderPreview() {
    MBAppTheme {
    }
}
