/*
 * Provides two LazyItemScope composables for the dominoes rules list: a full-width description
 * paragraph and a fixed 4dp vertical gap. Each is a lambda value of the content type a lazy list
 * item expects, so it can be passed directly as an item's content.
 */
package com.belbetec.game.dominos.ui.screen

import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.Font
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp

import com.belbetec.design.utils.nonScaledSp
import com.belbetec.game.dominos.R

object DominoesRulesScreenItems {
    /**
     * The text colour is a fixed literal rather than a theme colour, and sizes use nonScaledSp
     * instead of sp. The paragraph fills the width with 16dp side insets.
     */
    internal val description: @Composable LazyItemScope.() -> Unit = @Composable {
        Text(
            text = stringResource(id = R.string.dominoes_rules_descr),
            style = TextStyle(
                color = Color(0xFFFBF8FF),
                fontSize = 16.nonScaledSp,
                fontWeight = FontWeight(400),
                fontFamily = FontFamily(Font(com.belbetec.design.R.font.satoshi_regular)),
                letterSpacing = 0.5.nonScaledSp,
                lineHeight = 24.nonScaledSp,
            ),
            modifier = Modifier
                .fillMaxWidth()
                .padding(horizontal = 16.dp)
        )
    }

    /**
     * Only a height is set, so the spacer is 4dp tall and takes no width.
     */
    internal val spacer: @Composable LazyItemScope.() -> Unit = @Composable {
        Spacer(
            modifier = Modifier
                .height(4.dp)
        )
    }
}
