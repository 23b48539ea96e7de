/*
 * Shows a themed error panel with an uppercase title, the caller's message, an OK button and a
 * close icon in the top-right corner. Both the OK button and the close icon call the same
 * onDismiss callback, so the panel keeps no state and the caller decides when it stops showing.
 * The panel background uses colorTheme.controlBackground, and the title, message and icon use
 * colorTheme.text.
 */
package com.belbetec.game.dominos.ui.components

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
import androidx.compose.ui.text.font.Font
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import com.belbetec.design.R
import com.belbetec.design.component.button.BelbetecFilledButton
import com.belbetec.game.dominos.ui.DominoesBaseTheme

@Composable
fun DominoesErrorDialog(errorMessage: String, onDismiss: () -> Unit, colorTheme: DominoesBaseTheme) {
    // The Surface's color is Unspecified, so only the Box's rounded background is painted. The
    // 16dp outer padding keeps the panel away from the edges of its container.
    Surface(
        modifier = Modifier
            .padding(all = 16.dp)
            .wrapContentWidth()
            .wrapContentHeight(),
        color = Color.Unspecified,
    ){
        // The background is applied before the padding, so the padding (start 4, top 8, end 4,
        // bottom 4) falls inside the rounded area. The Box lets the close icon sit on top of the
        // Column.
        Box(modifier = Modifier
            .background(colorTheme.controlBackground, RoundedCornerShape(16.dp))
            .padding(4.dp, 8.dp, 4.dp, 4.dp),
        ){
            // The Column fills the Box's width, and spacedBy puts 16dp between the title, message
            // and button.
            Column(
                modifier = Modifier
                    .align(Alignment.TopCenter)
                    .fillMaxWidth()
                    .padding(horizontal = 16.dp, vertical = 16.dp),
                verticalArrangement = Arrangement.spacedBy(16.dp),
                horizontalAlignment = Alignment.CenterHorizontally
            ) {
                // The title comes from a shared string resource and is uppercased with the default
                // locale.
                Text(
                    text = stringResource(com.belbetec.playerapp.base.R.string.error).uppercase(),
                    style = TextStyle(
                        color = colorTheme.text,
                        fontSize = 21.sp,
                        fontFamily = FontFamily(Font(R.font.righteous_regular))
                    )
                )
                // The message has no line limit, so longer text makes the panel taller.
                Text(
                    text = errorMessage,
                    style = TextStyle(
                        color = colorTheme.text,
                        fontSize = 16.sp,
                        fontFamily = FontFamily(Font(R.font.righteous_regular)),
                        textAlign = TextAlign.Center
                    )
                )
                BelbetecFilledButton(
                    text = stringResource(com.belbetec.playerapp.base.R.string.button_ok),
                    onClick = onDismiss
                )
            }
            // The close button is declared after the Column, so it is drawn above it and takes
            // taps in the top-end corner.
            IconButton(
                onClick = onDismiss,
                modifier = Modifier
                    .align(Alignment.TopEnd)
                    .padding(top = 4.dp)
            ) {
                Icon(
                    imageVector = Icons.Default.Close,
                    contentDescription = "Close",
                    modifier = Modifier.size(24.dp),
                    tint = colorTheme.text
                )
            }
        }
    }
}
