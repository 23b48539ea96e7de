/*
 * Draws one poker combination as a single horizontal row, with its localized name as the label and
 * its multiplier as the value. The two are pushed to opposite ends and centered vertically. The
 * caller supplies every visual choice, so the same row can be styled differently wherever it is
 * used.
 */
package com.belbetec.game.poker.screen.ui

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.unit.Dp

import com.belbetec.design.component.keyvaluepair.HorizontalKeyValuePair
import com.belbetec.game.poker.screen.model.PokerCombination

/**
 * The label is limited to one line, so a long localized name cannot make the row taller. The
 * multiplier text has no such limit.
 */
@Composable
fun PokerCombinationCompose(
    combination: PokerCombination,
    modifier: Modifier,
    paddingValues: PaddingValues,
    color: Color,
    cornerRadius: Dp,
    textStyle: TextStyle
) {
    // Background comes before padding in the modifier chain, so the rounded colored area covers
    // the padded space and the content sits inside it. With the order swapped, the padding would
    // fall outside the color.
    HorizontalKeyValuePair(
        modifier = modifier
            .background(
                color = color,
                shape = RoundedCornerShape(cornerRadius)
            )
            .padding(paddingValues),
        label = {
            Text(
                text = stringResource(combination.combinationNameRes),
                maxLines = 1,
                style = textStyle,
            )
        },
        value = {
            // A zero multiplier is shown as a placeholder dash
            Text(
                text = if (combination.multiplier == 0) "--" else combination.multiplier.toString(),
                style = textStyle,
            )
        },
        horizontalArrangement = Arrangement.SpaceBetween,
        verticalAlignment = Alignment.CenterVertically
    )
}
