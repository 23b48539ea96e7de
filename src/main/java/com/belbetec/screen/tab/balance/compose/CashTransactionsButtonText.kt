/*
 * Renders the localized cash-transactions label as fixed 14sp, weight-500 text with a 20sp line
 * height in the design module's medium font.
 */
package com.belbetec.screen.tab.balance.compose

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.Font
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.sp

import com.belbetec.design.R as DesignR
import com.belbetec.screen.R

/**
 * Must be called from a RowScope, such as a Material3 Button's content lambda; the expression body
 * returns Text's Unit.
 */
@Composable
fun RowScope.CashTransactionsButtonText() = Text(
    text = stringResource(id = R.string.button_cash_transactions),
    style = TextStyle(
        fontSize = 14.sp,
        fontWeight = FontWeight(500),
        fontFamily = FontFamily(Font(DesignR.font.space_grotesk_medium)),
        lineHeight = 20.sp
    )
)
