/*
 * Renders a fixed-size card for one preset bet. A cropped background image sits underneath, with
 * the preset's title, its description and one logo-and-description row per bet stacked over it,
 * and a bet button pinned at the bottom. The button takes its multiplier from the first bet's odd.
 * Its stake and selected state come from the cart entry whose odd id matches that same first odd.
 * The button receives onClick as given, so what a tap does is decided by the caller.
 */
package com.belbetec.game.soccer.screen.event.preset

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.Font
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import coil.compose.AsyncImage
import com.belbetec.base.util.orZero
import com.belbetec.common.config.Market
import com.belbetec.common.config.Sport
import com.belbetec.design.R
import com.belbetec.design.mb.theme.MBAppTheme
import com.belbetec.design.theme.LotoColor
import com.belbetec.game.soccer.data.manager.cart.CartBetInfo
import com.belbetec.game.soccer.data.toEmptyTitleOddInfo
import com.belbetec.game.soccer.screen.bet.SportsBetPressedButton
import com.belbetec.game.soccer.screen.home.presets.PresetBet
import com.belbetec.game.soccer.screen.home.presets.PresetBetConfiguration
import com.belbetec.playerapp.base.api.model.soccer.SportOddResponse
import com.belbetec.playerapp.base.api.model.soccer.combo.PresetBetType
import java.math.BigDecimal
import java.util.Date

/**
 * Takes the preset to show, the current cart contents and a click callback; it only reads the
 * cart, so the stake and selection follow whatever CartBetInfo the caller passes on each
 * recomposition.
 */
@Composable
internal fun SoccerSoloPresetCard(
    event: PresetBet.Single,
    betsInCart: CartBetInfo,
    onClick: () -> Unit
) {
    // The background is drawn in the rounded shape, and the clip after the size rounds the
    // children too, so the cropped photo shows no square corners; the dark colour shows wherever
    // the image draws nothing.
    Box(
        modifier = Modifier
            .background(
                color = LotoColor.soccerBackgroundDark,
                shape = RoundedCornerShape(16.dp)
            )
            .size(width = 254.dp, height = 142.dp)
            .clip(shape = RoundedCornerShape(16.dp))
    ) {
        // Crop scales the image to cover the whole 254 by 142 dp card while keeping its aspect
        // ratio, cutting off whatever overflows.
        AsyncImage(
            model = event.preset.backgroundImageUrl,
            contentDescription = null,
            modifier = Modifier.fillMaxSize(),
            contentScale = ContentScale.Crop
        )

        // Declared after the image inside the Box, so the text and the button are drawn on top of
        // it.
        Column(modifier = Modifier.padding(start = 8.dp, end = 8.dp, top = 8.dp, bottom = 8.dp)) {
            // Title and description each stay on one line and end in an ellipsis when too long,
            // which keeps the height they take predictable inside the fixed-size card.
            Text(
                text = event.preset.title,
                modifier = Modifier.padding(start = 0.dp),
                overflow = TextOverflow.Ellipsis,
                maxLines = 1,
                style = TextStyle(
                    color = LotoColor.soccerTextPrimary,
                    fontSize = 16.sp,
                    fontFamily = FontFamily(Font(R.font.roc_grotesk_condensed)),
                    letterSpacing = 0.128.sp
                )
            )
            Text(
                text = event.preset.description,
                modifier = Modifier.padding(start = 0.dp, top = 4.dp),
                overflow = TextOverflow.Ellipsis,
                maxLines = 1,
                style = TextStyle(
                    color = LotoColor.soccerTextSecondary,
                    fontSize = 10.sp,
                    fontFamily = FontFamily(Font(R.font.space_grotesk_medium)),
                    letterSpacing = 0.05.sp
                )
            )

            Column(modifier = Modifier.padding(top = 16.dp)) {
                // Every bet in the preset gets its own 28 dp row, in list order; an empty list
                // adds no rows.
                event.preset.bets.forEach { bet ->
                    Row(
                        modifier = Modifier.height(28.dp),
                        verticalAlignment = Alignment.CenterVertically
                    ) {
                        // The alert icon stands in both while the logo loads and when loading
                        // fails, so each row keeps its 20 dp slot filled.
                        AsyncImage(
                            model = bet.logoUrl,
                            contentDescription = null,
                            modifier = Modifier.size(20.dp),
                            placeholder = painterResource(R.drawable.ic_alert),
                            error = painterResource(R.drawable.ic_alert)
                        )
                        Text(
                            text = bet.betDescription,
                            modifier = Modifier.padding(start = 8.dp),
                            style = TextStyle(
                                color = LotoColor.soccerTextPrimary,
                                fontSize = 12.sp,
                                fontFamily = FontFamily(Font(R.font.space_grotesk_medium))
                            )
                        )
                    }
                }
            }

            // The weighted spacer takes the height left over in the column, which pushes the
            // button down to the card's bottom edge.
            Spacer(modifier = Modifier.weight(1f))

            // Cart entry placed on the preset's first odd, if any
            val betInCart = betsInCart.bets.find { cartBet ->
                cartBet.oddId == event.preset.bets.firstOrNull()?.odd?.id
            }
            // Null when no cart entry matches the first odd; otherwise the matching entry's stake
            // is what the button shows.
            val amount = betInCart?.amount
            // Null when the preset has no bets; only the first bet's odd feeds the button, even
            // when the preset lists several bets.
            val multiplier = event.preset.bets.firstOrNull()?.odd?.toEmptyTitleOddInfo()?.multiplier

            SportsBetPressedButton(
                modifier = Modifier
                    .fillMaxWidth()
                    .height(36.dp),
                multiplier = multiplier,
                money = amount,
                unlocked = event.preset.bets.isNotEmpty(),
                selected = amount.orZero() > BigDecimal.ZERO,
                onClick = onClick
            )
        }
    }
}
