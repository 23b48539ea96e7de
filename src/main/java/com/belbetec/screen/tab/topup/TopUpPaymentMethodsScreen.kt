/*
 * Renders the top-up payment method selection screen in Compose: a header row with a currency
 * badge, a title, and then, depending on the view state, a looping Lottie spinner, a two-column
 * grid of selectable method tiles, or nothing. The screen keeps no selection of its own; the
 * highlighted tile is whichever one equals viewState.selectedPaymentMethod, and tile clicks and
 * dialog answers go up as PaymentMethodsAction values through the one action callback. A one-shot
 * event in the view state opens the confirmation dialog, and a fading alert overlays the screen
 * while showAnotherPaymentMethodAlert is true. The previews at the end render each piece in the
 * app theme with sample data.
 */
package com.belbetec.screen.tab.topup

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.animateColorAsState
import androidx.compose.animation.core.LinearEasing
import androidx.compose.animation.core.tween
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ExperimentalLayoutApi
import androidx.compose.foundation.layout.FlowRow
import androidx.compose.foundation.layout.IntrinsicSize
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.defaultMinSize
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.ripple.rememberRipple
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.Font
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.compose.ui.window.DialogProperties
import androidx.compose.ui.window.Dialog
import com.airbnb.lottie.compose.LottieAnimation
import com.airbnb.lottie.compose.LottieCompositionSpec
import com.airbnb.lottie.compose.LottieConstants
import com.airbnb.lottie.compose.rememberLottieComposition
import com.belbetec.common.currency.CurrencyViewCurrency
import com.belbetec.design.mvibase.EventEffect
import com.belbetec.design.mvibase.StateEventWithContent
import com.belbetec.design.theme.LotoColor
import com.belbetec.design.theme.BelbetecAppTheme

/**
 * Recomposes entirely from viewState, apart from one remembered slot that holds the confirmation
 * dialog.
 */
@OptIn(ExperimentalLayoutApi::class)
@Composable
fun TopUpPaymentMethodsScreen(viewState: TopUpPaymentMethodsViewState, action: (PaymentMethodsAction) -> Unit) {
    // Called outside the when so the composition stays remembered while the state is Loaded or
    // Error, and is ready if the state returns to Loading.
    val progressAnimation by rememberLottieComposition(LottieCompositionSpec.RawRes(com.belbetec.design.R.raw.progress_anim))
    // The Box lets the AnotherPaymentAlert below draw on top of the scrolling column instead of
    // below it; both children start at the top-left corner.
    Box(
        modifier = Modifier
            .fillMaxSize()
            .padding(16.dp, 16.dp, 16.dp, 112.dp),
        contentAlignment = Alignment.TopStart
    ) {
        Column(modifier = Modifier.verticalScroll(rememberScrollState())) {
            // The dialog lives in local state and not in viewState, so it stays on screen after
            // the event that opened it has been reported as consumed.
            var areYouSureDialogView: TopUpAreYouSureDialog? by remember { mutableStateOf(null) }
            // When askAreYouSureDialog carries a dialog, the lambda copies it into
            // areYouSureDialogView and onConsumed sends OnAreYouSureDialogShowEventConsumed back
            // through action.
            EventEffect(
                stateEvent = viewState.askAreYouSureDialog,
                onConsumed = { action(PaymentMethodsAction.OnAreYouSureDialogShowEventConsumed) },
                action = { dialog ->
                    areYouSureDialogView = dialog
                }
            )
            Row(verticalAlignment = Alignment.CenterVertically) {
                Image(
                    painter = painterResource(com.belbetec.playerapp.base.R.drawable.ic_transaction_type_withdraw),
                    contentDescription = null,
                    modifier = Modifier
                        .width(36.dp)
                        .height(36.dp),
                    colorFilter = ColorFilter.tint(LotoColor.white)
                )
                Spacer(modifier = Modifier.width(16.dp))
                Text(
                    text = stringResource(id = com.belbetec.screen.R.string.top_up_icon_title).uppercase(),
                    style = TextStyle(
                        fontSize = 18.sp,
                        fontFamily = FontFamily(Font(com.belbetec.design.R.font.roboto_regular)),
                        color = LotoColor.currencyIndicatorText
                    )
                )
                // The weighted spacer takes up all free width, which pushes the currency indicator
                // to the right edge of the header row.
                Spacer(Modifier.weight(1f))
                CurrencyIndicator(viewState.currency)
            }
            Spacer(modifier = Modifier.height(16.dp))
            Text(
                text = stringResource(id = com.belbetec.screen.R.string.top_up_title),
                textAlign = TextAlign.Center,
                style = TextStyle(
                    fontSize = 28.sp,
                    fontFamily = FontFamily(Font(com.belbetec.design.R.font.roboto_regular)),
                    color = LotoColor.currencyIndicatorText
                )
            )
            Spacer(modifier = Modifier.height(16.dp))
            // Copying the property into a local val lets the is-checks below smart-cast it, so
            // paymentMethods.methods can be read in the Loaded branch.
            val paymentMethods = viewState.paymentMethods
            when (paymentMethods) {
                PaymentMethodsViewState.Loading -> LottieAnimation(
                    composition = progressAnimation,
                    modifier = Modifier.size(54.dp),
                    iterations = LottieConstants.IterateForever,
                )
                is PaymentMethodsViewState.Loaded -> {
                    // With at most two items per row and each item weighted 1f, every cell gets
                    // half the row width minus the 16dp gap.
                    FlowRow(
                        horizontalArrangement = Arrangement.spacedBy(16.dp),
                        verticalArrangement = Arrangement.spacedBy(16.dp),
                        maxItemsInEachRow = 2
                    ) {
                        // Built inside the FlowRow lambda because weight is only available in that
                        // scope; the same modifier is shared by every tile and by the padding
                        // spacer.
                        val modifier = Modifier.weight(1f)
                        // Pad an odd count with an empty cell so the last item keeps half the row width
                        val totalItems = if (paymentMethods.methods.size % 2 == 0) paymentMethods.methods.size else paymentMethods.methods.size + 1
                        // Example: five methods give totalItems 6, so indices 0 to 4 draw tiles
                        // and index 5 draws an empty weighted Spacer; an empty list gives 0 and
                        // the grid stays empty.
                        for (i in 0 until totalItems) {
                            if (i < paymentMethods.methods.size) {
                                val type = paymentMethods.methods[i]
                                // Plain equality against the view state; if selectedPaymentMethod
                                // matches none of the listed methods, no tile is highlighted.
                                val isSelected = type == viewState.selectedPaymentMethod
                                // A click only sends SetSelectedPaymentMethod; the highlight moves
                                // once a new viewState arrives with that method selected.
                                PaymentMethodItem(
                                    method = type,
                                    isSelected = isSelected,
                                    modifier = modifier,
                                    onClick = {
                                        action(PaymentMethodsAction.SetSelectedPaymentMethod(type))
                                    }
                                )
                            } else {
                                Spacer(modifier = modifier)
                            }
                        }
                    }
                    // Leaves 72dp of scrollable space after the last grid row.
                    Spacer(Modifier.height(72.dp))
                }
                is PaymentMethodsViewState.Error -> {
                    // Nothing is shown for the error state
                }
            }
            // The dialog is drawn only while the slot is non-null. onYes and onNo only send
            // actions, and the slot is cleared only through onDismiss, so the dialog stays up
            // until that callback runs.
            areYouSureDialogView?.let {
                AreYouSureAlertDialog(
                    paymentMethod = it.paymentMethod,
                    onDismiss = { areYouSureDialogView = null },
                    onNo = { action(PaymentMethodsAction.CancelTopUp) },
                    onYes = { action(PaymentMethodsAction.ProceedToTopUp) },
                )
            }
        }
        // Fades the alert in and out over 300ms each way as showAnotherPaymentMethodAlert changes.
        // It is called without a modifier here, so it wraps its text.
        AnimatedVisibility(
            visible = viewState.showAnotherPaymentMethodAlert,
            enter = fadeIn(animationSpec = tween(durationMillis = 300)),
            exit = fadeOut(animationSpec = tween(durationMillis = 300))
        ) {
            AnotherPaymentAlert()
        }
    }
}

/**
 * Draws one selectable tile with the method's icon and title. When isSelected changes, the fill
 * fades linearly between the accent and background colours over 300ms.
 */
@Composable
fun PaymentMethodItem(
    method: TopUpPaymentType,
    isSelected: Boolean,
    modifier: Modifier = Modifier,
    onClick: () -> Unit = {}
) {
    // On first composition the animated value starts at the target colour, so a tile that is
    // already selected appears blue without fading in.
    val animatedButtonColor = animateColorAsState(
        if (isSelected) LotoColor.accentBlue else LotoColor.currencyIndicatorBackground,
        tween(300, easing = LinearEasing),
        label = "BackgroundColorAnimation"
    )
    val shape = RoundedCornerShape(12.dp)
    // The Surface gives the 12dp shape and the 8dp shadow, while the visible fill comes from the
    // Column's animated background.
    Surface(
        modifier = modifier,
        shape = shape,
        color = Color.Unspecified,
        shadowElevation = 8.dp
    ) {
        // Order matters: the background is drawn first, then clip limits the following modifiers
        // to the rounded shape, so the unbounded white ripple is still cut to the corners. Padding
        // comes last, so the whole tile, padding included, is clickable.
        Column(
            modifier = Modifier
                .defaultMinSize(minHeight = 110.dp)
                .background(
                    color = animatedButtonColor.value,
                    shape = RoundedCornerShape(12.dp)
                )
                .clip(RoundedCornerShape(12.dp))
                .clickable(
                    interactionSource = remember { MutableInteractionSource() },
                    indication = rememberRipple(bounded = false, color = Color.White),
                    enabled = true,
                    onClick = onClick,
                )
                .padding(8.dp),
            horizontalAlignment = Alignment.CenterHorizontally,
            verticalArrangement = Arrangement.Center,
        ) {
            // icon and title on TopUpPaymentType are resource ids, resolved here with
            // painterResource and stringResource.
            Image(
                painter = painterResource(id = method.icon),
                contentDescription = null,
                modifier = Modifier.height(56.dp)
            )
            Spacer(Modifier.height(8.dp))
            Text(
                text = stringResource(id = method.title),
                style = TextStyle(
                    fontSize = 16.sp,
                    fontFamily = FontFamily(Font(com.belbetec.design.R.font.roboto_regular)),
                    color = LotoColor.currencyIndicatorText
                )
            )
        }
    }
}

/**
 * Points draw nothing, so the header shows no badge. A Currency draws a fixed 72x32dp pill with
 * its flag text followed by its currency text.
 */
@Composable
fun CurrencyIndicator(currency: CurrencyViewCurrency) {
    when (currency) {
        CurrencyViewCurrency.Points -> {
            // Points have no indicator
        }
        is CurrencyViewCurrency.Currency -> {
            Row(
                verticalAlignment = Alignment.CenterVertically,
                horizontalArrangement = Arrangement.Center,
                modifier = Modifier
                    .background(
                        color = LotoColor.currencyIndicatorBackground,
                        shape = RoundedCornerShape(16.dp)
                    )
                    .width(72.dp)
                    .height(32.dp)
            ) {
                // A null flag falls back to empty text; the 4dp spacer still follows, so only the
                // currency text shows.
                Text(
                    text = currency.flag ?: "",
                    style = TextStyle(
                        fontSize = 18.sp,
                        fontFamily = FontFamily(Font(com.belbetec.design.R.font.roboto_condensed_regular)),
                        color = LotoColor.currencyIndicatorText
                    )
                )
                Spacer(Modifier.width(4.dp))
                Text(
                    text = currency.currency,
                    style = TextStyle(
                        fontSize = 14.sp,
                        fontFamily = FontFamily(Font(com.belbetec.design.R.font.roboto_condensed_regular)),
                        color = LotoColor.currencyIndicatorText
                    )
                )
            }
        }
    }
}

/**
 * The 170x110dp frame matches the tile's 110dp minimum height.
 */
@Preview("Payment method item normal", widthDp = 170, heightDp = 110)
@Composable
private fun PaymentMethodItemNormalPreview() {
    BelbetecAppTheme {
        PaymentMethodItem(
            method = TopUpPaymentType.CreditCard,
            isSelected = false
        )
    }
}

/**
 * Passes an explicit 170dp width, unlike the normal preview, which relies on the preview frame
 * alone.
 */
@Preview("Payment method item selected", widthDp = 170, heightDp = 110)
@Composable
private fun PaymentMethodItemSelectedPreview() {
    BelbetecAppTheme {
        PaymentMethodItem(
            method = TopUpPaymentType.CreditCard,
            modifier = Modifier.width(170.dp),
            isSelected = true
        )
    }
}

@Preview("Currency indicator", widthDp = 72, heightDp = 32)
@Composable
private fun CurrencyIndicatorPreview() {
    BelbetecAppTheme {
        // Renders the pill inside a frame of exactly its own 72x32dp size.
        CurrencyIndicator(CurrencyViewCurrency.Currency("PLN", "PL"))
    }
}


/**
 * Five methods make an odd count, so this preview shows the padding spacer beside the last tile,
 * with CreditCard highlighted.
 */
@Preview("Screen preview")
@Composable
private fun ScreenPreview() {
    BelbetecAppTheme {
        // The empty trailing lambda is the action callback, so clicks in the preview have no
        // effect.
        TopUpPaymentMethodsScreen(
            TopUpPaymentMethodsViewState(
                currency = CurrencyViewCurrency.Currency("PLN", "PL"),
                selectedPaymentMethod = TopUpPaymentType.CreditCard,
                paymentMethods = PaymentMethodsViewState.Loaded(
                    listOf(
                        TopUpPaymentType.CreditCard,
                        TopUpPaymentType.MobilePayment,
                        TopUpPaymentType.GooglePayment,
                        TopUpPaymentType.BanklyPayment,
                        TopUpPaymentType.Microtransactions
                    )
                ),
                showAnotherPaymentMethodAlert = false
            )
        ) {}
    }
}

/**
 * Wraps the confirmation content in a modal dialog that back presses and outside taps cannot
 * close.
 */
@Composable
fun AreYouSureAlertDialog(
    paymentMethod: TopUpPaymentType,
    onDismiss: () -> Unit,
    onNo: () -> Unit,
    onYes: () -> Unit,
) {
    // If a dismiss request does arrive, it counts as a "no": onNo runs first and onDismiss second.
    Dialog(
        onDismissRequest = {
            onNo()
            onDismiss()
        },
        properties = DialogProperties(
            dismissOnBackPress = false,
            dismissOnClickOutside = false,
        )
    ) {
        // IntrinsicSize.Min makes the card exactly as tall as its content's minimum intrinsic
        // height, and fillMaxWidth takes the width the dialog window allows.
        Card(
            shape = RoundedCornerShape(10.dp),
            modifier = Modifier
                .fillMaxWidth()
                .padding(0.dp)
                .height(IntrinsicSize.Min),
            elevation = CardDefaults.cardElevation(
                defaultElevation = 8.dp
            ),
        ) {
            // The content's back callback is wired straight to onDismiss, which sends no action of
            // its own.
            AreYouSureAlertDialogContent(
                paymentMethod = paymentMethod,
                onNo = onNo,
                onBack = onDismiss,
                onYes = onYes
            )
        }
    }
}

/**
 * Draws a rounded, shadowed surface in the error colour with centred white text; its width comes
 * from the caller's modifier, or from the text when none is given.
 */
@Composable
fun AnotherPaymentAlert(
    modifier: Modifier = Modifier
) {
    Surface(
        modifier = modifier,
        shape = RoundedCornerShape(10.dp),
        color = LotoColor.error,
        shadowElevation = 8.dp
    ) {
        Text(
            text = stringResource(id = com.belbetec.screen.R.string.top_up_another_payment_method_alert),
            style = TextStyle(
                fontFamily = FontFamily(Font(com.belbetec.design.R.font.roboto_black)),
                fontSize = 16.sp,
                color = LotoColor.white
            ),
            textAlign = TextAlign.Center,
            modifier = Modifier.padding(8.dp)
        )
    }
}

/**
 * Uses fillMaxWidth within a 160dp frame to show how the centred text wraps on a narrow width.
 */
@Preview("Another payment alert", widthDp = 160)
@Composable
private fun AnotherPaymentAlertPreview() {
    BelbetecAppTheme {
        AnotherPaymentAlert(modifier = Modifier.fillMaxWidth())
    }
}

@Preview("Are you sure dialog")
@Composable
private fun AreYouSureAlertDialogPreview() {
    BelbetecAppTheme {
        // Empty callbacks let the dialog render in the preview without wiring any actions.
        AreYouSureAlertDialog(
            paymentMethod = TopUpPaymentType.MobilePayment,
            onNo = {},
            onYes = {},
            onDismiss = {}
        )
    }
}
