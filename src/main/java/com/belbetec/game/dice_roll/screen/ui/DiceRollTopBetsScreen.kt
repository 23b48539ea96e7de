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
 * Non-scaled sp keeps the header the same size whatever font scale the user has set.
 */
@Composable
fun headerTextStyle(): TextStyle = TextStyle(
    color = DiceRollPalette.onSurface,
    fontSize = 22.nonScaledSp,
    fontWeight = FontWeight(500),
    fontFamily = FontFamily(Font(DesignToolkitR.font.space_grotesk_regular)),
    lineHeight = 28.nonScaledSp
)

@Composable
fun DiceRollTopBetsScreen(
    viewState: DiceRollViewState,
    onActionTriggered: (DiceRollAction) -> Unit,
) {
    // Keyed on Unit, so this fires once each time the screen enters composition, not on
    // recomposition. Leaving and returning sends SelectedTopBets again.
    LaunchedEffect(Unit) {
        onActionTriggered(DiceRollAction.SelectedTopBets)
    }

    // Null means no sheet is shown. This is plain remember, so an open selection is lost when the
    // activity is recreated.
    var selectedBet by remember {
        mutableStateOf<DiceRollBetHistory.Item?>(null)
    }

    val topBets = viewState.topBets

    val lazyColumListState = rememberLazyListState()
    Column(
        modifier = Modifier.fillMaxSize().background(DiceRollPalette.background),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {

        // A null list counts as zero. Twelve bets give "Top 12"; zero or null gives "Top " with no
        // number, because orElse falls back to the empty string.
        val countTopBets = topBets.orEmpty().size
        Text(
            text = "Top ${countTopBets.takeIf { it > 0 }.orElse("")}",
            modifier = Modifier.padding(start = 16.dp, end = 16.dp, top = 8.dp, bottom = 4.dp),
            style = headerTextStyle()
        )
        HeaderBar()
        HorizontalDivider(color = DiceRollPalette.outline)
        LazyColumn(
            modifier = Modifier.fillMaxSize(),
            state = lazyColumListState,
        ) {
            // A null list renders no rows. Each bet is its own item, so rows are built only as
            // they scroll into view.
            topBets?.forEach { bettItem ->
                item {
                    TopBetItem(
                        item = bettItem,
                        onClick = {
                            selectedBet = bettItem
                        }
                    )
                }
            }
        }
    }
    // The sheet is composed after the Column so it draws above the list. Dismissing clears the
    // selection, and that is the only way it closes.
    selectedBet?.let { selectedItem ->
        DiceRollTopBetBottomSheet(
            bet = selectedItem,
            onDismiss = {
                selectedBet = null
            }
        )
    }
}

@Composable
private fun HeaderBar(modifier: Modifier = Modifier) {

    Row(
        modifier = modifier.fillMaxWidth().padding(horizontal = 16.dp, vertical = 8.dp),
        horizontalArrangement = Arrangement.SpaceBetween,
        verticalAlignment = Alignment.CenterVertically
    ) {
        // The column weights 0.4, 0.15, 0.15 and 0.3 add up to 1 and must match the weights in
        // TopBetItem, or the headings drift away from their values.
        Text(
            modifier = Modifier.weight(0.4f),
            text = stringResource(id = BaseToolkitR.string.players),
            style = TextStyle(
                fontSize = 12.nonScaledSp,
                lineHeight = 16.nonScaledSp,
                fontFamily = FontFamily(Font(DesignToolkitR.font.satoshi_regular)),
                fontWeight = FontWeight(500),
                color = DiceRollPalette.onSurfaceVariant,
                textAlign = TextAlign.Start,
                letterSpacing = 0.3.nonScaledSp
            )
        )

        Row(
            modifier = Modifier.weight(0.15f),
            horizontalArrangement = Arrangement.End,
            verticalAlignment = Alignment.Top,
        ) {
            Text(
                text = stringResource(id = DesignToolkitR.string.wager),
                style = TextStyle(
                    fontSize = 12.nonScaledSp,
                    lineHeight = 16.nonScaledSp,
                    fontFamily = FontFamily(Font(DesignToolkitR.font.satoshi_regular)),
                    fontWeight = FontWeight(500),
                    color = DiceRollPalette.onSurfaceVariant,
                    textAlign = TextAlign.Center,
                    letterSpacing = 0.3.nonScaledSp
                ),
                textAlign = TextAlign.End
            )
            // Separates the wager heading from its coins icon, in line with the 4dp gaps in the
            // value rows.
            Spacer(Modifier.width(4.dp))
            Icon(
                painter = painterResource(DesignToolkitR.drawable.ic_coins),
                contentDescription = null,
                tint = DiceRollPalette.onSurfaceVariant
            )
        }

        Row(
            modifier = Modifier.weight(0.15f),
            horizontalArrangement = Arrangement.End,
            verticalAlignment = Alignment.Top,
        ) {
            // Heading for the multiplier column, which TopBetItem fills with toIntMultiplierFormat
            // or "--".
            Text(
                text = "X",
                style = TextStyle(
                    fontSize = 12.nonScaledSp,
                    lineHeight = 16.nonScaledSp,
                    fontFamily = FontFamily(Font(DesignToolkitR.font.satoshi_regular)),
                    fontWeight = FontWeight(500),
                    color = DiceRollPalette.onSurfaceVariant,
                    textAlign = TextAlign.Center,
                    letterSpacing = 0.3.nonScaledSp
                ),
                textAlign = TextAlign.End
            )
        }
        Row(
            modifier = Modifier.weight(0.3f),
            horizontalArrangement = Arrangement.End,
            verticalAlignment = Alignment.Top,
        ) {
            Text(
                text = stringResource(id = DesignToolkitR.string.prize),
                style = TextStyle(
                    fontSize = 12.nonScaledSp,
                    lineHeight = 16.nonScaledSp,
                    fontFamily = FontFamily(Font(DesignToolkitR.font.satoshi_regular)),
                    fontWeight = FontWeight(500),
                    color = DiceRollPalette.onSurfaceVariant,
                    textAlign = TextAlign.End,
                    letterSpacing = 0.3.nonScaledSp
                ),
                textAlign = TextAlign.End
            )
            Spacer(Modifier.width(4.dp))
            Icon(
                painter = painterResource(id = DesignToolkitR.drawable.ic_winning_cup),
                contentDescription = null,
                tint = DiceRollPalette.primary,
                modifier = Modifier.size(16.dp)
            )
        }
    }
}

@Composable
private fun TopBetItem(
    item: DiceRollBetHistory.Item,
    onClick: () -> Unit,
) {
    // Clickable comes after padding and height, so only the 32dp content band reacts to taps, not
    // the 8dp padding around it.
    Row(
        modifier = Modifier.fillMaxWidth()
            .padding(horizontal = 16.dp, vertical = 8.dp)
            .height(32.dp)
            .clickable { onClick.invoke() },
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.CenterVertically
    ) {
        Row(
            modifier = Modifier.weight(0.4f),
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.CenterVertically
        ) {
            // The placeholder and error images are the same, so a failed load looks the same as
            // one still in progress.
            AsyncImage(
                model = item.avatarUrl,
                contentDescription = null,
                modifier =
                    Modifier
                        .clip(CircleShape)
                        .size(20.dp),
                placeholder = painterResource(DesignToolkitR.drawable.ic_placeholder_user_grey),
                error = painterResource(DesignToolkitR.drawable.ic_placeholder_user_grey),
                contentScale = ContentScale.Crop,
            )
            Spacer(Modifier.width(8.dp))
            Text(
                text = item.userName.orEmpty(),
                style = itemValueLabelTextStyle().copy(
                    textAlign = TextAlign.Start,
                )
            )
        }

        // The wager is always labelled in Points, whatever item.currency is. Only the prize below
        // uses the item's own currency.
        MoneyWithCurrencyLabel(
            modifier = Modifier.weight(0.15f),
            horizontal = Arrangement.End,
            vertical = Alignment.CenterVertically,
            money = item.wager.toMoneyFormat(),
            currency = CurrencyViewCurrency.Points,
            moneyTextStyle = itemValueLabelTextStyle(),
        )

        // A null multiplier shows "--" instead of a formatted value.
        Text(
            modifier = Modifier.weight(0.15f),
            style = itemValueLabelTextStyle(),
            text = item.multiplier?.toIntMultiplierFormat().orElse("--")
        )
        // toOptionalMoneyFormat is used here instead of toMoneyFormat, so the prize column may
        // show a different form for an absent value than the wager does. The spacer sits before
        // the amount, where the wager column puts it after.
        MoneyWithCurrencyLabel(
            modifier = Modifier.weight(0.3f),
            horizontal = Arrangement.End,
            vertical = Alignment.CenterVertically,
            money = item.prize.toOptionalMoneyFormat(),
            currency = item.currency,
            moneyTextStyle = itemValueLabelTextStyle().copy(
                color = DiceRollPalette.baseGreen
            ),
        )
    }
}

@Composable
private fun TopBetsScreenPreview() {
    // Uses a default view state, so the list and count show whatever DiceRollViewState defaults
    // to.
    DiceRollTopBetsScreen(
        viewState = DiceRollViewState(),
        onActionTriggered = {},
    )
}
