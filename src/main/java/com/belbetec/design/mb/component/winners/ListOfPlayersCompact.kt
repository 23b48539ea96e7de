/*
 * Shows bets as a horizontally scrolling row of pills. Each item is keyed by the bet's id, so
 * animateItem can follow a bet through insertions, removals and moves. A non-null prize switches
 * the pill to the custom palette's success colours. The label shows the multiplier through
 * textFunc when there is one, and otherwise the wager formatted as money.
 */
package com.belbetec.design.mb.component.winners

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.Font
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import coil.compose.AsyncImage
import com.belbetec.base.util.toMoneyFormat
import com.belbetec.design.R
import com.belbetec.design.mb.theme.LocalMBCustomPalette
import java.math.BigDecimal

/**
 * One-line strip of player bets: per player a pill with the avatar and the multiplier (formatted
 * by textFunc) or, without one, the wager. A player who has won is shown in the success colours.
 */
@Composable
fun ListOfPlayersCompact(
    modifier: Modifier = Modifier,
    textFunc: (BigDecimal) -> String,
    bets: List<PlayerBet>,
    reverseLayout: Boolean = false,
) {
    // reverseLayout places the first bet at the row's end, and the later bets follow towards the
    // start.
    LazyRow(
        modifier = modifier,
        reverseLayout = reverseLayout,
        contentPadding = PaddingValues(horizontal = 16.dp),
        horizontalArrangement = Arrangement.spacedBy(4.dp),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        // Ids must be unique within bets, because a lazy list throws on duplicate keys. Stable
        // keys also let animateItem match a bet across updates.
        items(items = bets, key = { it.id }) { bet ->
            val won = bet.prize != null
            // fillMaxHeight makes every pill as tall as the row, so pill height follows the height
            // the caller gives the row.
            Row(
                modifier = Modifier
                    .fillMaxHeight()
                    .animateItem()
                    .background(
                        color = if (won) LocalMBCustomPalette.current.successContainer else Color(0xCC1F201F),
                        shape = RoundedCornerShape(16.dp),
                    )
                    .padding(horizontal = 4.dp),
                verticalAlignment = Alignment.CenterVertically,
                horizontalArrangement = Arrangement.spacedBy(4.dp),
            ) {
                // The avatar is clipped to a 20dp circle, and the same grey placeholder is shown
                // while loading and after a failed load.
                AsyncImage(
                    modifier = Modifier
                        .size(20.dp)
                        .clip(CircleShape),
                    model = bet.avatarUrl,
                    contentDescription = null,
                    placeholder = painterResource(R.drawable.ic_placeholder_user_grey),
                    error = painterResource(R.drawable.ic_placeholder_user_grey),
                )
                // E.g. multiplier 2.5 shows textFunc(2.5). With a null multiplier the wager is
                // shown instead, whether or not the bet has a prize.
                Text(
                    text = bet.multiplier?.let(textFunc) ?: bet.wager.toMoneyFormat(),
                    color = if (won) LocalMBCustomPalette.current.onSuccessContainer else MaterialTheme.colorScheme.onSurface,
                    maxLines = 1,
                    style = TextStyle(fontSize = 10.sp, fontFamily = FontFamily(Font(R.font.satoshi_medium))),
                )
            }
        }
    }
}
