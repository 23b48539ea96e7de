/*
 * Draws one top-up payment method as a card that switches between a compact header and an expanded
 * form. Whether it is selected comes in through isSelected. Six animated values (two colors, the
 * corner radius and three horizontal offsets) follow that flag: they slide the left icon and label
 * into view and push the right logo out. Tapping the header only sends SetSelectedPaymentMethod
 * through action, so the caller owns the selection and feeds it back on the next recomposition.
 * The card records its own vertical position and hands it to onExpand whenever the expanded form
 * asks for focus. Four previews show MonCash collapsed and selected in dark and light themes.
 */
package com.belbetec.screen.tab.topup.methods.compose

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.animateColorAsState
import androidx.compose.animation.animateContentSize
import androidx.compose.animation.core.LinearEasing
import androidx.compose.animation.core.animateDpAsState
import androidx.compose.animation.core.tween
import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.Image
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.material3.ripple
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.onGloballyPositioned
import androidx.compose.ui.layout.positionInParent
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.Font
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import com.belbetec.common.util.asFormattedPhoneNumber
import com.belbetec.design.mb.theme.MBAppTheme
import com.belbetec.screen.tab.topup.methods.PaymentMethodsAction
import com.belbetec.screen.tab.topup.methods.TopUpPaymentMethodKey
import com.belbetec.screen.tab.topup.methods.TopUpPaymentMethodState
import com.belbetec.screen.tab.topup.methods.TopUpPaymentMethodUIItem
import com.belbetec.screen.tab.topup.methods.TopUpPaymentType

/**
 * The card never changes isSelected itself; it only reports taps through action. All six
 * animations use the same 300 ms linear tween, so color, shape and offsets move in step and finish
 * together.
 */
@Composable
fun PaymentMethodItem(
    method: TopUpPaymentMethodUIItem,
    isSelected: Boolean,
    state: TopUpPaymentMethodState,
    modifier: Modifier = Modifier,
    clearFormEvent: Int,
    action: (PaymentMethodsAction) -> Unit,
    onExpand: (Int) -> Unit,
) {

    val backgroundColor by animateColorAsState(
        targetValue = if (!isSelected) MaterialTheme.colorScheme.surface else MaterialTheme.colorScheme.surfaceVariant,
        animationSpec = tween(durationMillis = 300, easing = LinearEasing),
        label = "BackgroundColorAnimation"
    )
    // When selected, the border fades to the surface color, which sets it apart from the
    // surfaceVariant background that the card gets at the same time.
    val borderColor by animateColorAsState(
        targetValue = if (!isSelected) MaterialTheme.colorScheme.outlineVariant else MaterialTheme.colorScheme.surface,
        animationSpec = tween(durationMillis = 300, easing = LinearEasing),
        label = "BorderColorAnimation"
    )
    // The corner radius rounds from 16dp when collapsed to 28dp when selected.
    val cardRoundCorners by animateDpAsState(
        targetValue = if (!isSelected) 16.dp else 28.dp,
        animationSpec = tween(durationMillis = 300, easing = LinearEasing),
        label = "CardRoundCornersAnimation"
    )
    // Collapsed, the icon is laid out at x = 16dp (its start padding) but drawn 80dp further left,
    // from -64dp to -24dp. That is entirely outside the card's left edge, so only the selected
    // state shows it at 16dp.
    val animatedCardLeftIconExpandOffset by animateDpAsState(
        targetValue = if (!isSelected) -80.dp else 0.dp,
        animationSpec = tween(durationMillis = 300, easing = LinearEasing),
        label = "LeftIconExpandOffsetAnimation"
    )
    // The text column is laid out after the icon's 16dp padding and 40dp width plus its own 16dp
    // padding, at x = 72dp. Shifting it by -56dp puts it at 16dp when collapsed, the spot the icon
    // takes when expanded.
    val animatedCardLeftTextExpandOffset by animateDpAsState(
        targetValue = if (!isSelected) -56.dp else 0.dp,
        animationSpec = tween(durationMillis = 300, easing = LinearEasing),
        label = "LeftTextExpandOffsetAnimation"
    )
    // The right logo is 80dp wide and pinned to the end of the Box. Moving it right by exactly
    // 80dp when selected slides it fully past the card's right edge.
    val animatedCardRightExpandOffset by animateDpAsState(
        targetValue = if (!isSelected) 0.dp else 80.dp,
        animationSpec = tween(durationMillis = 300, easing = LinearEasing),
        label = "RightExpandOffsetAnimation"
    )

    // Vertical position of the card in its parent, passed to onExpand
    var positionInScrollableContainer by remember { mutableIntStateOf(0) }

    // The position is read on every layout pass and stored in pixels, truncated to Int. The focus
    // callbacks below therefore use whatever value was last laid out, not one fixed when the card
    // was first shown.
    Surface(
        modifier = modifier
            .fillMaxWidth()
            .onGloballyPositioned { coordinates ->
                positionInScrollableContainer = coordinates.positionInParent().y.toInt()
            },
        shape = RoundedCornerShape(cardRoundCorners),
        color = backgroundColor,
        border = BorderStroke(1.dp, borderColor)
    ) {
        Column(
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            // A Box is used so the right logo can sit on top of the Row and be offset on its own,
            // without pushing the icon and text out of the way.
            Box(
                contentAlignment = Alignment.TopStart,
            ) {
                // Only this 80dp header is clickable, so taps inside the expanded form do not
                // toggle selection. Tapping a selected card sends null, which asks the caller to
                // collapse it. Tapping any other card sends this method.
                Row(
                    modifier = Modifier
                        .clickable(
                            interactionSource = remember { MutableInteractionSource() },
                            indication = ripple(
                                bounded = true,
                                color = MaterialTheme.colorScheme.primary
                            ),
                            onClick = { action.invoke(PaymentMethodsAction.SetSelectedPaymentMethod(if (isSelected) null else method)) }
                        )
                        .fillMaxWidth()
                        .height(80.dp)
                        .wrapContentHeight(),

                    horizontalArrangement = Arrangement.Center,
                    verticalAlignment = Alignment.CenterVertically
                ) {
                    // This is the circular logo, shown only in the selected state because of the
                    // offset above. It is decorative, so it has no content description.
                    Image(
                        painter = painterResource(method.paymentType.circleLogo),
                        contentDescription = null,
                        modifier = Modifier
                            .padding(start = 16.dp)
                            .offset(x = animatedCardLeftIconExpandOffset)
                            .size(40.dp)
                    )
                    // weight(1f) gives the label all the width left after the icon.
                    // animateContentSize smooths any change in its measured size.
                    Column(
                        modifier = Modifier
                            .weight(1f)
                            .padding(start = 16.dp)
                            .offset(x = animatedCardLeftTextExpandOffset)
                            .animateContentSize(),
                        verticalArrangement = Arrangement.Center,
                        horizontalAlignment = Alignment.Start
                    ) {
                        // A method that carries a phone number shows that number, formatted.
                        // Otherwise the label falls back to the title string resource of its
                        // payment type. Both branches use the same 18sp, weight-600 style.
                        if (method.phoneNumber != null) {
                            Text(
                                text = method.phoneNumber.asFormattedPhoneNumber(),
                                modifier = Modifier,
                                maxLines = 1,
                                style = TextStyle(
                                    color = MaterialTheme.colorScheme.onSurface,
                                    fontSize = 18.sp,
                                    fontWeight = FontWeight(600),
                                    fontFamily = FontFamily(Font(com.belbetec.design.R.font.space_grotesk_regular))
                                )
                            )
                        } else {
                            Text(
                                text = stringResource(method.paymentType.title),
                                modifier = Modifier,
                                maxLines = 1,
                                style = TextStyle(
                                    color = MaterialTheme.colorScheme.onSurface,
                                    fontSize = 18.sp,
                                    fontWeight = FontWeight(600),
                                    fontFamily = FontFamily(Font(com.belbetec.design.R.font.space_grotesk_regular))
                                )
                            )
                        }
                    }

                }
                // This is the square logo, shown only while collapsed. It is drawn over the end of
                // the header row rather than inside it.
                Image(
                    painter = painterResource(method.paymentType.squareLogo),
                    contentDescription = null,
                    modifier = Modifier
                        .align(Alignment.CenterEnd)
                        .offset(x = animatedCardRightExpandOffset)
                        .size(80.dp)
                )
            }
            // This is the ColumnScope version of AnimatedVisibility. By default it fades in and
            // expands vertically when selected, and shrinks and fades out when the card is
            // deselected.
            AnimatedVisibility(isSelected) {
                // Which form appears depends only on paymentType. Every branch receives the same
                // action, so form input flows back to the caller through the same channel as
                // selection.
                when (method.paymentType) {
                    TopUpPaymentType.MonCash, TopUpPaymentType.NatCash -> {
                        // MonCash and NatCash share the amount-and-PIN form. The phone number is
                        // its methodId, and clearFormEvent is passed as resetKey. On focus it
                        // reports the card's last recorded y through onExpand, so the caller can
                        // bring the card into view.
                        TopUpAmountAndPinPaymentMethodCard(
                            method = method.paymentType,
                            methodId = method.phoneNumber,
                            state = state,
                            action = action,
                            onFocusRequested = {
                                onExpand.invoke(positionInScrollableContainer)
                            },
                            resetKey = clearFormEvent
                        )
                    }

                    TopUpPaymentType.MonCashWeb -> {
                        // MonCashWeb uses the amount-only form with a fixed description string. It
                        // passes clearFormEvent as key and reports focus the same way as the
                        // branch above.
                        TopUpAmountPaymentMethodCard(
                            method = method.paymentType,
                            currency = method.phoneNumber,
                            state = state,
                            description = stringResource(com.belbetec.screen.R.string.top_up_moncash_web_description),
                            action = action,
                            onFocusRequested = {
                                onExpand.invoke(positionInScrollableContainer)
                            },
                            key = clearFormEvent
                        )
                    }

                    // For these four types, the expanded card shows only a placeholder line and no
                    // input form.
                    TopUpPaymentType.HPay, TopUpPaymentType.TransferPam, TopUpPaymentType.MonCashApp, TopUpPaymentType.NatCashApp -> {
                        Text(text = "Not supported yet")
                    }
                }
            }

        }
    }

}

/**
 * This preview uses a null phone number, so the header falls back to the MonCash title. The state
 * holds empty strings, and the card is collapsed.
 */
@Preview
@Composable
private fun PaymentMethodItemNormalPreviewDark() {
    // true selects the dark variant of the app theme; the Light previews below pass false.
    MBAppTheme(true) {
        PaymentMethodItem(
            method = TopUpPaymentMethodUIItem(paymentType = TopUpPaymentType.MonCash, phoneNumber = null),
            isSelected = false,
            state = TopUpPaymentMethodState(TopUpPaymentMethodKey(TopUpPaymentType.MonCash, null), "", ""),
            clearFormEvent = 0,
            action = {},
            onExpand = {}
        )
    }
}

@Preview
@Composable
private fun PaymentMethodItemNormalPreviewLight() {
    MBAppTheme(false) {
        PaymentMethodItem(
            method = TopUpPaymentMethodUIItem(paymentType = TopUpPaymentType.MonCash, phoneNumber = null),
            isSelected = false,
            state = TopUpPaymentMethodState(TopUpPaymentMethodKey(TopUpPaymentType.MonCash, null), "", ""),
            clearFormEvent = 0,
            action = {},
            onExpand = {}
        )
    }
}

/**
 * With isSelected = true, the preview starts at the animations' selected targets and shows the
 * MonCash amount-and-PIN form with empty state values.
 */
@Preview
@Composable
private fun PaymentMethodItemSelectedPreviewDark() {
    MBAppTheme(true) {
        PaymentMethodItem(
            method = TopUpPaymentMethodUIItem(paymentType = TopUpPaymentType.MonCash, phoneNumber = null),
            isSelected = true,
            state = TopUpPaymentMethodState(TopUpPaymentMethodKey(TopUpPaymentType.MonCash, null), "", ""),
            clearFormEvent = 0,
            action = {},
            onExpand = {}
        )
    }
}

@Preview
@Composable
private fun PaymentMethodItemSelectedPreviewLight() {
    // This is the light-theme twin of the selected preview. Its callbacks do nothing, so taps and
    // focus requests have no effect.
    MBAppTheme(false) {
        PaymentMethodItem(
            method = TopUpPaymentMethodUIItem(paymentType = TopUpPaymentType.MonCash, phoneNumber = null),
            isSelected = true,
            state = TopUpPaymentMethodState(TopUpPaymentMethodKey(TopUpPaymentType.MonCash, null), "", ""),
            clearFormEvent = 0,
            action = {},
            onExpand = {}
        )
    }
}
