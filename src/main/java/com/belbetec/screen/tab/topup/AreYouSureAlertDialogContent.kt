/*
 * Renders the body of a top-up confirmation dialog: a centered message naming the chosen payment
 * method, then a row with two equal-width buttons. The class holds the payment method and three
 * callbacks, and Content reads them on each recomposition. Each button first runs its own callback
 * (onNo or onYes) and then onDismiss. Content is an extension on ColumnScope, so it can only be
 * called inside a Column.
 */
package com.belbetec.screen.tab.topup

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import com.belbetec.design.component.button.BelbetecFilledButton2
import com.belbetec.design.component.button.BelbetecOutlinedButton2
import com.belbetec.design.theme.LotoColor
import com.belbetec.screen.R

/**
 * Built once per dialog with the payment method and callbacks. Content reads these values but
 * never changes them.
 */
private class AreYouSureAlertDialogContent(
    private val paymentMethod: TopUpPaymentType,
    private val onNo: () -> Unit,
    private val onDismiss: () -> Unit,
    private val onYes: () -> Unit,
) {
    @Suppress("ComplexMethod")
    @Composable
    fun ColumnScope.Content() {
        // The inner Column aligns children to Start, so only the message opts into centering
        // through align.
        val horizontalAlignment = Alignment.CenterHorizontally

        Column(
            modifier =
                Modifier
                    .fillMaxWidth()
                    .background(Color.White),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start,
        ) {
            // The message resource contains the placeholder "{paymentMethod}", which is replaced
            // with the string resource at paymentMethod.carrier. For example, "Pay via
            // {paymentMethod}?" with a carrier string "Card" becomes "Pay via Card?". If the
            // placeholder is missing, the text is shown unchanged.
            Text(
                text =
                    stringResource(
                        id = R.string.top_up_are_you_sure_message,
                    ).replace(
                        oldValue = "{paymentMethod}",
                        newValue = stringResource(id = paymentMethod.carrier),
                    ),
                modifier =
                    Modifier
                        .padding(
                            start = 16.dp,
                            top = 24.dp,
                            end = 16.dp,
                            bottom = 16.dp,
                        ).align(horizontalAlignment)
                        .fillMaxWidth(),
                textAlign = TextAlign.Center,
                style =
                    TextStyle(
                        color = LotoColor.primary,
                        fontSize = 16.sp,
                    ),
            )
            // Both buttons take weight 1f, so they split the row width left after the 16dp padding
            // and spacer.
            Row(
                modifier =
                    Modifier
                        .padding(16.dp)
                        .fillMaxWidth(),
                horizontalArrangement = Arrangement.Center,
                verticalAlignment = Alignment.Top,
            ) {
                // onNo runs before onDismiss, so its effects happen while the dialog is still
                // open.
                BelbetecOutlinedButton2(
                    title = stringResource(id = R.string.top_up_are_you_sure_no),
                    modifier =
                        Modifier.weight(1f),
                    action = {
                        onNo()
                        onDismiss()
                    },
                )
                Spacer(modifier = Modifier.width(16.dp))
                // Same order as the No button: the confirm callback runs first, then the dialog is
                // dismissed.
                BelbetecFilledButton2(
                    title = stringResource(id = R.string.top_up_are_you_sure_yes),
                    modifier =
                        Modifier.weight(1f),
                    action = {
                        onYes()
                        onDismiss()
                    },
                )
            }
        }
    }
}
