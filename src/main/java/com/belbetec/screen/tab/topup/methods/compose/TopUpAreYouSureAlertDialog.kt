/*
 * Shows a modal confirmation card for a top-up and passes the user's answer back through three
 * callbacks. The chosen payment type supplies the logo and the method's name. Both raw phone
 * numbers go through asFormattedPhoneNumber before being put into string resources by literal
 * placeholder replacement. The dialog keeps no state of its own: every way out calls onNo or onYes
 * first and onDismiss second. The caller can therefore act on the answer before hiding the dialog
 * in onDismiss. Two private previews render the same dialog with sample data, one per theme.
 */
package com.belbetec.screen.tab.topup.methods.compose

import androidx.compose.foundation.background
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.IntrinsicSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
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
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.Font
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.compose.ui.window.Dialog
import androidx.compose.ui.window.DialogProperties

import com.belbetec.common.util.asFormattedPhoneNumber
import com.belbetec.design.R as DesignR
import com.belbetec.design.mb.theme.MBAppTheme
import com.belbetec.screen.R
import com.belbetec.screen.tab.topup.methods.TopUpPaymentType

/**
 * Confirmation dialog for a top-up. It shows the payment method's logo and title, the user's phone
 * number, and the belbetec number. It reports Yes or No, then always calls onDismiss.
 */
@Composable
fun TopUpAreYouSureAlertDialog(
    paymentMethod: TopUpPaymentType,
    phoneNumber: String,
    belbetecPhoneNumber: String,
    onDismiss: () -> Unit,
    onNo: () -> Unit,
    onYes: () -> Unit,
) {
    // Back press and outside taps are turned off, so the user normally leaves through the two
    // buttons. Any dismiss request that still arrives is handled exactly like No, with onNo first
    // and then onDismiss.
    Dialog(
        onDismissRequest = {
            onNo.invoke()
            onDismiss.invoke()
        },
        properties = DialogProperties(
            dismissOnBackPress = false,
            dismissOnClickOutside = false,
        ),
    ) {
        // height(IntrinsicSize.Min) sizes the card to the smallest intrinsic height of its
        // content, so the card wraps the column instead of stretching to the window. The 28dp
        // corners and 8dp elevation give the dialog its shape and shadow.
        Card(
            modifier = Modifier
                .fillMaxWidth()
                .padding(0.dp)
                .height(IntrinsicSize.Min),
            shape = RoundedCornerShape(28.dp),
            elevation = CardDefaults.cardElevation(defaultElevation = 8.dp),
        ) {
            // Stacks the header row, two message paragraphs and the button row from top to bottom.
            // All of them are left-aligned and painted on the theme's surface colour.
            Column(
                modifier = Modifier
                    .fillMaxWidth()
                    .background(MaterialTheme.colorScheme.surface),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start,
            ) {
                // The header row has no start padding because the image and the title each add
                // their own 16dp start padding. This gives a 16dp left margin and a 16dp gap
                // between logo and title.
                Row(
                    modifier = Modifier
                        .padding(start = 0.dp, top = 24.dp, end = 16.dp, bottom = 0.dp)
                        .fillMaxWidth(),
                    horizontalArrangement = Arrangement.Start,
                    verticalAlignment = Alignment.CenterVertically,
                ) {
                    // Draws the payment type's circleLogo as a 40dp square. Its contentDescription
                    // is null, so accessibility services skip it and the title text carries the
                    // meaning.
                    Image(
                        modifier = Modifier
                            .padding(start = 16.dp)
                            .size(40.dp),
                        painter = painterResource(paymentMethod.circleLogo),
                        contentDescription = null,
                    )
                    // Only the user's own phoneNumber fills the title's {phoneNumber} placeholder;
                    // it is formatted first. For example, the previews pass "70000000001", which
                    // is formatted before insertion. The title uses 24sp text on a 32sp line
                    // height.
                    Text(
                        text = stringResource(R.string.top_up_are_you_sure_title)
                            .replace("{phoneNumber}", phoneNumber.asFormattedPhoneNumber()),
                        style = TextStyle(
                            color = MaterialTheme.colorScheme.onSurface,
                            fontSize = 24.sp,
                            fontFamily = FontFamily(
                                Font(
                                    DesignR.font.space_grotesk_regular,
                                ),
                            ),
                            lineHeight = 32.sp,
                        ),
                        textAlign = TextAlign.Start,
                        modifier = Modifier.padding(start = 16.dp),
                    )
                }

                // Here {phoneNumber} is filled from belbetecPhoneNumber, not the user's number
                // shown in the title. Both message strings may also contain {paymentMethod}.
                // String.replace swaps every occurrence and leaves the text unchanged if a
                // placeholder is absent.
                Text(
                    modifier = Modifier
                        .padding(16.dp)
                        .fillMaxWidth(),
                    text = stringResource(R.string.top_up_are_you_sure_message)
                        .replace(
                            "{paymentMethod}",
                            stringResource(paymentMethod.title),
                        )
                        .replace("{phoneNumber}", belbetecPhoneNumber.asFormattedPhoneNumber()),
                    style = TextStyle(
                        color = MaterialTheme.colorScheme.onSurface,
                        fontSize = 14.sp,
                        fontFamily = FontFamily(
                            Font(
                                DesignR.font.space_grotesk_regular,
                            ),
                        ),
                        lineHeight = 20.sp,
                    ),
                    textAlign = TextAlign.Start,
                )

                // Second paragraph with the same two substitutions as the first, but from a
                // separate string resource. Its top padding is 0 because the first paragraph's
                // 16dp bottom padding already separates the two.
                Text(
                    modifier = Modifier
                        .padding(start = 16.dp, top = 0.dp, end = 16.dp, bottom = 16.dp)
                        .fillMaxWidth(),
                    text = stringResource(R.string.top_up_are_you_sure_message2)
                        .replace(
                            "{paymentMethod}",
                            stringResource(paymentMethod.title),
                        )
                        .replace("{phoneNumber}", belbetecPhoneNumber.asFormattedPhoneNumber()),
                    style = TextStyle(
                        color = MaterialTheme.colorScheme.onSurface,
                        fontSize = 14.sp,
                        fontFamily = FontFamily(
                            Font(
                                DesignR.font.space_grotesk_regular,
                            ),
                        ),
                        lineHeight = 20.sp,
                    ),
                    textAlign = TextAlign.Start,
                )

                // Button row with 16dp padding on every side.
                Row(
                    modifier = Modifier
                        .padding(16.dp)
                        .fillMaxWidth(),
                    horizontalArrangement = Arrangement.Center,
                    verticalAlignment = Alignment.Top,
                ) {
                    // The weighted spacer takes all leftover width, so the row's Center
                    // arrangement has no visible effect. The spacer pushes both buttons to the end
                    // of the row.
                    Spacer(Modifier.weight(1f))

                    // No runs onNo before onDismiss, so the caller receives the answer while the
                    // dialog is still shown.
                    TextButton(
                        modifier = Modifier.wrapContentSize(),
                        onClick = {
                            onNo.invoke()
                            onDismiss.invoke()
                        },
                        content = { Text("No") },
                    )

                    // Fixed 16dp gap between No and Yes.
                    Spacer(Modifier.width(16.dp))

                    // Yes runs onYes and then the same onDismiss that No uses. Both buttons
                    // therefore end in the same close path and differ only in which answer
                    // callback runs first.
                    TextButton(
                        modifier = Modifier.wrapContentSize(),
                        onClick = {
                            onYes.invoke()
                            onDismiss.invoke()
                        },
                        content = { Text("Yes") },
                    )
                }
            }
        }
    }
}

/**
 * Light-theme preview. All three callbacks are empty, so tapping a button in the preview leaves
 * the dialog open.
 */
@Preview(showBackground = true)
@Composable
private fun AreYouSureAlertDialogPreviewLight() {
    MBAppTheme(dark = false) {
        // Preview with the MonCash method and sample numbers in the light theme.
        TopUpAreYouSureAlertDialog(
            paymentMethod = TopUpPaymentType.MonCash,
            phoneNumber = "70000000001",
            belbetecPhoneNumber = "70000000002",
            onDismiss = {},
            onYes = {},
            onNo = {},
        )
    }
}

/**
 * Dark-theme counterpart of the light preview.
 */
@Preview(showBackground = true)
@Composable
private fun AreYouSureAlertDialogPreviewDark() {
    MBAppTheme(dark = true) {
        // Uses the same payment method, numbers and no-op callbacks as the light preview. Only the
        // theme flag differs, so any visual difference comes from the colour scheme alone.
        TopUpAreYouSureAlertDialog(
            paymentMethod = TopUpPaymentType.MonCash,
            phoneNumber = "70000000001",
            belbetecPhoneNumber = "70000000002",
            onDismiss = {},
            onYes = {},
            onNo = {},
        )
    }
}
