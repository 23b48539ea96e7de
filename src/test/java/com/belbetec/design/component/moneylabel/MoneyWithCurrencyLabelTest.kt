/*
 * Renders the money-with-currency composables and the balance indicator under Robolectric and
 * checks which texts they show and where they sit. Each test wraps its content in MBAppTheme with
 * the one-palette provider and then finds nodes by text. The last test also reads the label's text
 * layout so it can compare the label's width with its measured word.
 */
package com.belbetec.design.component.moneylabel

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.size
import androidx.compose.material3.Text
import androidx.compose.ui.Modifier
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.test.junit4.createComposeRule
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.text.TextLayoutResult
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.unit.dp
import com.belbetec.base.currency.CurrencyViewCurrency
import com.belbetec.design.component.balance.BalanceIndicator
import com.belbetec.design.mb.theme.MBAppTheme
import com.belbetec.design.mb.theme.MBAppThemeProvider
import com.belbetec.design.mb.theme.ApplicationMaterial3Palette
import com.belbetec.design.mb.theme.belbetec.BelbetecMaterial3Palette
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.GraphicsMode

/**
 * Native graphics measures text with real glyph widths, which the width check in the last test
 * depends on.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class MoneyWithCurrencyLabelTest {
    @get:Rule
    val compose = createComposeRule()

    /**
     * Only the palette is overridden, and every test passes this provider to MBAppTheme.
     */
    private val theme = object : MBAppThemeProvider {
        override val palette: ApplicationMaterial3Palette get() = BelbetecMaterial3Palette
    }

    @Test
    fun aCurrencyAmountShowsTheAmountAndTheCurrencySlot() {
        compose.setContent {
            MBAppTheme(provider = theme) {
                // currencyContent receives the currency object and shows its currency string, so
                // the slot's text "HTG" must appear next to the amount.
                MoneyWithCurrencyLabel(
                    money = "1.234,50",
                    currency = CurrencyViewCurrency.Currency("HTG"),
                    moneyTextStyle = TextStyle(),
                    currencyContent = { Text(it.currency) },
                )
            }
        }
        compose.onNodeWithText("1.234,50").assertExists()
        compose.onNodeWithText("HTG").assertExists()
    }

    @Test
    fun aMissingAmountShowsThePlaceholderAndPointsShowTheirLabel() {
        compose.setContent {
            MBAppTheme(provider = theme) {
                // A null money is expected to show "--", and the Points currency's string reads
                // "Points".
                MoneyWithCurrency(
                    money = null,
                    currency = CurrencyViewCurrency.Points,
                    moneyTextStyle = TextStyle(),
                    currencyContent = { Text(it.currency) },
                )
            }
        }
        compose.onNodeWithText("--").assertExists()
        compose.onNodeWithText("Points").assertExists()
    }

    @Test
    fun thePointsLabelTakesItsWordsWidthBesideTheBalanceFigure() {
        compose.setContent {
            MBAppTheme(provider = theme) {
                // As wide and high as a top bar's balance.
                Box(Modifier.size(200.dp, 64.dp)) { BalanceIndicator(text = "7") }
            }
        }
        // These are the figure's bounds in root coordinates, compared against the label's left
        // edge below.
        val figure = compose.onNodeWithText("7").fetchSemanticsNode().boundsInRoot
        val label = compose.onNodeWithText("Points").fetchSemanticsNode()
        // The GetTextLayoutResult action fills the list it is given. single() fails unless the
        // label laid out exactly one result.
        val word = mutableListOf<TextLayoutResult>().also { label.config[SemanticsActions.GetTextLayoutResult].action!!(it) }.single()
        // The message prints both rectangles, so a failure shows how far the label overlaps the
        // figure.
        assertTrue("$figure ${label.boundsInRoot}", label.boundsInRoot.left >= figure.right)
        // The label's width must equal its first line's drawn width within 1 px. For example, a
        // word measured at 40 px allows a width from 39 to 41.
        assertEquals(word.getLineRight(0) - word.getLineLeft(0), label.boundsInRoot.width, 1f)
    }
}
