/*
 * Previews the rules screen with no outer padding and a single pay-table row: the jack-or-higher
 * pair, its description string and a prize of 500. The design resources are imported as DesignR,
 * so the unqualified R refers to the poker module's resources, where the description string lives.
 */
package com.belbetec.game.poker.screen.ui.screen

import androidx.compose.animation.AnimatedContent
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.animation.togetherWith
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.Font
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp

import com.belbetec.design.R as DesignR
import com.belbetec.design.component.header.GameScreenHeaderDefaults
import com.belbetec.design.component.header.SegmentedButtonsDefaults
import com.belbetec.design.component.keyvaluepair.HorizontalKeyValuePair
import com.belbetec.design.component.rules.RulesSelectableButtons
import com.belbetec.design.utils.Border
import com.belbetec.design.utils.StrokeBorder
import com.belbetec.design.utils.nonScaledSp
import com.belbetec.game.poker.R
import com.belbetec.game.poker.screen.model.PokerCombination
import com.belbetec.game.poker.screen.model.PokerCombinationEnum

/**
 * A single row shows how one row lays out, but not list scrolling or the spacing between rows.
 */
@Preview
@Composable
fun RulesPreview() {
    // PaddingValues() with no arguments is zero on every side, so the screen draws as if the
    // caller reserved no space around it. The prize here is a plain Int, unlike the BigDecimal
    // amounts in the result previews.
    PokerRulesScreen(
        paddingValues = PaddingValues(),
        pokerCombinations = listOf(
            PokerCombination(
                prize = 500,
                description = R.string.combination_high_pair,
                pokerCombinationEnum = PokerCombinationEnum.POKER_PAIR_JACK_OR_HIGHER
            )
        )
    )
}
