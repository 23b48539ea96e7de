/*
 * Shows the end of a bingo round as a modal bottom sheet that drags cannot hide, built only from
 * its parameters. A headline chosen by the sign of prize leads into rows for bet count, wager and
 * prize. A horizontal pager then draws one card per entry of cards, with each winning
 * combination's payout of wager times multiplier and a per-card sum. The pager state is shared
 * with the line under the carousel, which repeats the sum for the current page. Two buttons report
 * Replay or RestartGame through onActionTriggered, and a non-null timer changes the replay label
 * into timer text.
 */
package com.belbetec.game.bingo.screen.ui.screen

import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.pager.HorizontalPager
import androidx.compose.foundation.pager.rememberPagerState
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.Button
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.Icon
import androidx.compose.material3.ModalBottomSheet
import androidx.compose.material3.OutlinedButton
import androidx.compose.material3.SheetValue
import androidx.compose.material3.Text
import androidx.compose.material3.rememberModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.Font
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import com.belbetec.base.currency.CurrencyViewCurrency
import com.belbetec.base.util.orElse
import com.belbetec.base.util.toMoneyFlooredFormat
import com.belbetec.common.R as CommonR
import com.belbetec.common.api.model.bingo.BingoCell
import com.belbetec.common.api.model.bingo.BingoWinningCombinationType
import com.belbetec.design.R as DesignR
import com.belbetec.design.component.keyvaluepair.HorizontalKeyValuePair
import com.belbetec.design.component.moneylabel.MoneyWithCurrencyLabel
import com.belbetec.design.utils.nonScaledSp
import com.belbetec.game.bingo.R
import com.belbetec.game.bingo.screen.BingoAction
import com.belbetec.game.bingo.screen.model.BingoCard
import com.belbetec.game.bingo.screen.model.WinningCombination
import java.math.BigDecimal

/**
 * Apart from the sheet and pager states it remembers, every game value shown comes from the
 * parameters, so a caller that passes a new prize, cards or timer simply recomposes the sheet.
 * prize drives the headline and both prize amounts. wager may be null. currency goes to every
 * money label that takes one. timer only changes the replay button's text. onDismissRequest is
 * handed straight to ModalBottomSheet, and onActionTriggered receives Replay or RestartGame from
 * the two buttons.
 */
@Composable
@OptIn(ExperimentalMaterial3Api::class, ExperimentalFoundationApi::class)
fun BingoResultBottomSheet(
    paddingValues: PaddingValues,
    containerColor: Color,
    wager: BigDecimal?,
    prize: BigDecimal,
    currency: CurrencyViewCurrency,
    cards: List<BingoCard>,
    timer: Int? = null,
    onActionTriggered: (BingoAction) -> Unit,
    onDismissRequest: () -> Unit
) {
        // skipPartiallyExpanded = true removes the half-open stop, so the sheet has only its
        // expanded and hidden positions. confirmValueChange returns false when the target is
        // Hidden, which vetoes every state change into that value. A downward drag therefore
        // settles back to expanded instead of closing the sheet. Together these keep the result on
        // screen until the caller stops composing the sheet. Letting the lambda accept Hidden
        // would allow gestures to close the result without any action being sent through
        // onActionTriggered.
        val sheetState =
                rememberModalBottomSheetState(
                        skipPartiallyExpanded = true,
                        confirmValueChange = { it != SheetValue.Hidden }
                )

        // The sheet only hosts the content. containerColor tints its surface, and the sheetState
        // built above is passed in, so its Hidden veto governs drags on this sheet.
        // onDismissRequest is forwarded unchanged, without extra handling here.
        ModalBottomSheet(
                onDismissRequest = onDismissRequest,
                containerColor = containerColor,
                sheetState = sheetState
        ) {
                // wrapContentHeight lets the sheet be as tall as its content rather than filling
                // the screen. CenterHorizontally centers every child that is narrower than the
                // column, such as the crown, the headline, the current-card total line and the
                // pager's cards. The key-value rows, divider and buttons stretch with fillMaxWidth
                // and rely on their own 24dp insets instead.
                Column(
                        modifier = Modifier.fillMaxWidth().wrapContentHeight(),
                        horizontalAlignment = Alignment.CenterHorizontally
                ) {
                        // Result Section
                        Spacer(modifier = Modifier.height(24.dp))

                        // contentDescription is null, so accessibility services treat the crown as
                        // decorative and skip it, and the headline text below carries the meaning.
                        // The icon sits outside the signum branch, so it is drawn for winning and
                        // losing results alike.
                        Icon(
                                painter = painterResource(R.drawable.ic_crown),
                                contentDescription = null,
                        )

                        // signum() looks at the exact value, fraction included. Any positive
                        // prize, such as 0.75 or 1.00, shows the win row. A zero or negative
                        // prize goes to try-again.
                        if (prize.signum() > 0) {
                                // Win headline: the label text and the amount sit side by side in
                                // one Row, centered vertically so that two different composables
                                // with the same 28 size line up as a single line of text.
                                Row(
                                        verticalAlignment = Alignment.CenterVertically,
                                ) {
                                        // This uses the same color, 28 nonScaledSp size and
                                        // satoshi_regular family as the try-again text in the else
                                        // branch, so the headline keeps one look whichever outcome
                                        // is shown. The label is a plain string resource and does
                                        // not contain the amount. The amount is drawn by the
                                        // separate money label next to it.
                                        Text(
                                                text = stringResource(R.string.bingo_you_won),
                                                style =
                                                        TextStyle(
                                                                color = Color(0xFF323792),
                                                                fontSize = 28.nonScaledSp,
                                                                fontFamily =
                                                                        FontFamily(
                                                                                Font(
                                                                                        DesignR.font
                                                                                                .satoshi_regular
                                                                                )
                                                                        )
                                                )
                                        )

                                        // Shows the prize parameter itself, formatted by
                                        // toMoneyFlooredFormat and paired with the given currency.
                                        // It is the same value as the win-amount row further down,
                                        // not a sum of card payouts. For the preview's prize of
                                        // 1000 it reads 1000, even though each preview card totals
                                        // 3000. vertical centers the number and currency within
                                        // the label.
                                        MoneyWithCurrencyLabel(
                                                vertical = Alignment.CenterVertically,
                                                currency = currency,
                                                money = prize.toMoneyFlooredFormat(),
                                                moneyTextStyle =
                                                        TextStyle(
                                                                color = Color(0xFF323792),
                                                                fontSize = 28.nonScaledSp,
                                                                fontFamily =
                                                                        FontFamily(
                                                                                Font(
                                                                                        DesignR.font
                                                                                                .satoshi_regular
                                                                                )
                                                                        )
                                                        ),
                                                spacing = 4.dp
                                )
                                }
                        } else {
                                // Reached when prize.signum() is 0 or -1, that is for a zero
                                // BigDecimal in any scale, such as 0 or 0.00, and for any negative
                                // value. No amount is printed in this branch. The win-amount row
                                // below still shows prize, so a zero prize still appears there,
                                // formatted.
                                Text(
                                        text = stringResource(CommonR.string.try_again),
                                        style =
                                                TextStyle(
                                                        color = Color(0xFF323792),
                                                        fontSize = 28.nonScaledSp,
                                                        fontFamily =
                                                                FontFamily(
                                                                        Font(
                                                                                DesignR.font
                                                                                        .satoshi_regular
                                                                        )
                                                                )
                                                )
                                )
                        }

                        // A 16dp gap separates the headline block from the info rows. The three
                        // rows that follow share one pattern: a grey uppercase label on the left
                        // and a dark value on the right, pushed apart by SpaceBetween across the
                        // width left after 24dp of padding on each side. The first row shows
                        // cards.size as the bet count, so three cards read 3 whatever each card
                        // won.
                        Spacer(modifier = Modifier.height(16.dp))

                        // Info Rows
                        HorizontalKeyValuePair(
                                modifier = Modifier.fillMaxWidth().padding(horizontal = 24.dp),
                                label = {
                                        Text(
                                                text =
                                                        stringResource(R.string.bingo_actual_bets)
                                                                .uppercase(),
                                                style =
                                                        TextStyle(
                                                                color =
                                                                        Color(
                                                                                red = 0x96,
                                                                                green = 0x9E,
                                                                                blue = 0xA8,
                                                                                alpha = 0xFF
                                                                        ),
                                                                fontSize = 14.nonScaledSp,
                                                                fontFamily =
                                                                        FontFamily(
                                                                                Font(
                                                                                        DesignR.font
                                                                                                .satoshi_regular
                                                                                )
                                                                        )
                                                        )
                                        )
                                },
                                value = {
                                        Text(
                                                text = "${cards.size}",
                                                style =
                                                        TextStyle(
                                                                color =
                                                                        Color(
                                                                                red = 0x2E,
                                                                                green = 0x2E,
                                                                                blue = 0x32,
                                                                                alpha = 0xFF
                                                                        ),
                                                                fontSize = 14.nonScaledSp,
                                                                fontFamily =
                                                                        FontFamily(
                                                                                Font(
                                                                                        DesignR.font
                                                                                                .satoshi_regular
                                                                                )
                                                                        )
                                                        )
                                        )
                                },
                                horizontalArrangement = Arrangement.SpaceBetween
                        )

                        // Wager row. For a null wager the safe call yields null before any
                        // formatting, and that null is passed to orElse with "--" as the fallback
                        // text. A non-null wager, such as the preview's 100, is formatted by
                        // toMoneyFlooredFormat. This value is a plain Text with no currency label,
                        // unlike the two prize amounts, so only the number is shown.
                        HorizontalKeyValuePair(
                                modifier = Modifier.fillMaxWidth().padding(horizontal = 24.dp),
                                label = {
                                        Text(
                                                text = stringResource(R.string.bingo_wager).uppercase(),
                                                style =
                                                        TextStyle(
                                                                color =
                                                                        Color(
                                                                                red = 0x96,
                                                                                green = 0x9E,
                                                                                blue = 0xA8,
                                                                                alpha = 0xFF
                                                                        ),
                                                                fontSize = 14.nonScaledSp,
                                                                fontFamily =
                                                                        FontFamily(
                                                                                Font(
                                                                                        DesignR.font
                                                                                                .satoshi_regular
                                                                                )
                                                                        )
                                                        )
                                        )
                                },
                                value = {
                                        Text(
                                                text = wager?.toMoneyFlooredFormat().orElse("--"),
                                                style =
                                                        TextStyle(
                                                                color =
                                                                        Color(
                                                                                red = 0x2E,
                                                                                green = 0x2E,
                                                                                blue = 0x32,
                                                                                alpha = 0xFF
                                                                        ),
                                                                fontSize = 14.nonScaledSp,
                                                                fontFamily =
                                                                        FontFamily(
                                                                                Font(
                                                                                        DesignR.font
                                                                                                .satoshi_regular
                                                                                )
                                                                        )
                                                        )
                                        )
                                },
                                horizontalArrangement = Arrangement.SpaceBetween
                        )

                        // Win-amount row, showing prize again, this time with the currency label
                        // and a bold face. Its label styling matches the two rows above exactly,
                        // so the three read as one table.
                        HorizontalKeyValuePair(
                                modifier = Modifier.fillMaxWidth().padding(horizontal = 24.dp),
                                label = {
                                        Text(
                                                text = stringResource(R.string.bingo_win_amount).uppercase(),
                                                style =
                                                        TextStyle(
                                                                color =
                                                                        Color(
                                                                                red = 0x96,
                                                                                green = 0x9E,
                                                                                blue = 0xA8,
                                                                                alpha = 0xFF
                                                                        ),
                                                                fontSize = 14.nonScaledSp,
                                                                fontFamily =
                                                                        FontFamily(
                                                                                Font(
                                                                                        DesignR.font
                                                                                                .satoshi_regular
                                                                                )
                                                                        )
                                                        )
                                        )
                                },
                                value = {
                                        Row(verticalAlignment = Alignment.CenterVertically) {
                                                // No vertical argument is passed here, so the label
                                                // keeps its own default alignment, and the enclosing
                                                // Row centers it instead. satoshi_bold sets this
                                                // amount apart from the regular-weight values in the
                                                // bets and wager rows.
                                                MoneyWithCurrencyLabel(
                                                        currency = currency,
                                                        money = prize.toMoneyFlooredFormat(),
                                                        moneyTextStyle =
                                                                TextStyle(
                                                                        color =
                                                                                Color(
                                                                                        red = 0x2E,
                                                                                        green = 0x2E,
                                                                                        blue =
                                                                                                0x32,
                                                                                        alpha = 0xFF
                                                                                ),
                                                                        fontSize =
                                                                                14.nonScaledSp,
                                                                        fontFamily =
                                                                                FontFamily(
                                                                                        Font(
                                                                                                DesignR.font
                                                                                                        .satoshi_bold
                                                                                        )
                                                                                )
                                                                ),
                                                        spacing = 4.dp
                                                )

                                                // Trailing 8dp after the amount. SpaceBetween pushes
                                                // this Row to the right edge of the padded area, so
                                                // the spacer keeps the amount 8dp further in than
                                                // the bets and wager values, which have no such gap.
                                                Spacer(modifier = Modifier.width(8.dp))
                                        }
                                },
                                horizontalArrangement = Arrangement.SpaceBetween
                        )

                        // A 1dp rule under the info rows, inset by the same 24dp as the rows so it
                        // spans exactly their width. The leading byte 0x29 is the alpha, 41 of 255
                        // or about 16% opacity, so the line shows as a faint tint over
                        // containerColor rather than a solid stroke.
                        HorizontalDivider(
                                modifier = Modifier.fillMaxWidth().padding(horizontal = 24.dp),
                                thickness = 1.dp,
                                color = Color(0x292E328D)
                        )


                        // These 8dp plus the pager's own 8dp of vertical padding leave 16dp
                        // between the divider and the top of the cards.
                        Spacer(modifier = Modifier.height(8.dp))

                        // pageCount is a lambda, so the pager reads cards.size whenever it needs
                        // the count and follows a new list on recomposition without a new state.
                        // The state is remembered, so the selected page is kept when prize or
                        // timer change. It is declared outside the pager because the total line
                        // below the carousel also reads pagerState.currentPage, and both must use
                        // the same instance.
                        val pagerState = rememberPagerState(pageCount = { cards.size })

                        // Cards Carousel
                        HorizontalPager(
                                state = pagerState,
                                modifier = Modifier.fillMaxWidth().padding(vertical = 8.dp),
                                contentPadding = PaddingValues(horizontal = 40.dp),
                                pageSpacing = 16.dp
                        ) { pageIndex ->
                                val card = cards[pageIndex]

                                // Each page is a fixed 300 by 406dp card. The pager's 40dp
                                // contentPadding on both sides makes each page 80dp narrower than
                                // the pager and lets neighbouring pages show at the edges, and
                                // pageSpacing puts 16dp between pages. The card size does not
                                // depend on the page width the pager computes. pageIndex always
                                // lies in 0 until cards.size, so cards[pageIndex] above is in
                                // range.
                                Card(
                                        modifier = Modifier.width(300.dp).height(406.dp),
                                        colors =
                                                CardDefaults.cardColors(
                                                        containerColor =
                                                                Color(0xFF1C1C21)
                                                )
                                ) {
                                        // fillMaxSize gives this column the card's full 406dp
                                        // height. That fixed height is what lets the weighted
                                        // spacer further down push the total-prize row to the
                                        // card's bottom edge, however many combinations are
                                        // listed.
                                        Column(
                                                modifier = Modifier.fillMaxSize(),
                                        ) {

                                                // Card header. The two padding calls add up: 16dp
                                                // horizontal and then 8dp on all sides give 24dp on
                                                // the left and right and 8dp on the top and bottom.
                                                // The title column is weighted, so it takes all the
                                                // width the 24dp dot does not use.
                                                Row(
                                                        modifier = Modifier.fillMaxWidth().padding(horizontal = 16.dp).padding(8.dp),
                                                        horizontalArrangement = Arrangement.SpaceBetween,
                                                        verticalAlignment = Alignment.CenterVertically
                                                ) {
                                                        // weight(1f) makes this column absorb the remaining
                                                        // row width, so a long card label wraps inside the
                                                        // title area and does not push the dot off the card.
                                                        Column(
                                                                modifier = Modifier.weight(1f)
                                                        ) {
                                                                // The inner column only stacks the title above the
                                                                // card label. On both texts lineHeight equals
                                                                // fontSize, which removes the extra leading so the
                                                                // two lines sit close together.
                                                                Column {
                                                                        // The title uses satoshi_black at 30 nonScaledSp.
                                                                        // The same string resource appears on every card, so
                                                                        // the cards differ only in the label below it and in
                                                                        // their combination rows.
                                                                        Text(
                                                                                text = stringResource(R.string.bingo_title),
                                                                                style =
                                                                                        TextStyle(
                                                                                                color =
                                                                                                        Color(
                                                                                                                red =
                                                                                                                        0xFF,
                                                                                                                green =
                                                                                                                        0xFD,
                                                                                                                blue =
                                                                                                                        0xD0,
                                                                                                                alpha =
                                                                                                                        0xFF
                                                                                                        ),
                                                                                                fontSize =
                                                                                                        30.nonScaledSp,
                                                                                                lineHeight =
                                                                                                        30.nonScaledSp,
                                                                                                fontFamily =
                                                                                                        FontFamily(
                                                                                                                Font(
                                                                                                                        DesignR.font
                                                                                                                                .satoshi_black
                                                                                                                )
                                                                                                        )
                                                                                        )
                                                                        )
                                                                        // Built by plain concatenation: the play_bingo
                                                                        // resource, a space, a hash sign and card.id. For
                                                                        // the preview's second card, whose id is "1", this
                                                                        // gives the resource text followed by " #1". The
                                                                        // order is fixed in code, so a translation can
                                                                        // change only the resource part, not where the
                                                                        // number goes.
                                                                        Text(
                                                                                text = stringResource(R.string.play_bingo) + " " + "#" + card.id,
                                                                                style =
                                                                                        TextStyle(
                                                                                                color =
                                                                                                        Color(
                                                                                                                red =
                                                                                                                        0x43,
                                                                                                                green =
                                                                                                                        0x43,
                                                                                                                blue =
                                                                                                                        0x43,
                                                                                                                alpha =
                                                                                                                        0xFF
                                                                                                        ),
                                                                                                fontSize =
                                                                                                        14
                                                                                                                .nonScaledSp,
                                                                                                lineHeight =
                                                                                                        14
                                                                                                                .nonScaledSp,
                                                                                                fontFamily =
                                                                                                        FontFamily(
                                                                                                                Font(
                                                                                                                        DesignR.font
                                                                                                                                .satoshi_regular
                                                                                                                )
                                                                                                        )
                                                                                        )
                                                                        )
                                                                }


                                                        }
                                                        // A 24dp box whose corner radius is 12dp, half its
                                                        // side, so the rounded shape becomes a full circle.
                                                        // It has no content and no click handling and is
                                                        // drawn as a dot on the right of the header. Its
                                                        // color is given as explicit ARGB components with
                                                        // full alpha.
                                                        Box(
                                                                modifier =
                                                                        Modifier
                                                                                .size(24.dp)
                                                                                .background(
                                                                                        color =
                                                                                                Color(
                                                                                                        red =
                                                                                                                0x21,
                                                                                                        green =
                                                                                                                0x96,
                                                                                                        blue =
                                                                                                                0xF3,
                                                                                                        alpha =
                                                                                                                0xFF
                                                                                                ),
                                                                                        shape =
                                                                                                RoundedCornerShape(
                                                                                                        12.dp
                                                                                                )
                                                                                )
                                                        )
                                                }

                                                // 16dp between the header and the combination list.
                                                // The forEach that follows emits one Row for each
                                                // entry in card.winningCombinations. Its loop
                                                // variable is called colors but holds a whole
                                                // combination, whose color, type, wager and
                                                // multiplier are all read. An empty list draws no
                                                // rows, and the footer still shows a total.
                                                Spacer(
                                                        modifier = Modifier.height(16.dp)
                                                )

                                                // Winning Combinations
                                                card.winningCombinations.forEach { colors ->
                                                        Row(
                                                                modifier =
                                                                        Modifier.fillMaxWidth()
                                                                                .padding(
                                                                                        horizontal =
                                                                                                16.dp
                                                                                )
                                                                                .padding(
                                                                                        vertical =
                                                                                                2.dp
                                                                                ),
                                                                verticalAlignment =
                                                                        Alignment.CenterVertically
                                                        ) {
                                                                // Left rule: a 48dp by 1dp grey bar, drawn by
                                                                // filling a box's background. With the matching bar
                                                                // after the type name it frames the dot and the name
                                                                // in the middle of the row.
                                                                Box(
                                                                        modifier =
                                                                                Modifier.width(48.dp)
                                                                                        .height(1.dp)
                                                                                        .background(
                                                                                                Color(0xFF909090)
                                                                                        )
                                                                )

                                                                // The row uses fixed widths and spacers, with no
                                                                // weights, so a longer type name pushes the second
                                                                // rule and the payout further right than on rows
                                                                // with shorter names.
                                                                Spacer(
                                                                        modifier =
                                                                                Modifier.width(
                                                                                        8.dp
                                                                                )
                                                                )

                                                                // Win combination type
                                                                Box(
                                                                        modifier =
                                                                                Modifier.width(16.dp)
                                                                                        .height(16.dp),
                                                                        contentAlignment = Alignment.Center
                                                                ) {
                                                                        // A 12dp circle in the combination's own color,
                                                                        // centered in a 16dp box so that 2dp of margin
                                                                        // surrounds it on every side. The outer box fixes
                                                                        // the slot at 16dp whatever the dot's size.
                                                                        Box(
                                                                                modifier =
                                                                                        Modifier
                                                                                                .size(12.dp)
                                                                                                .background(
                                                                                                        color =
                                                                                                                colors.color,
                                                                                                        shape = CircleShape
                                                                                                )
                                                                        )
                                                                }

                                                                // 8dp between the dot and the type name.
                                                                Spacer(
                                                                        modifier =
                                                                                Modifier.width(8.dp)
                                                                )

                                                                // Shows colors.type.name exactly as the type reports
                                                                // it, with no string resource lookup. The preview's
                                                                // LINE type therefore appears as the literal text
                                                                // LINE in every locale.
                                                                Text(
                                                                        text = colors.type.name,
                                                                        style =
                                                                                TextStyle(
                                                                                        color =
                                                                                                Color(
                                                                                                        red =
                                                                                                                0xB2,
                                                                                                        green =
                                                                                                                0xB2,
                                                                                                        blue =
                                                                                                                0xB2,
                                                                                                        alpha =
                                                                                                                0xFF
                                                                                                ),
                                                                                        fontSize =
                                                                                                12.nonScaledSp,
                                                                                        fontFamily =
                                                                                                FontFamily(
                                                                                                        Font(
                                                                                                                DesignR.font
                                                                                                                        .satoshi_regular
                                                                                                        )
                                                                                                )
                                                                                )
                                                                )

                                                                // 8dp between the name and the right rule, mirroring
                                                                // the gap between the dot and the name.
                                                                Spacer(
                                                                        modifier =
                                                                                Modifier.width(8.dp)
                                                                )

                                                                // Right rule: the same 48dp by 1dp grey bar as the
                                                                // left one, closing the frame around the dot and the
                                                                // name.
                                                                Box(
                                                                        modifier =
                                                                                Modifier.width(
                                                                                        48.dp
                                                                                )
                                                                                        .height(
                                                                                                1.dp
                                                                                        )
                                                                                        .background(
                                                                                                Color(0xFF909090)
                                                                                        )
                                                                )

                                                                // 16dp before the payout, twice the gaps around the
                                                                // name, which separates the framed middle from the
                                                                // amount.
                                                                Spacer(
                                                                        modifier =
                                                                                Modifier.width(
                                                                                        16.dp
                                                                                )
                                                                )

                                                                // Payout for one combination: wager times multiplier
                                                                // using BigDecimal multiplication, whose result
                                                                // scale is the sum of the two operand scales. The
                                                                // preview's 10 and 100, both of scale 0, give 1000
                                                                // with scale 0. The product is formatted by
                                                                // toMoneyFlooredFormat, with "--" passed to orElse
                                                                // as the fallback, and no currency label is
                                                                // attached. Both FontWeight.Bold and the
                                                                // satoshi_bold family are set.
                                                                Text(
                                                                        text = (colors.wager * colors.multiplier).toMoneyFlooredFormat().orElse("--"),
                                                                        style = TextStyle(
                                                                                color = Color(0xFF2E2E32),
                                                                                fontWeight = FontWeight.Bold,
                                                                                fontSize = 14.nonScaledSp,
                                                                                fontFamily =  FontFamily(
                                                                                        Font(
                                                                                                DesignR.font
                                                                                                        .satoshi_bold
                                                                                        )
                                                                                )
                                                                        )
                                                                )
                                                        }
                                                }

                                                // Weighted spacer. Inside the card's fillMaxSize
                                                // column it takes all the height the header and
                                                // combination rows leave unused, which pins the
                                                // footer row to the bottom of the 406dp card.
                                                // Removing the weight would pull the footer up under
                                                // the last combination row.
                                                Spacer(modifier =  Modifier.weight(1f))

                                                // Footer row: the label on the left and the per-card
                                                // total on the right, separated by SpaceBetween
                                                // inside 16dp horizontal and 6dp vertical padding.
                                                Row(
                                                        modifier =
                                                                Modifier.fillMaxWidth()
                                                                        .padding(
                                                                                horizontal =
                                                                                        16.dp,
                                                                                vertical =
                                                                                        6.dp
                                                                        ),
                                                        horizontalArrangement =
                                                                Arrangement.SpaceBetween,
                                                        verticalAlignment =
                                                                Alignment.CenterVertically
                                                ) {
                                                        // Uses the same bingo_total_prize resource as the
                                                        // line below the pager, so editing that string
                                                        // changes both labels together.
                                                        Text(
                                                                text = stringResource(R.string.bingo_total_prize),
                                                                style =
                                                                        TextStyle(
                                                                                color =
                                                                                        Color(
                                                                                                0xFF2E2E32
                                                                                        ),
                                                                                fontWeight =
                                                                                        FontWeight
                                                                                                .Bold,
                                                                                fontSize =
                                                                                        14.nonScaledSp,
                                                                                fontFamily =
                                                                                        FontFamily(
                                                                                                Font(
                                                                                                        DesignR.font
                                                                                                                .satoshi_bold
                                                                                                )
                                                                                        )
                                                                        )
                                                        )



                                                        // Per-card total: sumOf adds wager times multiplier
                                                        // over every combination of this card. The preview's
                                                        // three LINE combinations of 10 times 100 give 1000
                                                        // + 1000 + 1000 = 3000. An empty list sums to
                                                        // BigDecimal zero, so a card with no combinations
                                                        // shows a formatted zero. The same expression
                                                        // appears again below the pager for the current
                                                        // page, and the two must be changed together to stay
                                                        // consistent.
                                                        Text(
                                                                text = card.winningCombinations.sumOf { v -> v.wager * v.multiplier }
                                                                        .toMoneyFlooredFormat().orElse("--"),
                                                                style =
                                                                        TextStyle(
                                                                                color =
                                                                                        Color(
                                                                                                red =
                                                                                                        0xD0,
                                                                                                green =
                                                                                                        0xC2,
                                                                                                blue =
                                                                                                        0xFF,
                                                                                                alpha =
                                                                                                        0xFF
                                                                                        ),
                                                                                fontSize =
                                                                                        14.nonScaledSp,
                                                                                fontFamily =
                                                                                        FontFamily(
                                                                                                Font(
                                                                                                        DesignR.font
                                                                                                                .satoshi_bold
                                                                                                )
                                                                                        )
                                                                        ),
                                                        )
                                                }
                                        }
                                }
                        }

                        // 16dp between the carousel and the current-card total line.
                        Spacer(modifier = Modifier.height(16.dp))

                        // This Row has neither fillMaxWidth nor an arrangement. It wraps its two
                        // children and is centered by the parent column's CenterHorizontally, so
                        // the label and the amount stay together in the middle.
                        Row {
                                // The same resource as each card's footer label, shown here in
                                // regular weight with its own color next to the bold amount.
                                Text(
                                        text = stringResource(R.string.bingo_total_prize),
                                        style =
                                                TextStyle(
                                                        color = Color(0xFF4E4639),
                                                        fontSize = 14.nonScaledSp,
                                                        fontFamily =
                                                                FontFamily(
                                                                        Font(
                                                                                DesignR.font
                                                                                        .satoshi_regular
                                                                        )
                                                                )
                                                )
                                )

                                // 4dp between the label and the amount. The money label adds its
                                // own 4dp spacing between the number and the currency.
                                Spacer(Modifier.width(4.dp))

                                // Total of the page the pager reports as current:
                                // cards[pagerState.currentPage] picks the card, and the same sumOf
                                // as the card footer computes its payout. currentPage is snapshot
                                // state, so moving to another card recomposes this text with that
                                // card's total. Every preview card totals 3000, so the value never
                                // changes there. While cards is non-empty the index is in range,
                                // because currentPage stays below pageCount, which is cards.size.
                                MoneyWithCurrencyLabel(
                                        vertical = Alignment.CenterVertically,
                                        money = cards[pagerState.currentPage].winningCombinations.sumOf { v -> v.wager * v.multiplier }
                                                .toMoneyFlooredFormat().orElse("--"),
                                        currency = currency,
                                        moneyTextStyle =
                                                TextStyle(
                                                        color =
                                                                Color(0xFF303030),
                                                        fontSize = 14.nonScaledSp,
                                                        fontFamily =
                                                                FontFamily(
                                                                        Font(
                                                                                DesignR.font
                                                                                        .satoshi_bold
                                                                        )
                                                                )
                                                ),
                                        spacing = 4.dp
                                )
                        }

                        // 24dp before the action buttons. Each button is 40dp tall, and its 24dp
                        // horizontal padding insets it from the sheet edges without changing that
                        // height. RoundedCornerShape(50) is a percentage, so the corners round to
                        // half the height and the buttons become pills. The first button sends
                        // Replay whether or not a timer is set, because the timer only changes its
                        // text.
                        Spacer(modifier = Modifier.height(24.dp))

                        // Action Buttons
                        Button(
                                onClick = { onActionTriggered(BingoAction.Replay) },
                                modifier =
                                        Modifier.fillMaxWidth()
                                                .height(40.dp)
                                                .padding(horizontal = 24.dp),
                                shape = RoundedCornerShape(50),
                                colors = ButtonDefaults.buttonColors(),
                        ) {
                                // When timer is set, the label is the bingo_timer resource
                                // followed by a space and the number, so timer = 5 gives the
                                // resource text plus " 5". Passing null again brings back the
                                // replay label. Nothing here decrements the value, so the text
                                // changes only when the caller passes a new timer.
                                Text(text = if (timer != null) stringResource(R.string.bingo_timer) + " $timer" else stringResource(R.string.bingo_replay))
                        }

                        // 16dp between the two buttons.
                        Spacer(modifier = Modifier.height(16.dp))

                        // Secondary action: sends RestartGame through the same callback, under the
                        // back-to-menu label. It uses the same 40dp height, 24dp inset and 50
                        // percent corner shape as the replay button, so the two stack as equal
                        // pills.
                        OutlinedButton(
                                onClick = { onActionTriggered(BingoAction.RestartGame) },
                                modifier =
                                        Modifier.fillMaxWidth()
                                                .height(40.dp)
                                                .padding(horizontal = 24.dp),
                                shape = RoundedCornerShape(50),
                        ) { Text(stringResource(R.string.bingo_back_to_menu)) }

                        // 24dp bottom margin below the last button, inside the sheet.
                        Spacer(modifier = Modifier.height(24.dp))
                }
        }
}

/**
 * Preview only: fills every parameter with fixed sample data so the sheet can render in the
 * tooling preview without a running game.
 */
@Preview
@Composable
fun BingoResultBottomSheetPreview() {
        // The inputs take the win branch, because prize 1000 is positive. Wager 100 fills the
        // wager row, and timer keeps its default of null, so the replay button shows the replay
        // label. Three cards make the bets row read 3.
        BingoResultBottomSheet(
                paddingValues = PaddingValues(0.dp),
                containerColor = Color(0xFFFBF8FF),
                prize = BigDecimal("1000"),
                wager = BigDecimal("100"),
                currency = CurrencyViewCurrency.Currency("points"),
                cards = List(3) {
                        // List(3) passes the indexes 0 to 2, so the card ids are "0", "1" and "2",
                        // and the labels under the card titles end in #0, #1 and #2.
                        BingoCard(
                                id = "$it",
                                cells = List(25) {
                                        // Here it is the inner List's index, 0 to 24, which
                                        // shadows the outer card index. Every card therefore gets
                                        // the same 25 cells built from those numbers.
                                        BingoCell( it )
                                },
                                winningCombinations =  List(3) {
                                        // Each card gets three identical LINE combinations of 10
                                        // times 100. Each row shows 1000, and each card footer and
                                        // the line below the pager show 3000, while the headline
                                        // and win-amount row show the separate prize of 1000.
                                        WinningCombination(
                                                type = BingoWinningCombinationType.LINE,
                                                wager = 10.toBigDecimal(),
                                                multiplier = 100.toBigDecimal(),
                                                color =  Color(0xFF323792)
                                        )
                                },
                                emoji = "\uD83C\uDF89"
                        )
                },
                onActionTriggered = {},
                onDismissRequest = {}
        )
}
