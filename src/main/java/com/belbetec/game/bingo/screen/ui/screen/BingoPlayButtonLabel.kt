/*
 * Renders the text of the play button. The label is the localized play string in upper case, drawn
 * in a fixed bold centred style. Its colour switches on whether the view state reports enough
 * selected cards.
 */
package com.belbetec.game.bingo.screen.ui.screen

import androidx.compose.material3.Text
import androidx.compose.runtime.Composer
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.Font
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign

import com.belbetec.design.utils.nonScaledSp
import com.belbetec.game.bingo.screen.mainBingoTheme
import com.belbetec.game.bingo.screen.model.BingoViewState

import java.util.Locale

import kotlin.Unit
import kotlin.jvm.functions.Function2

/**
 * Holds only the view state; the text itself comes from string resources, and the state only
 * decides the colour.
 */
@Suppress("FunctionName")
internal class BingoPlayButtonLabel(
    private val viewState: BingoViewState
) : Function2<Composer, Int, Unit> {
    /**
     * enoughCardsSelected is read on every invocation from the state this label was built with, so
     * a new state needs a new instance.
     */
    override fun invoke(composer: Composer, changed: Int) {
        // Upper-casing with Locale.ROOT gives the same letters on every device locale; a Turkish
        // locale, for example, would otherwise turn i into a dotted capital İ.
        Text(
            text = stringResource(com.belbetec.playerapp.base.R.string.play).uppercase(Locale.ROOT),
            style = TextStyle(
                // Greyed out until enough cards are selected
                color = if (viewState.enoughCardsSelected)
                    mainBingoTheme.controlBackground else Color(0xFF4F55B0),
                fontSize = 14.nonScaledSp,
                fontWeight = FontWeight(900),
                fontFamily = FontFamily(
                    Font(com.belbetec.design.R.font.satoshi_bold)
                ),
                letterSpacing = 1.nonScaledSp,
                textAlign = TextAlign.Center,
                lineHeight = 26.nonScaledSp
            )
        )
    }
}
