/*
 * Previews the slots result header under the app theme.
 */
package com.belbetec.game.slots.screen.results

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Close
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.Font
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.constraintlayout.compose.ConstraintLayout

import com.belbetec.base.currency.CurrencyViewCurrency
import com.belbetec.base.util.toMoneyFormat
import com.belbetec.design.mb.theme.MBAppTheme
import com.belbetec.game.slots.R
import com.belbetec.game.slots.screen.model.SlotResult
import com.belbetec.game.slots.screen.ui.theme.SlotBaseTheme
import com.belbetec.playerapp.base.view.compose.currency.CurrencyViewCompose

import java.math.BigDecimal
import java.util.Locale

/**
 * GreenTheme and slotResult are neither declared nor imported here, so the language requires them
 * to come from the results package.
 */
@Preview
@Composable
private fun Preview() {
    // MBAppTheme wraps the header so it sees the app theme's values.
    MBAppTheme {
        // After the named theme, the arguments are positional: a lambda that does nothing, then
        // the result. Their order must match SlotShowResultHeader.
        SlotShowResultHeader(colorTheme = GreenTheme, {}, slotResult)
    }
}
