/*
 * Renders an error card with a rounded panel, an uppercased error heading, the caller's message
 * and an OK button, plus a close icon overlaid at the top-right corner. Both the OK button and the
 * close icon call the same onDismiss callback. The caller owns whether the dialog is shown and
 * must stop composing it when that callback fires.
 */
package com.belbetec.game.grandou.view.ui.components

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
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.Font
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import com.belbetec.design.R
import com.belbetec.design.component.button.BelbetecFilledButton

/**
 * The message is shown centred exactly as given, and the card grows vertically to fit it.
 */
@Composable
fun GrandouErrorDialog(
    message: String,
    onDismiss: () -> Unit
) {
    // With Color.Unspecified the Surface paints no fill of its own, so the only visible background
    // is the Box's rounded shape.
    Surface(
        modifier = Modifier
            .padding(16.dp)
            .wrapContentWidth()
            .wrapContentHeight(),
        color = Color.Unspecified,
    ) {
        // The background is applied before padding, so the coloured rounded shape covers the
        // padded area; the top padding is 8dp against 4dp on the other sides.
        Box(
            Modifier
                .background(
                    MaterialTheme.colorScheme.surfaceContainer,
                    RoundedCornerShape(16.dp)
                )
                .padding(4.dp, 8.dp, 4.dp, 4.dp),
            contentAlignment = Alignment.TopStart
        ) {
            // The Column and the IconButton are siblings in the Box, so the close icon overlaps
            // the column's top-right area instead of taking its own row.
            Column(
                modifier = Modifier
                    .align(Alignment.TopCenter)
                    .fillMaxWidth()
                    .padding(16.dp),
                verticalArrangement = Arrangement.spacedBy(16.dp),
                horizontalAlignment = Alignment.CenterHorizontally
            ) {
                // The heading comes from a string resource and is uppercased at runtime using the
                // default locale.
                androidx.compose.material3.Text(
                    text = stringResource(com.belbetec.playerapp.base.R.string.error).uppercase(),
                    style = TextStyle(
                        color = MaterialTheme.colorScheme.onSurface,
                        fontSize = 21.sp,
                        fontFamily = FontFamily(Font(R.font.righteous_regular))
                    )
                )
                androidx.compose.material3.Text(
                    text = message,
                    style = TextStyle(
                        color = MaterialTheme.colorScheme.onSurface,
                        fontSize = 16.sp,
                        fontFamily = FontFamily(Font(R.font.righteous_regular)),
                        textAlign = TextAlign.Center
                    )
                )

                // The OK button and the close icon share onDismiss, so either one ends the dialog
                // the same way.
                BelbetecFilledButton(stringResource(com.belbetec.playerapp.base.R.string.button_ok), onClick = onDismiss)
            }

            IconButton(
                onClick = onDismiss,
                modifier = Modifier
                    .align(Alignment.TopEnd)
                    .padding(top = 4.dp)
            ) {
                // The 24dp icon sits inside the IconButton's touch target, which is pushed 4dp
                // down from the Box's top edge.
                Icon(
                    imageVector = Icons.Default.Close,
                    contentDescription = "Close",
                    modifier = Modifier.size(24.dp),
                    tint = MaterialTheme.colorScheme.onSurface
                )
            }
        }
    }
}
