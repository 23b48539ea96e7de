/*
 * Draws the top-up payment methods screen from a view state and sends user choices back as
 * PaymentMethodsAction values through one callback. One-shot events in the state (form clear, two
 * confirmation dialogs, error) are moved into local Compose state by EventEffect blocks, and each
 * onConsumed reports back through action so the state holder can drop the event. Saved methods
 * come first in a scrolling column, then the add-new item, then an optional equal-width row of
 * additional methods, with the confirmation dialogs placed at the end of the column. An error
 * overlay is stacked over all of this in the outer Box.
 */
package com.belbetec.screen.tab.topup.methods.compose

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.core.tween
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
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
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.Font
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import com.airbnb.lottie.compose.LottieAnimation
import com.airbnb.lottie.compose.LottieCompositionSpec
import com.airbnb.lottie.compose.rememberLottieComposition
import com.belbetec.base.util.orElse
import com.belbetec.common.api.errorMessage
import com.belbetec.design.mb.theme.MBAppTheme
import com.belbetec.design.mvibase.EventEffect
import com.belbetec.design.theme.LotoColor
import com.belbetec.screen.R
import com.belbetec.screen.tab.topup.methods.PaymentMethodsAction
import com.belbetec.screen.tab.topup.methods.TopUpAreYouSureDialog
import com.belbetec.screen.tab.topup.methods.TopUpInExternalAppDialog
import com.belbetec.screen.tab.topup.methods.TopUpPaymentMethodKey
import com.belbetec.screen.tab.topup.methods.TopUpPaymentMethodState
import com.belbetec.screen.tab.topup.methods.TopUpPaymentMethodsViewState

import kotlinx.coroutines.launch

/**
 * Data comes only from viewState. The local state kept here covers only dialog payloads, the error
 * text and the clear-form counter, and it survives recomposition through remember.
 */
@Composable
fun TopUpPaymentMethodsScreen(
    viewState: TopUpPaymentMethodsViewState,
    action: (PaymentMethodsAction) -> Unit,
) {
    // The composition is loaded once from the raw resource and reused on every recomposition. It
    // is drawn only while the state reports loading.
    val composition by rememberLottieComposition(
        LottieCompositionSpec.RawRes(com.belbetec.design.R.raw.progress_anim),
    )
    // The scroll state is shared by the column and by every item's onExpand callback. The
    // coroutine scope is needed because animateScrollTo suspends and the callbacks run outside
    // composition.
    val scroll = rememberScrollState()
    val scope = rememberCoroutineScope()
    // A null payload means the dialog is hidden. The payload is set from its event and set back to
    // null only by the dialog's onDismiss below.
    var openDialogTopUpInTheApp by remember { mutableStateOf<TopUpInExternalAppDialog?>(null) }
    var openDialogTopUpAreYouSure by remember { mutableStateOf<TopUpAreYouSureDialog?>(null) }
    // The counter is passed to every PaymentMethodItem as clearFormEvent. Each clear event bumps
    // it (0 to 1, then 2), so items receive a value different from the one they saw before.
    var clearFormCount by remember {
        mutableIntStateOf(0)
    }

    // A non-null message makes the error overlay visible. Closing the overlay sets it back to
    // null.
    var showErrorDialog by remember { mutableStateOf<String?>(null) }

    // In each EventEffect, the block copies the event into local state and onConsumed tells the
    // state holder the event was handled.
    EventEffect(
        event = viewState.clearFormEvent,
        onConsumed = {
            action(PaymentMethodsAction.OnClearFormEventConsumed)
        }
    ) {
        clearFormCount++
    }

    EventEffect(
        event = viewState.topUpInExternalAppDialog,
        onConsumed = {
            action(PaymentMethodsAction.OnTopUpInExternalAppDialogShowEventConsumed)
        }
    ) {
        openDialogTopUpInTheApp = it
    }
    EventEffect(
        event = viewState.topUpAreYouSureDialog,
        onConsumed = {
            action(PaymentMethodsAction.OnTopUpAreYouSureDialogShowEventConsumed)
        }
    ) {
        openDialogTopUpAreYouSure = it
    }
    EventEffect(
        event = viewState.error,
        onConsumed = {
            action(PaymentMethodsAction.OnErrorConsumed)
        }
    ) {
        showErrorDialog = it.errorMessage()
    }

    // The Box stacks two layers: the scrolling content, and the error overlay drawn on top of it.
    // The bottom padding is zero, so content can scroll to the bottom edge.
    Box(
        modifier = Modifier
            .background(MaterialTheme.colorScheme.background)
            .padding(start = 16.dp, top = 16.dp, end = 16.dp, bottom = 0.dp)
            .fillMaxSize()
    ) {
        Column(modifier = Modifier.verticalScroll(scroll)) {
            Row(verticalAlignment = Alignment.CenterVertically) {
                Text(
                    text =
                    stringResource(R.string.top_up_icon_title),
                    style = TextStyle(
                        color = MaterialTheme.colorScheme.onSurface,
                        fontSize = 32.sp,
                        fontFamily = FontFamily(Font(com.belbetec.design.R.font.space_grotesk_regular)),
                    )
                )
                // Iterations set to Int.MAX_VALUE keep the progress animation looping for as long
                // as isLoading stays true.
                if (viewState.isLoading) LottieAnimation(
                    modifier = Modifier
                        .padding(start = 16.dp)
                        .size(36.dp),
                    composition = composition,
                    iterations = Int.MAX_VALUE,
                )
            }
            Spacer(modifier = Modifier.height(16.dp))
            // Each method's state is looked up by a key made from payment type and phone number.
            // If duplicates exist, the first match wins. If no entry matches, a fresh state with
            // the key and two empty strings is used, so every item gets a state. A value passed to
            // onExpand is used as the scroll target in pixels.
            viewState.paymentMethods.forEach { paymentMethod ->
                val key = TopUpPaymentMethodKey(paymentMethod.paymentType, paymentMethod.phoneNumber)
                PaymentMethodItem(
                    method = paymentMethod,
                    isSelected = paymentMethod == viewState.selectedPaymentMethod,
                    state = viewState.states
                        .firstOrNull { it.key == key }
                        .orElse(TopUpPaymentMethodState(key, "", "")),
                    modifier = Modifier
                        .fillMaxWidth()
                        .wrapContentHeight(),
                    clearFormEvent = clearFormCount,
                    action = action,
                    onExpand = { index -> scope.launch { scroll.animateScrollTo(index) } }
                )
                Spacer(modifier = Modifier.height(16.dp))
            }
            AddNewPaymentMethodItem(
                action = action,
            )
            // The heading and the row appear only when there is at least one additional method.
            if (viewState.additionalPaymentMethods.isNotEmpty()) {
                Spacer(modifier = Modifier.height(16.dp))
                Text(
                    text =
                    stringResource(R.string.top_up_additional_services),
                    style = TextStyle(
                        color = MaterialTheme.colorScheme.onSurface,
                        fontSize = 16.sp,
                        fontFamily = FontFamily(Font(com.belbetec.design.R.font.space_grotesk_regular)),
                    )
                )
                Spacer(Modifier.height(16.dp))
                // Every item gets weight 1, so the row's width is split equally among the items.
                Row(
                    horizontalArrangement = Arrangement.spacedBy(8.dp),
                    verticalAlignment = Alignment.CenterVertically
                ) {
                    viewState.additionalPaymentMethods.forEach { paymentMethod ->
                        AdditionalPaymentMethodItem(
                            method = paymentMethod,
                            isSelected = paymentMethod == viewState.selectedPaymentMethod,
                            modifier = Modifier
                                .weight(1f)
                                .wrapContentHeight(),
                            action = action,
                        )
                        // This height-only spacer has zero width. As a Row child, it still gets
                        // the 8 dp arrangement gap, so neighbouring items end up 16 dp apart.
                        Spacer(modifier = Modifier.height(16.dp))
                    }
                    // Fill the empty slot when the count is odd
                    if (viewState.additionalPaymentMethods.size % 2 != 0) {
                        // The extra weighted slot keeps items at half width when there is one
                        // item: 1 item plus this spacer gives 2 shares, so the item takes half.
                        // With 3 items there are 4 shares, a quarter each.
                        Spacer(modifier = Modifier.weight(1f))
                    }
                }
            }
            Spacer(modifier = Modifier.height(112.dp))
            // The external-app dialog is composed while its payload is set. onYes forwards the
            // payload's payment method, and onNo sends CancelTopUp.
            openDialogTopUpInTheApp?.let {
                TopUpInExternalAppDialogAlertDialog(
                    paymentMethod = it.paymentMethod,
                    onDismiss = {
                        openDialogTopUpInTheApp = null
                    },
                    onNo = {
                        action(PaymentMethodsAction.CancelTopUp)
                    },
                    onYes = {
                        action(PaymentMethodsAction.ProceedToExternalApp(it.paymentMethod))
                    }
                )
            }
            // onYes forwards the USSD code carried in the payload. The phone numbers are passed
            // through only for display.
            openDialogTopUpAreYouSure?.let {
                TopUpAreYouSureAlertDialog(
                    paymentMethod = it.paymentMethod,
                    phoneNumber = it.phoneNumber,
                    belbetecPhoneNumber = it.belbetecPhoneNumber,
                    onDismiss = { openDialogTopUpAreYouSure = null },
                    onNo = {
                        action(PaymentMethodsAction.CancelTopUp)
                    },
                    onYes = {
                        action(PaymentMethodsAction.ProceedToUssd(it.ussd))
                    }
                )
            }
        }
        // The overlay fades in and out over 300 ms. The content stays composed during the fade-out
        // even though showErrorDialog is already null, which is why orEmpty is used below.
        AnimatedVisibility(
            visible = showErrorDialog != null,
            enter = fadeIn(tween(durationMillis = 300)),
            exit = fadeOut(tween(durationMillis = 300))
        ) {
            // The dim backdrop has a click handler that does nothing and no indication. It takes
            // taps so the content underneath cannot be used while the error shows, and no ripple
            // appears.
            Box(
                modifier = Modifier
                    .background(LotoColor.dim)
                    .clickable(
                        interactionSource = remember { MutableInteractionSource() },
                        indication = null
                    ) { }
                    .fillMaxSize(),
                contentAlignment = Alignment.TopCenter
            ) {
                Spacer(modifier = Modifier.size(24.dp))
                TopUpErrorDialog(message = showErrorDialog.orEmpty(),
                    onClose = {
                        showErrorDialog = null
                    })
            }
        }
    }
}

/**
 * Renders the screen with a default view state in the dark theme.
 */
@Preview()
@Composable
private fun ScreenPreviewDark() {
    MBAppTheme(
        dark = true,
    ) {
        TopUpPaymentMethodsScreen(viewState = TopUpPaymentMethodsViewState(), action = {})
    }
}

/**
 * The same preview in the light theme.
 */
@Preview()
@Composable
private fun ScreenPreviewLight() {
    MBAppTheme(
        dark = false,
    ) {
        TopUpPaymentMethodsScreen(viewState = TopUpPaymentMethodsViewState(), action = {})
    }
}
