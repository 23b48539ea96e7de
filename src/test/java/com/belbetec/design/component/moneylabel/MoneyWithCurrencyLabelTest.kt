package com.belbetec.design.component.moneylabel

import androidx.compose.material3.Text
import androidx.compose.ui.test.junit4.createComposeRule
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.text.TextStyle
import com.belbetec.base.currency.CurrencyViewCurrency
import com.belbetec.design.mb.theme.MBAppTheme
import com.belbetec.design.mb.theme.MBAppThemeProvider
import com.belbetec.design.mb.theme.ApplicationMaterial3Palette
import com.belbetec.design.mb.theme.belbetec.BelbetecMaterial3Palette
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class MoneyWithCurrencyLabelTest {
    @get:Rule
    val compose = createComposeRule()

    private val theme = object : MBAppThemeProvider {
        override val palette: ApplicationMaterial3Palette get() = BelbetecMaterial3Palette
    }

    @Test
    fun aCurrencyAmountShowsTheAmountAndTheCurrencySlot() {
        compose.setContent {
            MBAppTheme(provider = theme) {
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
}
