/*
 * Draws a fixed 254 by 230 dp card for one combo preset. A cropped background image fills the
 * card, and a padded column on top shows the preset title, the description, one row per preset bet
 * and a bet button at the bottom. The button's state comes from comparing the preset's odd ids
 * with the cart bets marked as in the combo. Taps are passed straight to onClick.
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
import com.belbetec.common.config.Market
import com.belbetec.common.config.Sport
import com.belbetec.design.R
import com.belbetec.design.mb.theme.MBAppTheme
import com.belbetec.design.theme.LotoColor
import com.belbetec.game.soccer.data.manager.cart.CartBetInfo
import com.belbetec.game.soccer.screen.bet.SportsBetPressedButton
import com.belbetec.game.soccer.screen.home.presets.PresetBet
import com.belbetec.game.soccer.screen.home.presets.PresetBetConfiguration
import com.belbetec.playerapp.base.api.model.soccer.SportOddResponse
import com.belbetec.playerapp.base.api.model.soccer.combo.PresetBetType
import java.math.BigDecimal
import java.util.Date

/**
 * Holds no state of its own: everything shown comes from event.preset and betsInCart, so a caller
 * must pass a fresh CartBetInfo for the button state to change.
 */
@Composable
fun SoccerComboPresetCard(
    event: PresetBet.Combo,
    betsInCart: CartBetInfo,
    onClick: () -> Unit
) {
    // The background carries the same 16 dp shape as the clip, so the dark rounded fill shows
    // wherever the image has not drawn, while clip trims the image to those corners.
    Box(
        modifier =
            Modifier
                .background(LotoColor.soccerBackgroundDark, RoundedCornerShape(16.dp))
                .size(width = 254.dp, height = 230.dp)
                .clip(RoundedCornerShape(16.dp))
    ) {
        // A null content description marks the image as decorative, and Crop scales it to cover
        // the whole card, cutting off whatever overflows.
        AsyncImage(
            event.preset.backgroundImageUrl,
            null,
            modifier = Modifier.fillMaxSize(),
            contentScale = ContentScale.Crop
        )
        Column(
            modifier = Modifier.padding(8.dp)
        ) {
            // Title and description are each held to one line with an ellipsis, so long text
            // cannot push the bet rows and button further down.
            Text(
                text = event.preset.title,
                modifier = Modifier.padding(start = 0.dp),
                style =
                    TextStyle(
                        color = LotoColor.soccerTextPrimary,
                        fontSize = 16.sp,
                        fontFamily = FontFamily(Font(R.font.roc_grotesk_condensed)),
                        letterSpacing = 0.128.sp
                    ),
                overflow = TextOverflow.Ellipsis,
                maxLines = 1
            )
            Text(
                text = event.preset.description,
                modifier = Modifier.padding(start = 0.dp, top = 4.dp),
                style =
                    TextStyle(
                        color = LotoColor.soccerTextSecondary,
                        fontSize = 10.sp,
                        fontFamily = FontFamily(Font(R.font.space_grotesk_medium)),
                        letterSpacing = 0.05.sp
                    ),
                overflow = TextOverflow.Ellipsis,
                maxLines = 1
            )
            Column(
                modifier =
                    Modifier
                        .padding(top = 16.dp)
            ) {
                // One 28 dp row per bet in the preset; an empty list draws nothing here and also
                // sends false for both boolean arguments of the button.
                event.preset.bets.forEach { preset ->
                    Row(
                        Modifier.height(28.dp),
                        verticalAlignment = Alignment.CenterVertically
                    ) {
                        // The alert icon stands in both while the logo loads and when loading
                        // fails, so the row keeps its 20 dp slot.
                        AsyncImage(
                            preset.logoUrl,
                            null,
                            modifier = Modifier.size(20.dp),
                            placeholder = painterResource(R.drawable.ic_alert),
                            error = painterResource(R.drawable.ic_alert),
                        )
                        Text(
                            text = preset.betDescription,
                            modifier = Modifier.padding(start = 8.dp),
                            style =
                                TextStyle(
                                    color = LotoColor.soccerTextPrimary,
                                    fontSize = 12.sp,
                                    fontFamily = FontFamily(Font(R.font.space_grotesk_medium))
                                )
                        )
                    }
                }
            }
            Spacer(Modifier.weight(1f))
            // Gets the preset multiplier, whether the preset has any bets, whether all its odds
            // are already in the cart combo, the cart's combo wager and the click handler.
            SportsBetPressedButton(
                Modifier.fillMaxWidth().height(36.dp),
                event.preset.multiplier,
                event.preset.bets.isNotEmpty(),
                event.preset.bets.map { it.odd.id }.toSet().minus(betsInCart.bets.filter { it.isInCombo }.map { it.oddId }.toSet()).isEmpty() && event.preset.bets.isNotEmpty(),
                betsInCart.comboWager,
                onClick
            )
        }
    }
}
