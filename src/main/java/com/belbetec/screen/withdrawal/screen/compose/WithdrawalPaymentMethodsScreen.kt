/*
 * Draws the withdrawal screen from a WithdrawalViewState and sends every user gesture out through
 * one action callback, so it holds no screen state of its own beyond the scroll position and the
 * loaded spinner animation. The layout runs top to bottom: a back bar, then a scrolling column
 * with the title, the balance card, an optional loading spinner, one item per payment method and
 * an entry for adding a method. For each method, the amount typed so far and its validation result
 * come from the cashToWithdraw map. That map is keyed by the method's name and phone number.
 */
package com.belbetec.screen.withdrawal.screen.compose

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.Font
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import com.airbnb.lottie.compose.LottieAnimation
import com.airbnb.lottie.compose.LottieCompositionSpec
import com.airbnb.lottie.compose.LottieConstants
import com.airbnb.lottie.compose.rememberLottieComposition
import com.belbetec.auth.R as AuthR
import com.belbetec.base.util.orElse
import com.belbetec.base.util.toMoneyFormat
import com.belbetec.business.validate.MoneyFieldValidator
import com.belbetec.design.R as DesignR
import com.belbetec.design.mb.theme.MBAppTheme
import com.belbetec.screen.R
import com.belbetec.screen.tab.topup.methods.compose.AddNewPaymentMethodItem
import com.belbetec.screen.withdrawal.screen.WithdrawMethodKey
import com.belbetec.screen.withdrawal.screen.WithdrawalMethodsAction
import com.belbetec.screen.withdrawal.screen.WithdrawalViewState

/**
 * Typed amounts and selections appear only after the caller handles the action and passes in a new
 * viewState.
 */
@Composable
fun WithdrawalPaymentMethodsScreen(
    viewState: WithdrawalViewState,
    action: (WithdrawalMethodsAction) -> Unit
) {
    // The composition is remembered and loaded even while nothing is loading, so the spinner can
    // draw as soon as isLoading turns true; until loading ends, its value stays null and
    // LottieAnimation draws nothing.
    val progressBarComposition by rememberLottieComposition(
        LottieCompositionSpec.RawRes(DesignR.raw.progress_anim)
    )
    // The padding that Scaffold supplies is applied to the outer column, which keeps all content
    // inside the area the Scaffold leaves free.
    Scaffold { paddingValues ->

        Column(
            modifier = Modifier
                .background(color = MaterialTheme.colorScheme.background)
                .padding(paddingValues)
                .fillMaxSize()
        ) {
            // The back bar sits outside the scrolling column, so it stays in place while the
            // methods list scrolls beneath it.
            Row(
                modifier = Modifier
                    .fillMaxWidth()
                    .height(56.dp),
                verticalAlignment = Alignment.CenterVertically
            ) {
                // Going back only emits FinishFlow; leaving the screen is up to whoever handles
                // the action.
                IconButton(
                    onClick = {
                        action(WithdrawalMethodsAction.FinishFlow)
                    },
                ) {
                    Icon(
                        painter = painterResource(id = R.drawable.ic_back),
                        stringResource(R.string.turn_back),
                        tint = MaterialTheme.colorScheme.onTertiary
                    )
                }
            }
            // The inner column fills the remaining height and scrolls its content once the methods
            // list grows taller than the screen.
            Column(
                modifier = Modifier
                    .padding(horizontal = 16.dp)
                    .fillMaxSize()
                    .verticalScroll(state = rememberScrollState()),
            ) {
                Text(
                    text = stringResource(R.string.activity_remittance),
                    style = TextStyle(
                        color = MaterialTheme.colorScheme.onSurface,
                        fontSize = 32.sp,
                        fontFamily =
                        FontFamily(Font(DesignR.font.space_grotesk_regular))
                    )
                )
                Spacer(modifier = Modifier.height(height = 16.dp))
                // This is a pill-shaped card of fixed height; its 68dp corner radius is more than
                // half of the 98dp height, so the ends come out fully rounded.
                Row(
                    modifier = Modifier
                        .fillMaxWidth()
                        .height(98.dp)
                        .background(
                            color = MaterialTheme.colorScheme.surfaceContainer,
                            shape = RoundedCornerShape(68.dp)
                        ),
                    verticalAlignment = Alignment.CenterVertically
                ) {
                    Image(
                        painter = painterResource(AuthR.drawable.logo_circle_belbetec_yellow),
                        contentDescription = null,
                        modifier = Modifier
                            .padding(start = 16.dp)
                            .size(40.dp)
                    )
                    Spacer(modifier = Modifier.size(16.dp))
                    Text(
                        text = stringResource(R.string.cash_balance),
                        maxLines = 2,
                        style = TextStyle(
                            color = MaterialTheme.colorScheme.onSurfaceVariant,
                            fontSize = 16.sp,
                            fontFamily =
                            FontFamily(Font(DesignR.font.space_grotesk_regular))
                        )
                    )
                    // The weighted spacer takes up all the spare width, which pushes the balance
                    // text against the card's end padding.
                    Spacer(modifier = Modifier.weight(weight = 1f))
                    // The balance is formatted once, and the result serves both as the shown text
                    // and as the length that picks the font size below.
                    val formattedBalance = viewState.availableBalance.toMoneyFormat()
                    Text(
                        text = formattedBalance,
                        modifier = Modifier.padding(end = 16.dp),
                        maxLines = 1,
                        style = TextStyle(
                            color = MaterialTheme.colorScheme.primary,
                            // Longer amounts get a smaller font so they fit in the row
                            fontSize = if (formattedBalance.length in 0..6) 48.sp else 32.sp,
                            fontFamily =
                            FontFamily(Font(DesignR.font.space_grotesk_regular))

                        )
                    )
                }
                Spacer(modifier = Modifier.height(height = 16.dp))
                // The spinner goes above the methods list, and the list is still drawn under it
                // while loading.
                if (viewState.isLoading) {
                    LottieAnimation(
                        composition = progressBarComposition,
                        modifier = Modifier.size(54.dp),
                        iterations = LottieConstants.IterateForever
                    )
                    Spacer(modifier = Modifier.height(16.dp))
                }
                // Two methods with the same name and phone number produce equal keys, so they
                // share a single amount entry in cashToWithdraw.
                viewState.paymentMethods.forEach { paymentCategory ->
                    val cashToWithdrawKey = WithdrawMethodKey(
                        paymentType = paymentCategory.name,
                        phoneNumber = paymentCategory.phoneNumber
                    )
                    // If the map has no entry for this key, for example a method the user has not
                    // typed into, the item gets an empty amount with the ZeroOrLess state.
                    val cashData = viewState.cashToWithdraw[cashToWithdrawKey].orElse(
                        Pair(
                            "",
                            MoneyFieldValidator.ValidationState.ZeroOrLess
                        )
                    )
                    // The whole action callback is passed down, so amount edits and selection taps
                    // from the item reach the same handler as the screen's own actions. isSelected
                    // is decided by equality with selectedPaymentCategory.
                    WithdrawalPaymentMethodItem(
                        method = paymentCategory,
                        amount = cashData.first,
                        validationError = cashData.second,
                        isSelected = paymentCategory == viewState.selectedPaymentCategory,
                        modifier = Modifier
                            .fillMaxWidth()
                            .wrapContentHeight(),
                        action = action
                    )
                    Spacer(modifier = Modifier.height(height = 16.dp))
                }
                // The add entry always comes after every method, whether or not the list is
                // loading or empty.
                AddNewPaymentMethodItem(
                    action = { action(WithdrawalMethodsAction.AddNewPaymentAccount) }
                )
                // This large trailing space lets the last items scroll well up from the bottom
                // edge.
                Spacer(modifier = Modifier.height(height = 300.dp))
            }
        }
    }
}

@Preview(showBackground = true)
@Composable
private fun ScreenPreview() {
    // Wrapping the content in MBAppTheme makes the previewed text take its colors and typography
    // from the app theme.
    MBAppTheme {
        Text(text = "fixme for preview")
    }
}
