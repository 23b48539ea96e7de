/*
 * Supplies a composable lambda that renders SlotShowResultHeader with fixed data inside a Box
 * padded 16 dp and aligned top-start. It uses slot3SlotTheme and a SlotResult built for SLOT_3 in
 * Points. That result holds a BigDecimal of ten, a null, the current Date, an empty list and two
 * identical spins. Each spin has a win coefficient of zero, a win sum and balance of ten, and
 * empty column, transformation and context lists. The back-click handler does nothing, so tapping
 * back has no effect here.
 */
package com.belbetec.game.slots.screen.results

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import com.belbetec.base.currency.CurrencyViewCurrency
import com.belbetec.common.slots.SlotsGameType
import com.belbetec.game.slots.screen.model.SlotResult
import com.belbetec.game.slots.screen.model.SlotResultSpin
import com.belbetec.game.slots.screen.ui.theme.slot3SlotTheme
import java.math.BigDecimal
import java.util.Date

/**
 * Sample result header for a 3-reel slot with two spins.
 */
@Suppress("TestFunctionName")
internal val slotsShowResultHeaderSample: @Composable () -> Unit = {
        Box(
            modifier = Modifier.padding(16.dp),
            contentAlignment = Alignment.TopStart
        ) {
            // SlotResult takes its values by position, so reordering its constructor parameters
            // would silently move them into other fields. Date() is created each time the lambda
            // runs, so the shown time can differ between compositions.
            SlotShowResultHeader(
                slotTheme = slot3SlotTheme,
                onBackClick = { },
                slotResult = SlotResult(
                    1L,
                    "",
                    SlotsGameType.SLOT_3,
                    CurrencyViewCurrency.Points,
                    BigDecimal.TEN,
                    null,
                    Date(),
                    emptyList(),
                    listOf(
                        SlotResultSpin(
                            // Spin 1
                            winCoef = 0,
                            winSum = BigDecimal.TEN,
                            balance = BigDecimal.TEN,
                            columns = emptyList(),
                            spinTransformation = emptyList(),
                            context = emptyList(),
                        ),
                        SlotResultSpin(
                            // Spin 2
                            winCoef = 0,
                            winSum = BigDecimal.TEN,
                            balance = BigDecimal.TEN,
                            columns = emptyList(),
                            spinTransformation = emptyList(),
                            context = emptyList(),
                        ),
                    ),
                )
            )
        }
    }
