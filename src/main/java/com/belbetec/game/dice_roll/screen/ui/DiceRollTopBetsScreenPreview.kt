/*
 * Builds one sample top-bets history item and draws it with TopBetItem, the row the top-bets list
 * uses for each entry. The item has a null avatar URL, a sample player name, Points as its
 * currency, one Diamond detail line and three rolled sides. The second argument to TopBetItem is
 * an empty lambda, so whatever it is called back with does nothing here.
 */
package com.belbetec.game.dice_roll.screen.ui

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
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
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.Font
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import coil.compose.AsyncImage
import com.belbetec.base.R as BaseToolkitR
import com.belbetec.base.currency.CurrencyViewCurrency
import com.belbetec.base.util.orElse
import com.belbetec.base.util.toIntMultiplierFormat
import com.belbetec.base.util.toMoneyFormat
import com.belbetec.base.util.toOptionalMoneyFormat
import com.belbetec.design.R as DesignToolkitR
import com.belbetec.design.component.moneylabel.MoneyWithCurrencyLabel
import com.belbetec.design.utils.nonScaledSp
import com.belbetec.game.dice_roll.model.DiceRollBetHistory
import com.belbetec.game.dice_roll.model.DiceRollBetSideDetails
import com.belbetec.game.dice_roll.model.DiceRollSide
import com.belbetec.game.dice_roll.model.DiceRollViewState
import com.belbetec.game.dice_roll.screen.DiceRollAction
import kotlinx.collections.immutable.persistentListOf
import java.util.Date

/**
 * Internal and composable, so any composable in this module can call it to draw the sample row.
 */
@Composable
internal fun BetItemPreview() {
    // Amounts come from Int.toBigDecimal(), which gives whole values of scale zero, like
    // BigDecimal(100) elsewhere. The item's own totals, wager 50 and prize 100, are set apart from
    // its detail line, whose wager 100 at multiplier 5 gives prize 500. The rolled sides Diamond,
    // Spade, Club contain the bet side once.
    val item = DiceRollBetHistory.Item(
        avatarUrl = null,
        userName = "John Doe",
        gameId = "1",
        wager = 50.toBigDecimal(),
        prize = 100.toBigDecimal(),
        created = Date(),
        currency = CurrencyViewCurrency.Points,
        details = persistentListOf(
            DiceRollBetSideDetails(
                diceRollSide = DiceRollSide.Diamond,
                wager = 100.toBigDecimal(),
                multiplier = 5.toBigDecimal(),
                prize = 500.toBigDecimal(),
                currency = CurrencyViewCurrency.Points
            )
        ),
        results = persistentListOf(
            DiceRollSide.Diamond,
            DiceRollSide.Spade,
            DiceRollSide.Club
        )
    )
    // The item is passed by name and the lambda by position; with avatarUrl null the row receives
    // no image address.
    TopBetItem(item = item, {})
}
