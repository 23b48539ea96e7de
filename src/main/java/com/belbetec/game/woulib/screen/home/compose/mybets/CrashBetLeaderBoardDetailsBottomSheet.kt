/*
 * Shows the details of one crash-game leaderboard top bet in a bottom sheet. The public entry
 * builds one colour set from the current Material theme and passes it both to
 * BetDetailsBottomSheet and to the header content, so the header matches the sheet. All visible
 * content goes through the sheet's header slot. The header picks an avatar placeholder, formats
 * the event time and then renders a card with the prize amount and its currency.
 */
package com.belbetec.game.woulib.screen.home.compose.mybets

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.belbetec.base.currency.CurrencyViewCurrency
import com.belbetec.base.util.CRASH_DATE_TIME_FORMATTER
import com.belbetec.base.util.orElse
import com.belbetec.base.util.orZero
import com.belbetec.base.util.toMoneyFormat
import com.belbetec.design.component.bottomsheet.BetBottomSheetHeader2
import com.belbetec.design.component.bottomsheet.BetDetailsBottomSheet
import com.belbetec.design.component.bottomsheet.BetDetailsBottomSheetColors
import com.belbetec.design.component.bottomsheet.BetDetailsDefaults
import com.belbetec.game.woulib.manager.model.CrashBetItem
import com.belbetec.playerapp.base.view.compose.currency.CurrencyViewCompose
import java.math.BigDecimal

/**
 * onDismissRequest goes to the sheet unchanged. The trailing empty lambda leaves the sheet's body
 * slot blank, so whatever this sheet shows must be added inside headerContent.
 */
@Composable
fun CrashBetLeaderBoardDetailsBottomSheet(
    item: CrashBetItem.TopBet,
    contentPaddings: PaddingValues,
    onDismissRequest: () -> Unit
) {
    // These colours are read from MaterialTheme during composition, so a theme change recomposes
    // them. The same object reaches BetBottomSheetHeader2 through
    // CrashLeaderboardBetHeaderContent.
    val colors = BetDetailsDefaults.colors(
        backgroundColor = MaterialTheme.colorScheme.surfaceContainerLow,
        headerLabelTextColor = MaterialTheme.colorScheme.onSurface,
        headerLabelBackgroundColor = MaterialTheme.colorScheme.surfaceVariant,
        imageTint = MaterialTheme.colorScheme.onSurface,
        createdLabelTextColor = MaterialTheme.colorScheme.onSurface,
        dividerColor = MaterialTheme.colorScheme.onSurfaceVariant,
        currencyBackgroundColor = MaterialTheme.colorScheme.inverseOnSurface,
        gameLabelColor = MaterialTheme.colorScheme.onSurfaceVariant,
        moneyLabelColor = MaterialTheme.colorScheme.primary
    )

    BetDetailsBottomSheet(
        paddingValues = contentPaddings,
        colors = colors,
        onDismissRequest = onDismissRequest,
        headerContent = {
            Column(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(horizontal = 16.dp),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start,
            ) {
                CrashLeaderboardBetHeaderContent(item, colors)
                // Adds a 16dp gap below the prize card so it does not sit against the bottom edge
                // of the header area.
                Spacer(modifier = Modifier.height(16.dp))
            }
        }
    ) {}
}

@Composable
private fun CrashLeaderboardBetHeaderContent(
    bet: CrashBetItem.TopBet,
    colors: BetDetailsBottomSheetColors
) {

    // Only a prize strictly above zero picks the prize artwork. For example, a prize of 5.00 gets
    // the prize icon, while 0.00 gets the bet icon.
    val placeholderId = if (bet.prize.orZero() > BigDecimal.ZERO) {
        com.belbetec.design.R.drawable.ic_bet_placeholder_no_circle_prize
    } else {
        com.belbetec.design.R.drawable.ic_bet_placeholder_no_circle_bet
    }

    val userName = bet.userName

    // Formatted again whenever eventDateTime changes, because it is the remember key. A null
    // eventDateTime shows "--".
    val eventDateTime = remember(bet.eventDateTime) {
        mutableStateOf(
            bet.eventDateTime?.let { CRASH_DATE_TIME_FORMATTER.format(it) }.orElse("--")
        )
    }

    // The Spacer has no size of its own, so its 16dp top padding is what gives it height above the
    // avatar row.
    Spacer(modifier = Modifier.padding(top = 16.dp))

    // The placeholder chosen above is passed with the avatar URL. createdLabel reads the
    // remembered state, so it shows the formatted time or "--".
    BetBottomSheetHeader2(
        imageUrl = bet.avatarUrl,
        placeHolder = placeholderId,
        colors = colors,
        headerLabel = userName,
        createdLabel = eventDateTime.value
    )

    // The prize is passed as is, not through orZero, so a null prize appears as "--" in the card
    // rather than as a zero amount.
    CrashLeaderboardBetDetailsContent(
        prize = bet.prize,
        currency = bet.currency
    )

}

/**
 * Lays out a single CrashSmallCard in a Row, labelled with the score string resource. Its weight
 * of 1f lets it take the Row's remaining width.
 */
@Composable
private fun CrashLeaderboardBetDetailsContent(
    prize: BigDecimal?,
    currency: CurrencyViewCurrency
) {

    Column(
        modifier = Modifier
            .fillMaxWidth()
            .padding(
                vertical = 0.dp,
                horizontal = 0.dp
            ),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {

        Row(
            modifier = Modifier,
            horizontalArrangement = Arrangement.spacedBy(8.dp),
            verticalAlignment = Alignment.CenterVertically
        ) {

            CrashSmallCard(
                subTitle = stringResource(com.belbetec.design.R.string.score),
                modifier = Modifier
                    .weight(1f),
                title = {

                    Text(
                        text = prize?.toMoneyFormat().orElse("--"),
                        style = MaterialTheme.typography.titleMedium,
                        color = MaterialTheme.colorScheme.primary
                    )

                    CurrencyViewCompose(
                        currency = currency,
                        modifier = Modifier,
                        color = MaterialTheme.colorScheme.onSurface
                    )

                }
            )
        }

    }

}
