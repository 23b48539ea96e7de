/*
 * Renders an in-game error card for the Keno2 screen: a title, the error's message and an OK
 * button in a centred column, with a close icon overlaid in the top-right corner. Colours come
 * only from the passed colorTheme, not from the ambient theme. The OK button and the close icon
 * both call onDismiss, so the caller decides whether the card stays on screen.
 */
package com.belbetec.game.keno2.screen.ui

import android.content.res.Configuration.UI_MODE_NIGHT_NO
import android.content.res.Configuration.UI_MODE_NIGHT_YES
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.layout.wrapContentWidth
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Close
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.Font
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import com.belbetec.design.component.button.BelbetecFilledButton
import com.belbetec.design.mb.theme.MBAppTheme
import com.belbetec.game.keno2.screen.model.Keno2Error

import com.belbetec.playerapp.base.R
import com.belbetec.design.R as DesignR

/**
 * Reads only error.message, so recoverable and non-recoverable errors look identical here; any
 * different handling has to happen in onDismiss or the caller.
 */
@Composable
internal fun Keno2ErrorDialog(
    error: Keno2Error,
    onDismiss: () -> Unit,
    colorTheme: Keno2BaseTheme,
) {
    // Color.Unspecified means the Surface paints no fill of its own. The visible colour and
    // rounded shape come from the Box background below, 16dp inside the surrounding space.
    Surface(
        modifier =
            Modifier
                .padding(16.dp)
                .wrapContentWidth()
                .wrapContentHeight(),
        color = Color.Unspecified,
    ) {
        // The background is applied before the padding, so the colour also covers the padded area.
        // Content starts 8dp from the top edge and 4dp from the other edges.
        Box(
            modifier =
                Modifier
                    .background(
                        colorTheme.controlBackground,
                        RoundedCornerShape(16.dp),
                    ).padding(
                        start = 4.dp,
                        end = 4.dp,
                        top = 8.dp,
                        bottom = 4.dp,
                    ),
            contentAlignment = Alignment.TopStart,
        ) {
            // With the Box padding added, the title sits 24dp below the card top and the content
            // is 20dp in from the sides and the bottom. spacedBy puts 16dp between the title, the
            // message and the button.
            Column(
                modifier =
                    Modifier
                        .align(Alignment.TopCenter)
                        .fillMaxWidth()
                        .padding(
                            top = 16.dp,
                            bottom = 16.dp,
                            start = 16.dp,
                            end = 16.dp,
                        ),
                verticalArrangement = Arrangement.spacedBy(16.dp),
                horizontalAlignment = Alignment.CenterHorizontally,
            ) {
                // Kotlin's uppercase() uses locale-independent rules, so the localized title is
                // capitalized the same way on every device locale.
                Text(
                    text = stringResource(R.string.error).uppercase(),
                    style =
                        TextStyle(
                            color = colorTheme.textColor,
                            fontSize = 21.sp,
                            fontFamily =
                                FontFamily(
                                    Font(DesignR.font.righteous_regular),
                                ),
                        ),
                )
                // Only the message sets TextAlign.Center, so its wrapped lines are centred. The
                // title is centred as a whole by the column.
                Text(
                    text = error.message,
                    style =
                        TextStyle(
                            color = colorTheme.textColor,
                            fontSize = 16.sp,
                            fontFamily =
                                FontFamily(
                                    Font(DesignR.font.righteous_regular),
                                ),
                            textAlign = TextAlign.Center,
                        ),
                )
                BelbetecFilledButton(
                    text = stringResource(R.string.button_ok),
                    onClick = onDismiss,
                )
            }
            // Declared after the Column, so it is drawn on top and receives touches where the two
            // overlap. With the Box padding, it sits 12dp below the card top and 4dp from the
            // right edge.
            IconButton(
                onClick = onDismiss,
                modifier =
                    Modifier
                        .align(Alignment.TopEnd)
                        .padding(top = 4.dp),
            ) {
                Icon(
                    imageVector = Icons.Default.Close,
                    contentDescription = "Close",
                    modifier = Modifier.size(24.dp),
                    tint = colorTheme.textColor,
                )
            }
        }
    }
}

/**
 * Both previews pass MainKeno2Theme explicitly, so the dialog's own colours are the same in the
 * dark and light variants.
 */
@Preview(name = "dark", uiMode = UI_MODE_NIGHT_YES, showBackground = true)
@Preview(name = "light", uiMode = UI_MODE_NIGHT_NO, showBackground = true)
@Composable
private fun PreviewNonRecoverable() =
    MBAppTheme {
        Keno2ErrorDialog(
            error = Keno2Error.NonRecoverable("Kasa nie działa"),
            onDismiss = {},
            colorTheme = MainKeno2Theme,
        )
    }

@Preview(name = "dark", uiMode = UI_MODE_NIGHT_YES, showBackground = true)
@Preview(name = "light", uiMode = UI_MODE_NIGHT_NO, showBackground = true)
@Composable
private fun PreviewRecoverable() =
    MBAppTheme {
        Keno2ErrorDialog(
            error = Keno2Error.Recoverable("Kasa nie działa"),
            onDismiss = {},
            colorTheme = MainKeno2Theme,
        )
    }
