/*
 * Shows a list of WoulibCupPlayerInfo as a horizontally scrolling row of small player cards, or as
 * a one-line empty message. ListOfWoulibCupPlayerCardsCompact owns the scroll state and scrolls
 * back to the start when the list changes. It passes each entry to WoulibCupPlayerCardCompactItem
 * inside a keyed LazyRow. Both card composables build the same 36dp pill: a round avatar beside a
 * two-tier label, with an upper tab and a lower score strip. The compact card shows the name above
 * the place and score, while WoulibCupPlayerCard leaves out the name and puts the place above the
 * score.
 */
package com.belbetec.design.mb.component.winners

import androidx.compose.foundation.background
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.IntrinsicSize
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.foundation.layout.wrapContentWidth
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.Font
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import coil.compose.AsyncImage
import com.belbetec.base.util.orZero
import com.belbetec.base.util.toMoneyFormat
import com.belbetec.base.util.toOrdinal
import com.belbetec.design.R
import com.belbetec.design.mb.theme.LocalMBCustomPalette
import com.belbetec.design.mb.theme.MBAppTheme

/**
 * The caller's modifier goes to whichever branch is shown, the empty message or the LazyRow, so
 * size and placement set by the caller apply in both states. The empty message appears only when
 * the list is empty and showEmptyState is true. An empty list with showEmptyState false still
 * composes an empty LazyRow, which takes up no card height but keeps its content padding.
 */
@Composable
fun ListOfWoulibCupPlayerCardsCompact(
    modifier: Modifier = Modifier,
    players: List<WoulibCupPlayerInfo>,
    showEmptyState: Boolean = true,
    contentPadding: PaddingValues = PaddingValues(horizontal = 16.dp, vertical = 0.dp),
) {
    // The state is held outside the if/else so it survives switching between the empty message and
    // the row; the LaunchedEffect below also needs it as its scroll target.
    val lazyListState = rememberLazyListState()

    // Scroll back to the first card whenever the player list changes
    LaunchedEffect(players) {
        // The effect is keyed on the list, and Compose compares keys with equals. A new list
        // instance with the same entries therefore does not scroll again, but any change in
        // content, order or size does. The effect also runs once on first composition, when the
        // row is already at item 0.
        lazyListState.animateScrollToItem(0)
    }

    // The empty text is fixed at 36dp, the same height as a card, so the area does not jump when
    // the list empties or refills. wrapContentHeight then centres the single line vertically
    // inside that 36dp box.
    if (players.isEmpty() && showEmptyState) {
        Text(
            modifier = modifier
                .fillMaxWidth()
                .height(36.dp)
                .wrapContentHeight(),
            text = stringResource(id = R.string.no_players),
            color = MaterialTheme.colorScheme.outline,
            style = MaterialTheme.typography.headlineSmall.copy(
                textAlign = TextAlign.Center,
                fontSize = 12.sp,
            ),
        )
    } else {
        // The default contentPadding insets the first and last cards by 16dp, yet cards still
        // scroll under that padding. spacedBy(4.dp) adds a 4dp gap only between neighbouring
        // cards, so three cards take three widths plus 8dp.
        LazyRow(
            state = lazyListState,
            contentPadding = contentPadding,
            horizontalArrangement = Arrangement.spacedBy(4.dp),
            modifier = modifier.wrapContentHeight(),
        ) {
            // Keying by id lets the row keep each item's state and animate moves by identity
            // rather than by position. LazyRow requires keys to be unique, so two players with the
            // same id make it throw when they appear together.
            items(
                items = players,
                key = { it.id },
            ) {
                // animateItem is available only inside the item scope, so it is passed here rather
                // than set in the card. Combined with the ids, it animates cards that are
                // inserted, removed or reordered.
                WoulibCupPlayerCardCompactItem(
                    modifier = Modifier.animateItem(),
                    betItem = it,
                )
            }
        }
    }
}

/**
 * The total height is fixed: the 36dp card holds a 28dp avatar and a column of two 14dp rows, 14 +
 * 14 = 28. Centring this leaves 4dp above and below. The name, place and score each sit on a
 * single line.
 */
@Composable
fun WoulibCupPlayerCardCompactItem(
    betItem: WoulibCupPlayerInfo,
    modifier: Modifier = Modifier,
) {
    // The background is applied before the padding, so the rounded 8dp fill covers the 4dp side
    // insets. The width follows the content, so cards with longer names are wider.
    Row(
        verticalAlignment = Alignment.CenterVertically,
        horizontalArrangement = Arrangement.spacedBy(4.dp, Alignment.CenterHorizontally),
        modifier = modifier
            .background(
                color = MaterialTheme.colorScheme.surfaceContainerHighest,
                shape = RoundedCornerShape(8.dp),
            )
            .wrapContentWidth()
            .height(36.dp)
            .padding(start = 4.dp, end = 4.dp),
    ) {
        // The same grey user drawable is shown while the avatar loads and when loading fails. The
        // 28dp circle clip keeps every avatar round, whatever the source image's shape.
        AsyncImage(
            model = betItem.avatarUrl,
            modifier = Modifier
                .size(28.dp)
                .clip(CircleShape),
            placeholder = painterResource(id = R.drawable.ic_placeholder_user_grey),
            error = painterResource(id = R.drawable.ic_placeholder_user_grey),
            contentDescription = null,
        )
        // IntrinsicSize.Max gives the column the width of its widest line. The fillMaxWidth score
        // strip below therefore matches that width rather than stretching across the whole card.
        Column(
            verticalArrangement = androidx.compose.foundation.layout.Arrangement.Top,
            horizontalAlignment = androidx.compose.ui.Alignment.Start,
            modifier = Modifier
                .width(IntrinsicSize.Max)
                .wrapContentHeight(),
        ) {
            // Only the top corners are rounded here and only the bottom corners on the strip
            // below, so the two 14dp rows stack into one label with 4dp corners.
            Row(
                verticalAlignment = Alignment.CenterVertically,
                horizontalArrangement = androidx.compose.foundation.layout.Arrangement.Center,
                modifier = Modifier
                    .background(
                        color = MaterialTheme.colorScheme.surfaceContainer,
                        shape = RoundedCornerShape(
                            topStart = 4.dp,
                            topEnd = 4.dp,
                            bottomEnd = 0.dp,
                            bottomStart = 0.dp,
                        ),
                    )
                    .wrapContentSize()
                    .padding(start = 4.dp, end = 4.dp),
            ) {
                // The text's height of 14dp sets the height of this tab, because the row adds only
                // side padding. Because of weight(1f), the name takes the row's remaining width,
                // and it stays on one line.
                Text(
                    modifier = Modifier
                        .weight(1f)
                        .height(14.dp)
                        .background(
                            color = MaterialTheme.colorScheme.surfaceContainer,
                            shape = RoundedCornerShape(
                                topStart = 4.dp,
                                topEnd = 4.dp,
                                bottomEnd = 0.dp,
                                bottomStart = 0.dp,
                            ),
                        )
                        .padding(end = 2.dp)
                        .wrapContentSize(),
                    text = betItem.name,
                    color = MaterialTheme.colorScheme.onSurface,
                    style = TextStyle(
                        fontFamily = FontFamily(Font(R.font.satoshi_medium)),
                        textAlign = TextAlign.Center,
                        fontSize = 10.sp,
                    ),
                    maxLines = 1,
                )
            }
            // The onSuccess fill and the onSuccessContainer score colour both come from the app's
            // custom palette rather than the Material colour scheme.
            Row(
                verticalAlignment = Alignment.CenterVertically,
                horizontalArrangement = androidx.compose.foundation.layout.Arrangement.Center,
                modifier = Modifier
                    .fillMaxWidth()
                    .height(14.dp)
                    .background(
                        color = LocalMBCustomPalette.current.onSuccess,
                        shape = RoundedCornerShape(
                            topStart = 0.dp,
                            topEnd = 0.dp,
                            bottomEnd = 4.dp,
                            bottomStart = 4.dp,
                        ),
                    )
                    .padding(start = 4.dp, end = 4.dp),
            ) {
                // The prize icon is fixed at 12dp so it fits inside the 14dp strip.
                Image(
                    painter = painterResource(id = R.drawable.ic_bet_placeholder_no_circle_prize),
                    contentDescription = null,
                    modifier = Modifier.size(12.dp),
                )
                // The place is shown through toOrdinal, in the same 10sp medium font as the name.
                Text(
                    modifier = Modifier
                        .wrapContentWidth()
                        .padding(end = 2.dp),
                    text = betItem.place.toOrdinal(),
                    color = MaterialTheme.colorScheme.onSurface,
                    style = TextStyle(
                        fontFamily = FontFamily(Font(R.font.satoshi_medium)),
                        textAlign = TextAlign.Center,
                        fontSize = 10.sp,
                    ),
                    maxLines = 1,
                )
                // The score goes through orZero before toMoneyFormat. It is the only text drawn in
                // the palette's onSuccessContainer colour, which sets it apart from the place
                // beside it.
                Text(
                    modifier = Modifier
                        .wrapContentWidth()
                        .padding(end = 2.dp),
                    text = betItem.score.orZero().toMoneyFormat(),
                    color = LocalMBCustomPalette.current.onSuccessContainer,
                    style = TextStyle(
                        fontFamily = FontFamily(Font(R.font.satoshi_medium)),
                        textAlign = TextAlign.Center,
                        fontSize = 10.sp,
                    ),
                    maxLines = 1,
                )
                // The points badge is 8dp on a circular surfaceContainerHighest background, the
                // same colour as the card, so it reads as a dot cut into the strip.
                Image(
                    modifier = Modifier
                        .background(
                            color = MaterialTheme.colorScheme.surfaceContainerHighest,
                            shape = CircleShape,
                        )
                        .size(8.dp),
                    painter = painterResource(id = R.drawable.ic_points_filled_only_p),
                    contentDescription = null,
                )
            }
        }
    }
}

/**
 * This composable uses the same 36dp layout as the compact card without the name. The prize icon
 * and place move up into the top tab, and the score and points badge remain alone in the bottom
 * strip.
 */
@Composable
fun WoulibCupPlayerCard(
    betItem: WoulibCupPlayerInfo,
    modifier: Modifier = Modifier,
) {
    // This container has the same shape, padding and sizing as the compact card, so both variants
    // line up when they are shown together.
    Row(
        verticalAlignment = Alignment.CenterVertically,
        horizontalArrangement = Arrangement.spacedBy(4.dp, Alignment.CenterHorizontally),
        modifier = modifier
            .background(
                color = MaterialTheme.colorScheme.surfaceContainerHighest,
                shape = RoundedCornerShape(8.dp),
            )
            .wrapContentWidth()
            .height(36.dp)
            .padding(start = 4.dp, end = 4.dp),
    ) {
        AsyncImage(
            model = betItem.avatarUrl,
            modifier = Modifier
                .size(28.dp)
                .clip(CircleShape),
            placeholder = painterResource(id = R.drawable.ic_placeholder_user_grey),
            error = painterResource(id = R.drawable.ic_placeholder_user_grey),
            contentDescription = null,
        )
        Column(
            verticalArrangement = androidx.compose.foundation.layout.Arrangement.Top,
            horizontalAlignment = androidx.compose.ui.Alignment.Start,
            modifier = Modifier
                .width(IntrinsicSize.Max)
                .wrapContentHeight(),
        ) {
            // The top tab here holds the prize icon and the place, with rounded corners only on
            // the top. It forms the upper half of the label.
            Row(
                verticalAlignment = Alignment.CenterVertically,
                horizontalArrangement = androidx.compose.foundation.layout.Arrangement.Center,
                modifier = Modifier
                    .background(
                        color = MaterialTheme.colorScheme.surfaceContainer,
                        shape = RoundedCornerShape(
                            topStart = 4.dp,
                            topEnd = 4.dp,
                            bottomEnd = 0.dp,
                            bottomStart = 0.dp,
                        ),
                    )
                    .wrapContentSize()
                    .padding(start = 4.dp, end = 4.dp),
            ) {
                // The 12dp icon sits before the weighted place text, so the text receives whatever
                // width is left after the icon.
                Image(
                    painter = painterResource(id = R.drawable.ic_bet_placeholder_no_circle_prize),
                    contentDescription = null,
                    modifier = Modifier.size(12.dp),
                )
                // Unlike the compact card's centred text, the place here is aligned to the start,
                // so it sits right next to the icon.
                Text(
                    modifier = Modifier
                        .weight(1f)
                        .height(14.dp)
                        .background(
                            color = MaterialTheme.colorScheme.surfaceContainer,
                            shape = RoundedCornerShape(
                                topStart = 4.dp,
                                topEnd = 4.dp,
                                bottomEnd = 0.dp,
                                bottomStart = 0.dp,
                            ),
                        )
                        .padding(start = 2.dp, end = 2.dp)
                        .wrapContentHeight(),
                    text = betItem.place.toOrdinal(),
                    color = MaterialTheme.colorScheme.onSurface,
                    style = TextStyle(
                        fontFamily = FontFamily(Font(R.font.satoshi_medium)),
                        textAlign = TextAlign.Start,
                        fontSize = 10.sp,
                    ),
                    maxLines = 1,
                )
            }
            // Because of fillMaxWidth, the strip takes the column's intrinsic width. Its rounded
            // bottom corners close off the label under the place tab.
            Row(
                verticalAlignment = Alignment.CenterVertically,
                horizontalArrangement = androidx.compose.foundation.layout.Arrangement.Center,
                modifier = Modifier
                    .fillMaxWidth()
                    .height(14.dp)
                    .background(
                        color = LocalMBCustomPalette.current.onSuccess,
                        shape = RoundedCornerShape(
                            topStart = 0.dp,
                            topEnd = 0.dp,
                            bottomEnd = 4.dp,
                            bottomStart = 4.dp,
                        ),
                    )
                    .padding(start = 4.dp, end = 4.dp),
            ) {
                // The score uses the same orZero and toMoneyFormat chain and colour as in the
                // compact card, so both variants show the same figure.
                Text(
                    modifier = Modifier
                        .wrapContentWidth()
                        .padding(end = 2.dp),
                    text = betItem.score.orZero().toMoneyFormat(),
                    color = LocalMBCustomPalette.current.onSuccessContainer,
                    style = TextStyle(
                        fontFamily = FontFamily(Font(R.font.satoshi_medium)),
                        textAlign = TextAlign.Center,
                        fontSize = 10.sp,
                    ),
                    maxLines = 1,
                )
                // The badge is the same 8dp circle as in the compact card, after the score.
                Image(
                    modifier = Modifier
                        .background(
                            color = MaterialTheme.colorScheme.surfaceContainerHighest,
                            shape = CircleShape,
                        )
                        .size(8.dp),
                    painter = painterResource(id = R.drawable.ic_points_filled_only_p),
                    contentDescription = null,
                )
            }
        }
    }
}

@ScreenPreview
@Composable
private fun ListOfWinnersPreview() {
    MBAppTheme {
    }
}
