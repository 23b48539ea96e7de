/*
 * Shows the auto cash-out range error only while the validity state is false, filling the
 * {minValue} and {maxValue} placeholders with multiplier-formatted bounds.
 */
package com.belbetec.game.woulib.screen.home.compose

import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.ui.res.stringResource
import com.belbetec.base.util.toCrashMultiplierFormat
import com.belbetec.game.woulib.R
import java.math.BigDecimal

@Composable
private fun AutoCashOutValidationMessage(
    minValue: BigDecimal,
    maxValue: BigDecimal,
    isValid: State<Boolean>,
) {
    // Reading isValid.value subscribes this composable, so the text appears or disappears whenever
    // the state flips.
    if (!isValid.value) {
        Text(
            text = stringResource(R.string.woulib_autocashout_validation)
                .replace("{minValue}", minValue.toCrashMultiplierFormat())
                .replace("{maxValue}", maxValue.toCrashMultiplierFormat()),
        )
    }
}
