/*
 * Draws a full-width, 56dp-tall rounded row with a leading add icon and a label, and reports taps
 * through onClicked with a black ripple.
 */
package com.belbetec.auth.screen.profile.compose

import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.AddCircleOutline
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.material3.ripple
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.Font
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import com.belbetec.auth.R
import com.belbetec.design.mb.theme.MBAppTheme

@Composable
fun AddNewPaymentAccount(
    modifier: Modifier = Modifier,
    onClicked: () -> Unit
) {
    // Remembered so the same press-tracking source survives recomposition; the clickable below
    // feeds presses into it and the ripple reads them.
    val interactionSource = remember { MutableInteractionSource() }
    val indication = ripple(color = Color.Black)
    // The caller's modifier comes first, so its sizing or padding wraps the whole row. Clip
    // precedes clickable so the ripple stays inside the 16dp rounded corners.
    Row(
        modifier = modifier
            .fillMaxWidth()
            .height(56.dp)
            .clip(RoundedCornerShape(16.dp))
            .clickable(
                interactionSource = interactionSource,
                indication = indication,
                onClick = onClicked,
            ),
        verticalAlignment = Alignment.CenterVertically,
        horizontalArrangement = Arrangement.Start
    ) {
        Spacer(modifier = Modifier.size(16.dp))
        // No content description because the text beside it already names the action for
        // accessibility.
        Icon(
            imageVector = Icons.Default.AddCircleOutline,
            contentDescription = null
        )
        Spacer(modifier = Modifier.size(16.dp))
        // Only the color follows the theme; size, font file, weight and line height are fixed
        // here, so theme typography changes do not reach this label.
        Text(
            text = stringResource(id = R.string.add_new_payment_account),
            style = TextStyle(
                color = MaterialTheme.colorScheme.onSurface,
                fontSize = 16.sp,
                fontFamily = FontFamily(Font(com.belbetec.design.R.font.space_grotesk_regular)),
                fontWeight = FontWeight(500),
                lineHeight = 24.sp
            )
        )
    }
}

@Preview(showBackground = true)
@Composable
private fun AddNewPaymentAccountPreview() {
    MBAppTheme {
        // The trailing lambda fills onClicked with a no-op, so taps in the preview do nothing.
        AddNewPaymentAccount {

        }
    }
}
