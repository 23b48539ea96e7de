/*
 * Draws one past solo bet as a two-column row: on the left the group, optional info text, bet name
 * and an optional status badge, and on the right the stake, a multiplier chip and the payout with
 * its currency icon. The public composable only reads fields of SoccerMyPastSoloBet plus the
 * passed currency. It asks setupSoccerBetStatusLabelForSoloBets whether to show a badge, and asks
 * the private setupPayoutCurrency helper which icon the payout gets, based on currency, status and
 * isWin. A preview renders a sample refunded bet on the cart background.
 */
package com.belbetec.game.soccer.screen.mybets.solo.compose.past

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.IntrinsicSize
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.Font
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import com.belbetec.base.currency.CurrencyViewCurrency
import com.belbetec.base.util.orElse
import com.belbetec.design.R
import com.belbetec.design.mb.theme.MBAppTheme
import com.belbetec.design.theme.LotoColor
import com.belbetec.game.soccer.screen.cart.SoccerCheckoutStatusInfo
import com.belbetec.game.soccer.screen.mybets.adapter.setupSoccerBetStatusLabelForSoloBets
import com.belbetec.game.soccer.screen.mybets.solo.SoccerMyPastSoloBet
import com.belbetec.playerapp.base.db.entity.SoccerCheckoutBetStatus
import com.belbetec.playerapp.base.view.compose.currency.CurrencyViewCompose

/**
 * The currency argument only affects the payout icon; the stake icon is fixed to Points further
 * down.
 */
@Composable
fun SoccerSoloBetItemPastComposable(
    currency: CurrencyViewCurrency,
    bet: SoccerMyPastSoloBet
) {
    Column(
        modifier = Modifier
            .padding(top = 12.dp, bottom = 12.dp)
            .fillMaxWidth()
            .wrapContentHeight(),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        // IntrinsicSize.Max gives the Row a fixed height equal to its taller child's intrinsic
        // height. That bounded height is what lets the weighted Spacers in both columns share
        // leftover space instead of measuring against an unbounded height.
        Row(
            modifier = Modifier
                .height(IntrinsicSize.Max)
                .padding(start = 8.dp, end = 8.dp),
            verticalAlignment = Alignment.CenterVertically,
            horizontalArrangement = Arrangement.Start
        ) {
            // weight(1f) gives this column whatever width is left after the right column takes its
            // natural width, so long texts wrap here instead of pushing the amounts aside.
            Column(
                modifier = Modifier.weight(1f),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start
            ) {
                Text(
                    text = bet.betGroup,
                    style = TextStyle(
                        color = LotoColor.textDark,
                        fontSize = 12.sp,
                        fontWeight = FontWeight(600),
                        fontFamily = FontFamily(Font(R.font.space_grotesk_medium)),
                        lineHeight = 16.sp
                    )
                )
                // This weighted Spacer and the one after the info block split any spare height
                // equally, spreading the texts out when the right column is the taller one.
                Spacer(Modifier.weight(1f))
                // An empty or whitespace-only betInfo skips both the text and its 2dp gap, so the
                // two weighted Spacers end up next to each other.
                if (bet.betInfo.isNotBlank()) {
                    Spacer(Modifier.size(2.dp))
                    Text(
                        text = bet.betInfo,
                        style = TextStyle(
                            color = LotoColor.textSemiDark,
                            fontSize = 12.sp,
                            fontWeight = FontWeight(600),
                            fontFamily = FontFamily(Font(R.font.space_grotesk_regular)),
                            lineHeight = 16.sp
                        )
                    )
                }
                Spacer(Modifier.weight(1f))
                Spacer(Modifier.size(2.dp))
                Text(
                    text = bet.betName,
                    style = TextStyle(
                        color = LotoColor.textDark,
                        fontSize = 12.sp,
                        fontWeight = FontWeight(600),
                        fontFamily = FontFamily(Font(R.font.space_grotesk_medium)),
                        lineHeight = 16.sp
                    )
                )
                // The helper returns either Visible, which carries a title and color used for both
                // border and text, or NotVisible; the when checks both cases.
                when (val statusLabelForSoloBets =
                    setupSoccerBetStatusLabelForSoloBets(bet.status)) {
                    is SoccerCheckoutStatusInfo.Visible -> {
                        Spacer(Modifier.size(2.dp))
                        // Modifier order matters here: the first padding adds 8dp outside the
                        // border, and the second padding sits inside it, so the outline hugs the
                        // uppercase title with a gap above.
                        Text(
                            text = statusLabelForSoloBets.title.uppercase(),
                            modifier = Modifier
                                .padding(top = 8.dp)
                                .border(
                                    width = 1.dp,
                                    color = statusLabelForSoloBets.color,
                                    shape = RoundedCornerShape(4.dp)
                                )
                                .padding(horizontal = 4.dp, vertical = 2.dp),
                            style = TextStyle(
                                color = statusLabelForSoloBets.color,
                                fontSize = 10.sp,
                                fontWeight = FontWeight(700),
                                fontFamily = FontFamily(Font(R.font.space_grotesk_regular))
                            )
                        )
                    }

                    // With no badge nothing is drawn, not even the 2dp gap, so the bet name
                    // becomes the last item in the column.
                    SoccerCheckoutStatusInfo.NotVisible -> {}
                }
            }

            // This column has no weight, so it is measured at its own width first and right-aligns
            // its three parts.
            Column(
                horizontalAlignment = Alignment.End,
                verticalArrangement = Arrangement.Center
            ) {
                Row(
                    horizontalArrangement = Arrangement.Start,
                    verticalAlignment = Alignment.Top
                ) {
                    Text(
                        text = bet.amount,
                        style = TextStyle(
                            color = LotoColor.textDark,
                            fontSize = 13.sp,
                            fontWeight = FontWeight(700),
                            fontFamily = FontFamily(Font(R.font.space_grotesk_regular)),
                            letterSpacing = 0.52.sp
                        )
                    )
                    Spacer(Modifier.size(4.dp))
                    // The stake always shows the Points icon, whatever currency the item was
                    // given.
                    CurrencyViewCompose(
                        currency = CurrencyViewCurrency.Points,
                    )
                }

                // The weighted Spacers before and after the multiplier centre it between the stake
                // and payout rows when the left column is taller. The fixed 8dp Spacers keep a
                // minimum gap when there is no spare height.
                Spacer(Modifier.weight(1f))
                Spacer(Modifier.size(8.dp))
                // With a null multiplier, orElse shows "-" and the chip turns the cart background
                // colour. A value such as "x 4.576" shows as-is on the theme's primary colour.
                Text(
                    text = bet.multiplier.orElse("-"),
                    modifier = Modifier
                        .background(
                            if (bet.multiplier != null)
                                MaterialTheme.colorScheme.primary
                            else
                                LotoColor.soccerBackgroundCart,
                            shape = RoundedCornerShape(4.dp)
                        )
                        .padding(horizontal = 4.dp, vertical = 2.dp),
                    style = TextStyle(
                        color = LotoColor.textDark,
                        fontSize = 10.sp,
                        fontWeight = FontWeight(700),
                        fontFamily = FontFamily(Font(R.font.space_grotesk_regular))
                    )
                )

                Spacer(Modifier.weight(1f))
                Spacer(Modifier.size(8.dp))
                Row(
                    modifier = Modifier.wrapContentSize(),
                    horizontalArrangement = Arrangement.Start,
                    verticalAlignment = Alignment.Bottom
                ) {
                    // Bottom alignment plus 2dp bottom padding lifts the 6sp label so it sits near
                    // the baseline of the 13sp payout amount beside it.
                    Text(
                        modifier = Modifier
                            .wrapContentSize()
                            .padding(end = 4.dp, bottom = 2.dp),
                        text = stringResource(com.belbetec.game.soccer.R.string.soccer_cart_bet_label_payout).uppercase(),
                        style = TextStyle(
                            color = LotoColor.textSemiDark,
                            fontSize = 6.sp,
                            fontWeight = FontWeight(700),
                            fontFamily = FontFamily(Font(R.font.space_grotesk_regular)),

                            letterSpacing = 0.42.sp
                        )
                    )
                    Text(
                        text = bet.gain,
                        style = TextStyle(
                            color = LotoColor.textSemiDark,
                            fontSize = 13.sp,
                            fontWeight = FontWeight(700),
                            fontFamily = FontFamily(Font(R.font.space_grotesk_regular)),
                            letterSpacing = 0.52.sp
                        )
                    )

                    Spacer(Modifier.size(4.dp))
                    // The icon is tinted textSemiDark to match the gain text; its currency comes
                    // from the helper below.
                    CurrencyViewCompose(
                        currency = setupPayoutCurrency(currency, bet.status, bet.isWin),
                        color = LotoColor.textSemiDark
                    )
                }
            }
        }
        Spacer(Modifier.size(6.dp))
    }
}

// Points bets always pay out in points; lost bets fall back to points unless still pending or processed.
private fun setupPayoutCurrency(
    currency: CurrencyViewCurrency,
    status: SoccerCheckoutBetStatus,
    isWin: Boolean
): CurrencyViewCurrency {
    // This check runs before isWin and status, so Points input returns Points even for a won or
    // accepted bet.
    if (currency is CurrencyViewCurrency.Points)
        return CurrencyViewCurrency.Points

    // For any other currency, a win keeps the given currency whatever the status is.
    if (isWin)
        return currency

    // Since this when is used as a returned expression with no else, it must cover every status
    // value, so a new status needs a branch here.
    return when (status) {
        SoccerCheckoutBetStatus.UNKNOWN -> CurrencyViewCurrency.Points

        // For a non-Points currency and isWin false, these five statuses keep the given currency;
        // for example, a REJECTED bet keeps the given currency rather than showing Points.
        SoccerCheckoutBetStatus.ACCEPTED,
        SoccerCheckoutBetStatus.ODD_CHANGED,
        SoccerCheckoutBetStatus.REJECTED,
        SoccerCheckoutBetStatus.CONFIRMING_ODD,
        SoccerCheckoutBetStatus.PROCESSED -> currency

        // Cashed-out, refunded and unknown non-winning bets all show the Points icon even when the
        // given currency is different.
        SoccerCheckoutBetStatus.CASHED_OUT -> CurrencyViewCurrency.Points

        SoccerCheckoutBetStatus.REFUNDED,
        -> CurrencyViewCurrency.Points
    }
}

/**
 * The sample passes Points as currency, so setupPayoutCurrency returns Points at its first check,
 * and the REFUNDED branch is never reached in this preview.
 */
@Preview(showBackground = true)
@Composable
private fun Preview() {
    MBAppTheme {
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .background(color = LotoColor.soccerBackgroundCart),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            SoccerSoloBetItemPastComposable(
                currency = CurrencyViewCurrency.Points,
                bet = SoccerMyPastSoloBet(
                    betGroup = "Main bets",
                    betInfo = "Montenegro - Hungary - Over 2.25 Total Goals",
                    betName = "Over 2.25",
                    multiplier = "x 4.576",
                    amount = "65",
                    status = SoccerCheckoutBetStatus.REFUNDED,
                    isWin = false,
                    gain = "0.00",)
            )
        }
    }
}
