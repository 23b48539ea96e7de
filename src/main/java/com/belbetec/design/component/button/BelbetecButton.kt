/*
 * Defines three Material 3 button composables that share the space_grotesk_medium font and pass
 * the caller's modifier, enabled flag and onClick straight to the underlying button. The filled
 * variant draws its label through AutoSizeText and can swap only the container color. The outlined
 * variant uses plain Text at fixed sizes. Both add a 48dp height to the caller's modifier. The
 * cash-out button places uppercase text, a currency slot, an 8dp gap and an icon slot in one row,
 * and two previews render the first two buttons inside MBAppTheme called with false.
 */
package com.belbetec.design.component.button

import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedButton
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.Font
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.TextUnit
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import com.belbetec.design.R
import com.belbetec.design.component.text.AutoSizeText
import com.belbetec.design.mb.theme.MBAppTheme
import com.belbetec.design.theme.LotoColor

@Composable
fun BelbetecFilledButton(
    text: String,
    modifier: Modifier = Modifier,
    enabled: Boolean = true,
    containerColor: Color? = null,
    fontSize: TextUnit = 21.sp,
    lineHeight: TextUnit = 28.sp,
    shape: Shape = MaterialTheme.shapes.medium,
    onClick: () -> Unit,
) {
    // A null containerColor keeps every color from ButtonDefaults.buttonColors(). A non-null one
    // replaces only the container color, so content and disabled colors still come from the theme
    // defaults.
    val buttonColors = if (containerColor != null) {
        ButtonDefaults.buttonColors(
            containerColor = containerColor
        )
    } else {
        ButtonDefaults.buttonColors()
    }

    Button(
        onClick = onClick,
        modifier = modifier.height(48.dp),
        enabled = enabled,
        shape = shape,
        colors = buttonColors
    ) {
        // The fontSize and lineHeight parameters reach AutoSizeText only as its starting style.
        AutoSizeText(
            text = text,
            style = TextStyle(
                fontSize = fontSize,
                fontWeight = FontWeight(600),
                fontFamily = FontFamily(Font(R.font.space_grotesk_medium)),
                textAlign = TextAlign.Center,
                lineHeight = lineHeight
            )
        )
    }
}

@Composable
fun BelbetecOutlinedButton(
    text: String,
    modifier: Modifier = Modifier,
    enabled: Boolean = true,
    shape: Shape = MaterialTheme.shapes.medium,
    onClick: () -> Unit,
) {
    OutlinedButton(
        onClick = onClick,
        modifier = modifier.height(48.dp),
        enabled = enabled,
        shape = shape,
    ) {
        // Unlike the filled button, the label size, line height and alignment cannot be set by the
        // caller.
        Text(
            text = text,
            style = TextStyle(
                fontSize = 21.sp,
                fontWeight = FontWeight(600),
                fontFamily = FontFamily(Font(R.font.space_grotesk_medium)),
                lineHeight = 28.sp
            )
        )
    }
}

@Preview(showBackground = true)
@Composable
fun PreviewBelbetecFilledButton() {
    MBAppTheme(false) {
        // The trailing lambda is the onClick parameter, left empty for the preview.
        BelbetecFilledButton(
            text = "Button",
        ) {}
    }
}

@Preview(showBackground = true)
@Composable
fun PreviewBelbetecOutlinedButton() {
    MBAppTheme(false) {
        BelbetecOutlinedButton(
            text = "Button",
        ) {}
    }
}


@Composable
fun BelbetecCashOutButton(
    modifier: Modifier = Modifier,
    text: String,
    currency: @Composable () -> Unit,
    icon: @Composable () -> Unit,
    enabled: Boolean = true,
    containerColor: Color = LotoColor.lotoGreen,
    onClick: () -> Unit
) {
    // No height is added here, so the caller's modifier alone sizes this button.
    Button(
        onClick = onClick,
        modifier = modifier,
        enabled = enabled,
        shape = RoundedCornerShape(8.dp),
        colors = ButtonDefaults.buttonColors(
            containerColor = containerColor
        )
    ) {
        Row(
            verticalAlignment = Alignment.CenterVertically
        ) {
            Text(
                text = text.uppercase(),
                style = TextStyle(
                    color = LotoColor.white,
                    fontSize = 16.sp,
                    fontFamily = FontFamily(Font(R.font.space_grotesk_medium))
                )
            )

            // The currency slot sits directly after the text, while the spacer only separates it
            // from the icon.
            currency()

            Spacer(modifier = Modifier.width(8.dp))
            icon()
        }
    }
}
