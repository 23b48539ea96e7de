/*
 * Shows a modal confirmation that asks whether to continue a top-up in an external app, names the
 * app after the chosen payment method, and reports the answer through callbacks. The dialog body
 * is a card with a title, a message and a row of No and Yes buttons aligned to the end. Every exit
 * path calls onNo or onYes first and onDismiss second, so callers can record the answer before
 * they hide the dialog. Back press and taps outside are switched off, so the buttons are the
 * normal way out.
 */
package com.belbetec.screen.tab.topup.methods.compose

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.IntrinsicSize
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.Font
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.compose.ui.window.Dialog
import androidx.compose.ui.window.DialogProperties

import com.belbetec.design.R as DesignR
import com.belbetec.design.mb.theme.MBAppTheme
import com.belbetec.screen.R
import com.belbetec.screen.tab.topup.methods.TopUpPaymentType

/**
 * The dialog keeps no visibility state of its own, so the caller must stop composing it, usually
 * inside onDismiss. Otherwise it stays on screen after either button is pressed.
 */
@Composable
fun TopUpInExternalAppDialogAlertDialog(
    paymentMethod: TopUpPaymentType,
    onDismiss: () -> Unit,
    onNo: () -> Unit,
    onYes: () -> Unit,
) {
    // A dismiss request is handled exactly like the No button. Any request that still arrives,
    // even with back and outside taps disabled, therefore counts as a refusal and never as a
    // silent close.
    Dialog(
        onDismissRequest = {
            onNo()
            onDismiss()
        },
        properties = DialogProperties(
            dismissOnBackPress = false,
            dismissOnClickOutside = false
        )
    ) {
        // IntrinsicSize.Min makes the card only as tall as the smallest height its content needs.
        // The zero padding leaves the dialog window's own width handling unchanged.
        Card(
            modifier = Modifier
                .fillMaxWidth()
                .padding(0.dp)
                .height(IntrinsicSize.Min),
            shape = RoundedCornerShape(28.dp),
            elevation = CardDefaults.cardElevation(defaultElevation = 8.dp),
        ) {
            Column(
                modifier = Modifier
                    .fillMaxWidth()
                    .background(MaterialTheme.colorScheme.surface),
                horizontalAlignment = Alignment.Start,
                verticalArrangement = Arrangement.Top,
            ) {
                Text(
                    text = stringResource(id = R.string.top_up_in_external_app_title),
                    modifier = Modifier
                        .padding(start = 16.dp, end = 16.dp, top = 24.dp, bottom = 16.dp)
                        .fillMaxWidth(),
                    style = TextStyle(
                        color = MaterialTheme.colorScheme.onSurface,
                        fontFamily = FontFamily(Font(DesignR.font.space_grotesk_regular)),
                        fontSize = 24.sp,
                        lineHeight = 32.sp,
                    ),
                    textAlign = TextAlign.Start,
                )

                // The localized template is filled by plain text replacement, not by format
                // arguments. Every literal "{app}" token becomes the method's title, so "Pay in
                // {app}?" with a title of "Wallet" reads "Pay in Wallet?". A translation without
                // the token shows no app name.
                Text(
                    text = stringResource(id = R.string.top_up_in_external_app_message)
                        .replace("{app}", stringResource(id = paymentMethod.title)),
                    modifier = Modifier
                        .padding(start = 16.dp, end = 16.dp, top = 16.dp, bottom = 16.dp)
                        .fillMaxWidth(),
                    style = TextStyle(
                        color = MaterialTheme.colorScheme.onSurface,
                        fontFamily = FontFamily(Font(DesignR.font.space_grotesk_regular)),
                        fontSize = 14.sp,
                        lineHeight = 20.sp,
                    ),
                    textAlign = TextAlign.Start,
                )

                Row(
                    modifier = Modifier
                        .padding(16.dp)
                        .fillMaxWidth(),
                    horizontalArrangement = Arrangement.Center,
                    verticalAlignment = Alignment.Top,
                ) {
                    // The weighted spacer takes all leftover width, which pushes both buttons to
                    // the end of the row even though the arrangement is Center.
                    Spacer(modifier = Modifier.weight(1f))
                    // Refusing calls onNo before onDismiss, so the caller can act on the refusal
                    // while the dialog is still part of the composition.
                    TextButton(
                        modifier = Modifier.wrapContentSize(),
                        onClick = {
                            onNo()
                            onDismiss()
                        },
                    ) {
                        Text(
                            text = stringResource(com.belbetec.design.R.string.no),
                            maxLines = 1,
                            style = MaterialTheme.typography.titleMedium.copy(fontWeight = FontWeight.Medium),
                            textAlign = TextAlign.Center
                        )
                    }

                    // A fixed 16dp gap keeps the two buttons apart however wide their labels are.
                    Spacer(modifier = Modifier.width(16.dp))
                    // Confirming keeps the same order as refusing: onYes runs first and onDismiss
                    // second, so both outcomes end by closing the dialog.
                    TextButton(
                        modifier = Modifier.wrapContentSize(),
                        onClick = {
                            onYes()
                            onDismiss()
                        },
                    ) {
                        Text(
                            text = stringResource(com.belbetec.design.R.string.yes),
                            maxLines = 1,
                            style = MaterialTheme.typography.titleMedium.copy(fontWeight = FontWeight.Medium),
                            textAlign = TextAlign.Center,
                        )
                    }
                }
            }
        }
    }
}

@Preview(showBackground = true)
@Composable
private fun AreYouSureAlertDialogPreview() {
    MBAppTheme {
    }
}
