/*
 * Shows a play-tab loading failure: the given message in the theme's error color, above a retry
 * button whose click calls the supplied callback. A dark preview wraps the same composable in
 * MBAppTheme.
 */
package com.belbetec.screen.tab.play.compose

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.material3.Button
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.Font
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.belbetec.design.R
import com.belbetec.design.mb.theme.MBAppTheme

@Composable
fun TabPlayError(
    errorMessage: String,
    onTryAgainClicked: () -> Unit,
) {
    // Fills the width but takes only the height of its two children. spacedBy puts 16dp between
    // the message and the button, and both are centered horizontally.
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .wrapContentHeight()
            .padding(top = 24.dp),
        verticalArrangement = Arrangement.spacedBy(16.dp),
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        // Builds a single-font family from the design module's resource, so the message uses that
        // typeface instead of the theme's default.
        val font = FontFamily(Font(R.font.space_grotesk_regular))
        Text(
            text = errorMessage,
            style = TextStyle(
                color = MaterialTheme.colorScheme.error,
                fontSize = 16.sp,
                fontWeight = FontWeight.Normal,
                fontFamily = font
            )
        )
        // The click is passed straight through. The composable holds no state, so the caller
        // decides what a retry reloads.
        Button(
            onClick = onTryAgainClicked,
            content = { Text(text = "Tentar novamente") }
        )

    }
}

@Composable
private fun PreviewDark() {
    // Renders with MBAppTheme's first argument set to true and a no-op callback, so pressing the
    // button does nothing.
    MBAppTheme(true) {
        TabPlayError(
            errorMessage = "Erro ao carregar",
            onTryAgainClicked = {}
        )
    }
}
