package com.belbetec.design.component.moneylabel

import androidx.compose.foundation.layout.wrapContentSize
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

/**
 * The size of the label's own text: in a row of a balance, the label stands beside the figure
 * instead of taking the space that the figure needs.
 */
fun fillSize(): Modifier = Modifier.wrapContentSize()
