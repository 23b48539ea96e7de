/*
 * Draws one withdrawal payment method as a tappable card whose colours and corners animate between
 * a collapsed and a selected state, with two previews showing both states. The item keeps no
 * selection state of its own. The caller passes isSelected, and a tap only sends
 * SetSelectedPaymentMethod through action, so the card changes only after the caller recomposes it
 * with a new flag. When selected, the item expands to show WithdrawalPaymentMethodCard, which gets
 * the same amount, validation state and action callback, so amount entry and its errors are also
 * driven from outside.
 */
package com.belbetec.screen.withdrawal.screen.compose

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.animateColorAsState
import androidx.compose.animation.animateContentSize
import androidx.compose.animation.core.LinearEasing
import androidx.compose.animation.core.animateDpAsState
import androidx.compose.animation.core.tween
import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.Image
import androidx.compose.foundation.Indication
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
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
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.material3.ripple
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.Font
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import com.belbetec.auth.api.model.PaymentGateway
import com.belbetec.business.validate.MoneyFieldValidator
import com.belbetec.common.util.asFormattedPhoneNumber
import com.belbetec.design.mb.theme.MBAppTheme
import com.belbetec.screen.R
import com.belbetec.screen.withdrawal.screen.WithdrawalMethodsAction
import com.belbetec.screen.withdrawal.screen.WithdrawalPaymentMethod

/**
 * Stateless item: every visual difference comes from isSelected, and the only output is the action
 * callback, which is also forwarded to the expanded card.
 */
@Composable
fun WithdrawalPaymentMethodItem(
    method: WithdrawalPaymentMethod,
    amount: String,
    validationError: MoneyFieldValidator.ValidationState,
    isSelected: Boolean,
    modifier: Modifier = Modifier,
    action: (WithdrawalMethodsAction) -> Unit
) {
    // All three animations share a 300 ms linear tween, so background, border and corners change
    // in step; selecting fades the background from surface to surfaceVariant over that time.
    val backgroundColor by animateColorAsState(
        targetValue = if (isSelected)
            MaterialTheme.colorScheme.surfaceVariant else MaterialTheme.colorScheme.surface,
        animationSpec = tween(300, easing = LinearEasing),
        label = "BackgroundColorAnimation"
    )

    // When selected, the border turns from outlineVariant to the surface colour, which differs
    // from the new surfaceVariant background.
    val borderColor by animateColorAsState(
        targetValue = if (isSelected)
            MaterialTheme.colorScheme.surface else MaterialTheme.colorScheme.outlineVariant,
        animationSpec = tween(300, easing = LinearEasing),
        label = "BorderColorAnimation"
    )

    // Corner radius moves from 16.dp to 28.dp on selection; halfway through the 300 ms linear
    // tween it is about 22.dp.
    val roundCorners by animateDpAsState(
        targetValue = if (isSelected)
            28.dp else 16.dp,
        animationSpec = tween(300, easing = LinearEasing),
        label = "CardRoundCornersAnimation"
    )

    // A Material3 Surface clips its content to its shape, so the ripple and the expanded card
    // follow the animated corners.
    Surface(
        modifier = modifier
            .fillMaxWidth(),
        shape = RoundedCornerShape(roundCorners),
        color = backgroundColor,
        border = BorderStroke(
            width = 1.dp,
            color = borderColor
        ),
    ) {
        Column(
            modifier = Modifier,
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start,
        ) {

            // Keyed on action and method so the lambda is reused across recompositions but rebuilt
            // when either changes; without the keys a click could send an earlier method or call
            // an earlier callback.
            val onClick = remember(action, method) {
                {
                    action(
                        WithdrawalMethodsAction.SetSelectedPaymentMethod(
                            paymentMethod = method
                        )
                    )
                }
            }

            // Remembered so the pressed state and ripple survive recomposition while the colours
            // animate.
            val interactionSource = remember {
                MutableInteractionSource()
            }

            // A bounded ripple stays inside the Row, which is itself clipped by the Surface's
            // rounded shape.
            val rippleIndication: Indication = ripple(
                bounded = true,
                color = MaterialTheme.colorScheme.primary
            )

            // Only this 80 dp header row is clickable, so taps inside the expanded card below do
            // not re-send the selection action. Because clickable comes before the size modifiers,
            // its touch area covers the full 80 dp height.
            Row(
                modifier = Modifier
                    .clickable(
                        interactionSource = interactionSource,
                        indication = rippleIndication,
                        onClick = onClick
                    )
                    .fillMaxWidth()
                    .height(80.dp)
                    .wrapContentHeight(),
                horizontalArrangement = Arrangement.Center,
                verticalAlignment = Alignment.CenterVertically
            ) {
                // imageUrl is used as a drawable resource id, not a URL. A null contentDescription
                // leaves the logo without an accessibility label.
                Image(
                    modifier = Modifier
                        .padding(
                            start = 16.dp
                        )
                        .size(40.dp),
                    painter = painterResource(id = method.imageUrl),
                    contentDescription = null
                )

                // weight(1f) gives this column all width left after the 16 dp padding and 40 dp
                // logo; animateContentSize smooths size changes when the text changes.
                Column(
                    modifier = Modifier
                        .weight(1f)
                        .padding(start = 16.dp)
                        .animateContentSize(),
                    verticalArrangement = Arrangement.Center,
                    horizontalAlignment = Alignment.Start
                ) {
                    // No overflow is set, so a title longer than one line is simply cut at the
                    // column edge.
                    Text(
                        modifier = Modifier,
                        text = method.title,
                        maxLines = 1,
                        style = TextStyle(
                            color = MaterialTheme.colorScheme.onSurfaceVariant,
                            fontSize = 16.sp,
                            fontFamily = FontFamily(Font(com.belbetec.design.R.font.space_grotesk_bold))
                        )
                    )

                    // The raw phone string is passed through asFormattedPhoneNumber before
                    // display, in a smaller regular weight under the bold title.
                    Text(
                        modifier = Modifier,
                        text = method.phoneNumber.asFormattedPhoneNumber(),
                        maxLines = 1,
                        style = TextStyle(
                            color = MaterialTheme.colorScheme.onSurfaceVariant,
                            fontSize = 14.sp,
                            fontFamily = FontFamily(Font(com.belbetec.design.R.font.space_grotesk_regular))
                        )
                    )
                }
            }

            // Inside a Column this expands vertically with a fade, so the Surface grows smoothly
            // as the card appears and shrinks back when isSelected turns false.
            AnimatedVisibility(visible = isSelected) {
                WithdrawalPaymentMethodCard(
                    method = method,
                    amount = amount,
                    validationError = validationError,
                    action = action
                )
            }
        }
    }
}

/**
 * Preview of two collapsed items. Their validationError is passed but not shown, because the card
 * stays hidden while isSelected is false.
 */
@Preview
@Composable
private fun PaymentMethodItemNormalPreview() {
    MBAppTheme {
        Surface(
            color = MaterialTheme.colorScheme.background
        ) {
            Column(
                modifier = Modifier
                    .wrapContentSize(),
                verticalArrangement = Arrangement.Center,
                horizontalAlignment = Alignment.CenterHorizontally
            ) {
                // An empty amount and a no-op action are enough here, since taps have no effect in
                // a preview.
                WithdrawalPaymentMethodItem(
                    method = WithdrawalPaymentMethod(
                        name = PaymentGateway.MONCASH,
                        title = "Private Bank",
                        imageUrl = R.drawable.logo_private,
                        phoneNumber = "77777770000"
                    ),
                    isSelected = false,
                    action = {},
                    amount = "",
                    validationError = MoneyFieldValidator.ValidationState.NotEnoughMoney
                )

                Spacer(modifier = Modifier.height(4.dp))

                WithdrawalPaymentMethodItem(
                    method = WithdrawalPaymentMethod(
                        name = PaymentGateway.MONCASH,
                        title = "Visa",
                        imageUrl = R.drawable.logo_visa,
                        phoneNumber = "123123123123"
                    ),
                    isSelected = false,
                    action = {},
                    amount = "",
                    validationError = MoneyFieldValidator.ValidationState.NotEnoughMoney
                )
            }
        }
    }
}

/**
 * Preview of both items expanded, each showing its WithdrawalPaymentMethodCard with a different
 * validation state.
 */
@Preview
@Composable
private fun PaymentMethodItemSelectedPreview() {
    MBAppTheme {
        Surface(
            color = MaterialTheme.colorScheme.background
        ) {
            Column(
                modifier = Modifier
                    .wrapContentSize(),
                verticalArrangement = Arrangement.Center,
                horizontalAlignment = Alignment.CenterHorizontally
            ) {
                WithdrawalPaymentMethodItem(
                    method = WithdrawalPaymentMethod(
                        name = PaymentGateway.MONCASH,
                        title = "Private Bank",
                        imageUrl = R.drawable.logo_private,
                        phoneNumber = "77777770000"
                    ),
                    isSelected = true,
                    action = {},
                    amount = "",
                    validationError = MoneyFieldValidator.ValidationState.NotEnoughMoney
                )

                Spacer(modifier = Modifier.height(4.dp))

                // Uses ZeroOrLess, unlike NotEnoughMoney above, so both error states can be
                // compared side by side.
                WithdrawalPaymentMethodItem(
                    method = WithdrawalPaymentMethod(
                        name = PaymentGateway.MONCASH,
                        title = "Visa",
                        imageUrl = R.drawable.logo_visa,
                        phoneNumber = "123123123123"
                    ),
                    isSelected = true,
                    action = {},
                    amount = "",
                    validationError = MoneyFieldValidator.ValidationState.ZeroOrLess
                )
            }
        }
    }
}
