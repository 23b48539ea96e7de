package com.belbetec.design.component.moneylabel

import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.material3.LocalTextStyle
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign

/**
 * A one-line label in the regular weight of the current text style, centred.
 */
@Composable
fun RegularTextLabel(
    modifier: Modifier = Modifier,
    text: String,
) {
    Text(
        text = text,
        modifier = modifier,
        maxLines = 1,
        textAlign = TextAlign.Center,
        style = LocalTextStyle.current.copy(fontWeight = FontWeight.Normal),
    )
}

/** A modifier that fills all the space it is given. */
fun fillSize(): Modifier = Modifier.fillMaxSize()
