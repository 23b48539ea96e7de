/*
 * Renders a horizontal strip of bet cards from a list of PlayerBet values, or a centred message
 * when the list is empty. Both branches take 60dp of height, so the surrounding layout keeps its
 * size when bets appear or disappear. Each card stacks an avatar, a wager line and either a prize
 * badge or a spacer of equal height, so all cards line up. One remembered LazyListState is
 * scrolled back to the first card whenever a list that differs from the previous one is passed in.
 */
package com.belbetec.design.mb.component.winners

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.layout.wrapContentSize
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
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.Font
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import coil.compose.AsyncImage
import com.belbetec.base.currency.CurrencyViewCurrency
import com.belbetec.base.util.orZero
import com.belbetec.base.util.toCrashMultiplierFormat
import com.belbetec.base.util.toMoneyFlooredFormat
import com.belbetec.base.util.toMoneyFormat
import com.belbetec.design.R
import com.belbetec.design.component.text.AutoSizeText
import com.belbetec.design.mb.theme.LocalMBCustomPalette
import com.belbetec.design.mb.theme.MBAppTheme

/**
 * The caller owns the list and passes a new one to update the strip; the only state kept here is
 * the scroll position, and modifier is applied to whichever branch is shown.
 */
@Composable
fun ListOfPlayers(
    modifier: Modifier = Modifier,
    winners: List<PlayerBet>
) {
    // Remembered outside the if, so it survives recomposition and switching between branches, and
    // the LazyRow in the non-empty branch reads this same object.
    val listState = rememberLazyListState()

    // The effect is keyed on winners, so it restarts only when the new list is not equal to the
    // previous one; each restart animates the row back to its start so the first card becomes
    // visible.
    LaunchedEffect(winners) {
        listState.animateScrollToItem(0)
    }

    // The wrapContentHeight after the fixed 60dp height centres the text vertically inside a box
    // as tall as the list.
    if (winners.isEmpty()) {
        Text(
            modifier = modifier
                .fillMaxWidth()
                .height(60.dp)
                .wrapContentHeight(),
            text = "No bets yet.",
            color = MaterialTheme.colorScheme.onSurfaceVariant,
            style = MaterialTheme.typography.titleMedium.copy(
                textAlign = TextAlign.Center
            ),
        )
    } else {
        LazyRow(
            modifier = modifier
                .height(60.dp), // Задаем фиксированную высоту для списка
            state = listState,
            contentPadding = PaddingValues(horizontal = 16.dp),
            horizontalArrangement = Arrangement.spacedBy(4.dp)
        ) {
            // Keys must be unique within the list, because LazyRow rejects a repeated key. Keys
            // also tie each card to its bet rather than its position, which lets animateItem
            // animate insertions, removals and moves.
            items(
                items = winners,
                key = { it.id }
            ) { winner ->
                Column(
                    modifier = Modifier
                        .size(88.dp, 56.dp)
                        .background(
                            color = Color(0xCC1F201F),
                            shape = RoundedCornerShape(8.dp)
                        )
                        .animateItem(),
                    verticalArrangement = Arrangement.spacedBy(
                        0.dp,
                        Alignment.CenterVertically
                    ),
                    horizontalAlignment = Alignment.CenterHorizontally
                ) {
                    // The 4dp bottom padding plus the 20dp size take 24dp; with the two 12dp rows
                    // below, the content is 48dp, centred in the 56dp card. The same grey
                    // placeholder is shown while the image loads and if the load fails.
                    AsyncImage(
                        modifier = Modifier
                            .padding(bottom = 4.dp)
                            .size(20.dp)
                            .padding(1.dp)
                            .clip(CircleShape),
                        model = winner.avatarUrl,
                        contentDescription = null,
                        placeholder = painterResource(R.drawable.ic_placeholder_user_grey),
                        error = painterResource(R.drawable.ic_placeholder_user_grey)
                    )

                    // Without a multiplier, only the formatted wager is shown. With a multiplier,
                    // both values are joined by " X ", so a 2.5 multiplier on a 10 wager reads as
                    // the formatted 2.5, then X, then the formatted 10. AutoSizeText lets the
                    // longer form fit the single 12dp line.
                    AutoSizeText(
                        modifier = Modifier
                            .padding(horizontal = 4.dp)
                            .fillMaxWidth()
                            .height(12.dp)
                            .background(
                                color = Color(0xCC1F201F),
                                shape = RoundedCornerShape(4.dp)
                            )
                            .padding(horizontal = 4.dp)
                            .wrapContentSize(),
                        text = if (winner.multiplier == null) {
                            winner.wager.toMoneyFormat()
                        } else {
                            "${winner.multiplier.orZero().toCrashMultiplierFormat()} X ${winner.wager.toMoneyFormat()}"
                        },
                        color = MaterialTheme.colorScheme.onSurface,
                        fontSize = 10.sp,
                        maxLines = 1,
                        style = TextStyle(
                            fontSize = 10.sp,
                            fontFamily = FontFamily(Font(R.font.satoshi_medium)),
                            textAlign = TextAlign.Center
                        )
                    )

                    // The prize badge and the spacer in the else branch are both 12dp high, so
                    // cards with and without a prize keep the same layout.
                    if (winner.prize != null) {
                        Row(
                            modifier = Modifier
                                .padding(horizontal = 4.dp)
                                .fillMaxWidth()
                                .height(12.dp)
                                .background(
                                    color = LocalMBCustomPalette.current.successContainer,
                                    shape = RoundedCornerShape(8.dp)
                                )
                                .padding(horizontal = 4.dp),
                            verticalAlignment = Alignment.CenterVertically,
                            horizontalArrangement = Arrangement.Center
                        ) {
                            // Points shows the floored amount next to the points icon. Currency
                            // shows the floored amount followed by the currency code in upper
                            // case, so a code of usd ends the text with USD.
                            when (winner.currency) {
                                CurrencyViewCurrency.Points -> {
                                    Text(
                                        modifier = Modifier
                                            .wrapContentSize()
                                            .padding(end = 4.dp),
                                        text = winner.prize.orZero().toMoneyFlooredFormat(),
                                        color = LocalMBCustomPalette.current.onSuccessContainer,
                                        maxLines = 1,
                                        style = TextStyle(
                                            fontSize = 10.sp,
                                            fontFamily = FontFamily(Font(R.font.satoshi_medium)),
                                            textAlign = TextAlign.Center
                                        )
                                    )
                                    Image(
                                        painter = painterResource(R.drawable.ic_points_filled),
                                        contentDescription = null
                                    )
                                }

                                is CurrencyViewCurrency.Currency -> {
                                    // The explicit cast repeats the type check made by this branch
                                    // on winner.currency. fillMaxWidth gives AutoSizeText the
                                    // whole badge width to shrink the text into.
                                    AutoSizeText(
                                        modifier = Modifier
                                            .fillMaxWidth()
                                            .wrapContentHeight(),
                                        text = "${winner.prize.orZero().toMoneyFlooredFormat()} ${(winner.currency as CurrencyViewCurrency.Currency).currency.uppercase()}",
                                        color = LocalMBCustomPalette.current.onSuccessContainer,
                                        fontSize = 10.sp,
                                        alignment = Alignment.Center,
                                        maxLines = 1,
                                        style = TextStyle(
                                            fontSize = 10.sp,
                                            fontFamily = FontFamily(Font(R.font.satoshi_medium)),
                                            textAlign = TextAlign.Center
                                        )
                                    )
                                }
                            }

                        }
                    } else {
                        // пустышка, чтобы заполнить высоту
                        Spacer(
                            modifier = Modifier
                                .height(12.dp)
                        )
                    }
                }
            }
        }
    }
}

/**
 * The body inside the theme is empty, so this preview draws no list.
 */
@Preview(showBackground = true)
@Composable
private fun ListOfWinnersPreview() {
    MBAppTheme {

    }
}
