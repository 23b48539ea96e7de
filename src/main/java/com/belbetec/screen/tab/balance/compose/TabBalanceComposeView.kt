/*
 * Draws the balance tab as a pull-to-refresh box that wraps a vertically scrolling column: an
 * account header row, an always-present available-to-play card, then an optional top-up button and
 * optional transfer and withdraw cards. Data comes in through the currency, balance state and view
 * state parameters. Every user intent goes back out through the single action callback as a
 * TabBalanceAction. The header takes its label and its optional currency chip from
 * balanceState.currencyInfo, while the view state flags decide which buttons and cards appear. The
 * only state held locally is the refresh indicator flag, and it lasts only as long as one refresh
 * call.
 */
package com.belbetec.screen.tab.balance.compose

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.material3.pulltorefresh.PullToRefreshBox
import androidx.compose.material3.pulltorefresh.rememberPullToRefreshState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.Font
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import com.belbetec.auth.balance.BalancesState
import com.belbetec.base.currency.CurrencyViewCurrency
import com.belbetec.common.R
import com.belbetec.common.api.model.isPlayer
import com.belbetec.design.component.button.BelbetecFilledButton
import com.belbetec.design.mb.theme.MBAppTheme
import com.belbetec.design.utils.toCurrencyFlag
import com.belbetec.screen.tab.balance.TabBalanceViewModel

import kotlinx.coroutines.launch

@OptIn(ExperimentalMaterial3Api::class)
@Composable
internal fun TabBalanceComposeView(
    currency: CurrencyViewCurrency,
    balanceState: BalancesState,
    viewState: TabBalanceViewModel.ViewState,
    action: (TabBalanceAction) -> Unit
) {
    val pullToRefreshState = rememberPullToRefreshState()
    // Fills the currency_account format string with the currency name. When the name is null the
    // label falls back to an empty string, so the Text still takes space in the row but shows
    // nothing.
    val accountTypeName = balanceState.currencyInfo.currencyName?.let {
        stringResource(R.string.currency_account, it)
    } ?: ""
    // For a real currency this becomes a pair of currency code and flag, and that pair feeds the
    // chip drawn below. For Points it is null, which hides the whole chip and the weighted spacer
    // in front of it.
    val currencyInfo = when (val currencyViewCurrency = balanceState.currencyInfo.currency) {
        is CurrencyViewCurrency.Currency -> currencyViewCurrency.currency to currencyViewCurrency.flag
        CurrencyViewCurrency.Points -> null
    }
    // Drives two cards in opposite ways: it is passed as isBonus to the play card and, negated, as
    // hideExtras to the transfer card.
    val isPlayer = viewState.userRole.isPlayer()
    var isRefreshing by remember { mutableStateOf(false) }
    val coroutineScope = rememberCoroutineScope()
    // Keyed on scope, action and pull state, so the lambda is rebuilt whenever any of them
    // changes, including when a caller passes a fresh action lambda on each recomposition.
    val onRefresh = remember(coroutineScope, action, pullToRefreshState) {
        {
            // The action is a plain, non-suspending call. The flag therefore goes back to false as
            // soon as it returns, and the spinner covers only that synchronous call, not any async
            // work it starts. The flag is cleared before animateToHidden suspends, so the
            // indicator is already not refreshing while it animates away.
            coroutineScope.launch {
                isRefreshing = true
                action.invoke(TabBalanceAction.OnRefresh)
                isRefreshing = false
                pullToRefreshState.animateToHidden()
            }
            // Without this explicit Unit the lambda would return the Job from launch, so its type
            // would not be the () -> Unit that onRefresh expects.
            Unit
        }
    }
    // The column draws its background before its padding, so the fill also covers the 24dp side
    // insets. Its verticalScroll is what lets the scroll events from its content reach the pull
    // gesture of the surrounding box.
    PullToRefreshBox(
        isRefreshing = isRefreshing,
        onRefresh = onRefresh,
        state = pullToRefreshState,
        content = {
            Column(
                modifier = Modifier
                    .background(MaterialTheme.colorScheme.background)
                    .padding(
                        start = 24.dp,
                        top = 0.dp,
                        end = 24.dp,
                        bottom = 0.dp
                    )
                    .fillMaxWidth()
                    .wrapContentSize()
                    .verticalScroll(
                        state = rememberScrollState()
                    ),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start
            ) {
                Spacer(
                    modifier = Modifier.height(16.dp)
                )
                Row(
                    modifier = Modifier
                        .fillMaxWidth()
                        .wrapContentHeight(),
                    verticalAlignment = Alignment.CenterVertically,
                    horizontalArrangement = Arrangement.Start
                ) {
                    Text(
                        text = accountTypeName,
                        style = TextStyle(
                            color = MaterialTheme.colorScheme.onSurface,
                            fontSize = 14.sp,
                            fontFamily = FontFamily(Font(com.belbetec.design.R.font.space_grotesk_regular)),
                            lineHeight = 20.sp
                        )
                    )
                    if (currencyInfo != null) {
                        // The weighted spacer takes up all free width, which pushes the chip to
                        // the end of the row. Without a currency the label stays alone at the
                        // start.
                        Spacer(modifier = Modifier.weight(1f))
                        // The chip has a fixed size of 72 by 32dp. The 4dp inset, the 24dp flag
                        // box, the 6dp gap and the code text must all fit inside it, so longer
                        // content is cut off by the fixed bounds.
                        Row(
                            modifier = Modifier
                                .background(
                                    color = MaterialTheme.colorScheme.surfaceContainer,
                                    shape = RoundedCornerShape(16.dp)
                                )
                                .size(width = 72.dp, height = 32.dp),
                            verticalAlignment = Alignment.CenterVertically,
                            horizontalArrangement = Arrangement.Start
                        ) {
                            // A flag value of 0 is treated here as "no drawable". The check
                            // matters because painterResource cannot load resource id 0.
                            val flag = currencyInfo.first.toCurrencyFlag()
                            if (flag != 0) {
                                Image(
                                    modifier = Modifier
                                        .padding(
                                            start = 4.dp,
                                            top = 0.dp,
                                            end = 0.dp,
                                            bottom = 0.dp
                                        )
                                        .size(size = 24.dp)
                                        .wrapContentSize(),
                                    painter = painterResource(flag),
                                    contentDescription = "Flag"
                                )
                            } else {
                                // When no drawable is found, the flag value from the pair is shown
                                // as text in the same 24dp box, so the chip layout does not
                                // change. A null flag becomes an empty string.
                                Text(
                                    modifier = Modifier
                                        .padding(
                                            start = 4.dp,
                                            top = 0.dp,
                                            end = 0.dp,
                                            bottom = 0.dp
                                        )
                                        .size(size = 24.dp)
                                        .wrapContentSize(),
                                    text = currencyInfo.second.orEmpty(),
                                    style = TextStyle(
                                        color = MaterialTheme.colorScheme.onSurface,
                                        fontSize = 14.sp,
                                        fontFamily = FontFamily(Font(com.belbetec.design.R.font.space_grotesk_regular)),
                                        textAlign = TextAlign.Center
                                    )
                                )
                            }
                            // The currency code from the first element of the pair, placed 6dp
                            // after the flag or the fallback text.
                            Text(
                                modifier = Modifier
                                    .padding(
                                        start = 6.dp,
                                        top = 0.dp,
                                        end = 0.dp,
                                        bottom = 0.dp
                                    ),
                                text = currencyInfo.first,
                                style = TextStyle(
                                    color = MaterialTheme.colorScheme.onSurface,
                                    fontSize = 14.sp,
                                    fontFamily = FontFamily(Font(com.belbetec.design.R.font.space_grotesk_regular)),
                                    lineHeight = 20.sp
                                )
                            )
                        }
                    }
                }
                // The same balance and details objects are shared by the play card and the
                // transfer card, and the withdraw card also receives the details.
                val balance = viewState.balance
                val balanceDetails = viewState.balanceDetails
                Spacer(
                    modifier = Modifier.height(16.dp)
                )
                // Always shown, whatever the view state flags are. Its bonus mode follows the
                // user's role.
                AvailableToPlayCard(
                    response = balance,
                    balanceDetailsResponse = balanceDetails,
                    isBonus = isPlayer,
                    action = action
                )
                // Hidden entirely when top-up is unavailable, and its 16dp top padding goes with
                // it, so the next section's spacer controls the gap.
                if (viewState.isTopUpAvailable) {
                    // The click lambda is remembered per action, so the button gets the same
                    // instance across recompositions while action stays the same.
                    BelbetecFilledButton(
                        text = stringResource(R.string.button_go_to_topup),
                        modifier = Modifier
                            .padding(
                                start = 0.dp,
                                top = 16.dp,
                                end = 0.dp,
                                bottom = 0.dp
                            )
                            .fillMaxWidth(),
                        onClick = remember(action) { { action.invoke(TabBalanceAction.OnTopUpButtonPressed) } }
                    )
                }
                // readyToTransfer decides whether the card exists at all, while
                // isTransferAvailable only decides whether the card offers a transfer. A card can
                // therefore be shown without the transfer option.
                if (viewState.readyToTransfer) {
                    Spacer(
                        modifier = Modifier.height(16.dp)
                    )
                    AvailableToTransferCard(
                        response = balance,
                        details = balanceDetails,
                        showTransfer = viewState.isTransferAvailable,
                        hideExtras = !isPlayer,
                        action = action
                    )
                }
                // The withdraw card receives the currency parameter of this composable rather than
                // the currency from balanceState, and it gets only the balance details.
                if (viewState.readyToWithdraw) {
                    Spacer(
                        modifier = Modifier.height(16.dp)
                    )
                    AvailableToWithdrawCard(
                        currency = currency,
                        response = balanceDetails,
                        action = action,
                    )
                }
                // Adds 116dp of empty space after the last visible section, so the scrollable
                // content reaches that far past the final card or button.
                Spacer(
                    modifier = Modifier.size(116.dp)
                )
            }
        },
        modifier = Modifier
    )
}

@Composable
@Preview
private fun Preview() {
    MBAppTheme {

    }
}
