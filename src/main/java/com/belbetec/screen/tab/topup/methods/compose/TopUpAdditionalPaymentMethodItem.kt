/*
 * Renders one tappable row for an additional top-up payment method. The row shows the method's
 * title and circular logo on a rounded surface. Its background and border colors animate between
 * theme colors according to isSelected. A tap sends OnAdditionalPaymentMethodSelected, carrying
 * the method, to the action callback. The caller owns the selection and passes it back in as
 * isSelected, so this composable only reflects that state and reports clicks.
 */
package com.belbetec.screen.tab.topup.methods.compose

import androidx.compose.animation.animateColorAsState
import androidx.compose.animation.animateContentSize
import androidx.compose.animation.core.LinearEasing
import androidx.compose.animation.core.tween
import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.Image
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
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
import androidx.compose.runtime.remember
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

import com.belbetec.design.R
import com.belbetec.design.mb.theme.MBAppTheme
import com.belbetec.screen.tab.topup.methods.PaymentMethodsAction
import com.belbetec.screen.tab.topup.methods.TopUpPaymentType
import com.belbetec.screen.tab.topup.methods.TopUpPaymentMethodUIItem

/**
 * Draws the row. Both color animations below use the same 300 ms linear tween, so the background
 * and border change in step whenever isSelected flips.
 */
@Composable
fun AdditionalPaymentMethodItem(
    method: TopUpPaymentMethodUIItem,
    isSelected: Boolean,
    modifier: Modifier = Modifier,
    action: (PaymentMethodsAction) -> Unit,
) {
    // When isSelected goes from false to true, the background moves from surface to surfaceVariant
    // over 300 ms; turning it off runs the same animation in reverse.
    val containerColor by animateColorAsState(
        targetValue = if (isSelected) {
            MaterialTheme.colorScheme.surfaceVariant
        } else MaterialTheme.colorScheme.surface,
        animationSpec = tween(300, easing = LinearEasing),
        label = "BackgroundColorAnimation",
    )
    // The border goes the opposite way: outlineVariant when unselected, surface when selected.
    val outlineColor by animateColorAsState(
        targetValue = if (isSelected) {
            MaterialTheme.colorScheme.surface
        } else MaterialTheme.colorScheme.outlineVariant,
        animationSpec = tween(300, easing = LinearEasing),
        label = "BorderColorAnimation",
    )
    Surface(
        modifier = modifier.fillMaxWidth(),
        shape = RoundedCornerShape(38.dp),
        color = containerColor,
        tonalElevation = 0.dp,
        shadowElevation = 0.dp,
        border = BorderStroke(1.dp, outlineColor),
    ) {
        // Remembered so one interaction source, and with it the ripple state, survives
        // recompositions triggered by the color animation frames.
        val interactionSource = remember { MutableInteractionSource() }
        val indication = ripple(bounded = true, color = MaterialTheme.colorScheme.primary)
        // Shadows the action parameter with a no-argument click handler. It is rebuilt only when
        // action or method changes, so each animation frame hands clickable the same lambda
        // instance.
        val action = remember(action, method) {
            return@remember { action(PaymentMethodsAction.OnAdditionalPaymentMethodSelected(method)) }
        }
        // clickable comes before the size modifiers, so the ripple and the touch area cover the
        // whole 68 dp row.
        Row(
            modifier = Modifier
                .clickable(
                    interactionSource = interactionSource,
                    indication = indication,
                    onClick = action,
                )
                .fillMaxWidth()
                .height(68.dp)
                .wrapContentHeight(),
            verticalAlignment = Alignment.CenterVertically,
            horizontalArrangement = Arrangement.Center,
        ) {
            // weight(1f) gives the text column all the width left after the logo slot, which takes
            // 72 dp (40 dp image plus 16 dp padding on each side). animateContentSize smooths size
            // changes, such as a title wrapping onto its second line.
            Column(
                modifier = Modifier
                    .weight(1f)
                    .padding(start = 16.dp)
                    .animateContentSize(),
                verticalArrangement = Arrangement.Center,
                horizontalAlignment = Alignment.Start,
            ) {
                // The title comes from a string resource id on the payment type; text longer than
                // two lines is cut off.
                Text(
                    text = stringResource(method.paymentType.title),
                    maxLines = 2,
                    style = TextStyle(
                        color = MaterialTheme.colorScheme.onSurface,
                        fontSize = 11.sp,
                        fontFamily = FontFamily(
                            Font(R.font.space_grotesk_bold),
                        ),
                    ),
                )
            }
            // A null contentDescription makes the logo decorative for accessibility, so the title
            // text alone names the method.
            Image(
                painter = painterResource(method.paymentType.circleLogo),
                contentDescription = null,
                modifier = Modifier
                    .padding(start = 16.dp, end = 16.dp)
                    .size(40.dp),
            )
        }
    }
}

/**
 * Preview of the unselected state, using MonCashApp with no phone number.
 */
@Preview
@Composable
private fun PaymentMethodItemNormalPreview() {
    MBAppTheme {
        AdditionalPaymentMethodItem(
            method = TopUpPaymentMethodUIItem(paymentType = TopUpPaymentType.MonCashApp, phoneNumber = null),
            isSelected = false,
            action = {},
        )
    }
}

/**
 * Preview of the same item with isSelected true, showing the selected colors.
 */
@Preview
@Composable
private fun PaymentMethodItemSelectedPreview() {
    MBAppTheme {
        AdditionalPaymentMethodItem(
            method = TopUpPaymentMethodUIItem(paymentType = TopUpPaymentType.MonCashApp, phoneNumber = null),
            isSelected = true,
            action = {},
        )
    }
}
