/*
 * Renders the full my-bets screen, DiceRollMyBetsScreen, in the Compose preview pane from a
 * hand-built view state. The history it is given is one flat list in which a date header entry is
 * followed by a bet entry, the mixed header-and-item shape that myBetsHistory holds. Actions go to
 * an empty lambda, so taps in the preview change nothing and no state is updated.
 */
package com.belbetec.game.dice_roll.screen.ui

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.capitalize
import androidx.compose.ui.text.font.Font
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import com.belbetec.base.currency.CurrencyViewCurrency
import com.belbetec.base.util.DATE_FORMATTER
import com.belbetec.base.util.MY_BETS_HISTORY_FORMATTER
import com.belbetec.base.util.toMoneyFormat
import com.belbetec.base.util.toOptionalMoneyFormat
import com.belbetec.common.pagination.ListState
import com.belbetec.design.R
import com.belbetec.design.component.moneylabel.MoneyWithCurrencyLabel
import com.belbetec.design.utils.nonScaledSp
import com.belbetec.game.dice_roll.model.DiceRollBetHistory
import com.belbetec.game.dice_roll.model.DiceRollViewState
import com.belbetec.game.dice_roll.screen.DiceRollAction
import java.math.BigDecimal
import java.util.Date
import java.util.Locale
import kotlinx.collections.immutable.ImmutableList
import kotlinx.collections.immutable.persistentListOf

@Preview
@Composable
internal fun DiceRollMyBetsScreenPreview() {
    // The header's date is kept in a local while the item takes its own Date(); both read the
    // clock during the same composition, so they normally fall on the same day.
    val date = Date()
    // Only myBetsHistory is set, so every other DiceRollViewState field keeps its default. The
    // item has wager 100 and prize 200 in the HTG currency, null gameId and number, and empty bets
    // and notParsedBets lists, so it carries totals but no individual bets.
    DiceRollMyBetsScreen(
        DiceRollViewState(
            myBetsHistory = persistentListOf(
                DiceRollBetHistory.Header(date),
                DiceRollBetHistory.Item(
                    gameId = null,
                    name = "",
                    number = null,
                    currency = CurrencyViewCurrency.Currency("HTG"),
                    wager = BigDecimal(100),
                    prize = BigDecimal(200),
                    created = Date(),
                    bets = persistentListOf(),
                    notParsedBets = persistentListOf(),
                ),
            ),
        ),
        onActionTriggered = {},
    )
}
