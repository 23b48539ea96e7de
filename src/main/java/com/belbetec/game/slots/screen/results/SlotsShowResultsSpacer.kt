package com.belbetec.game.slots.screen.results

import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

/**
 * Vertical gap item for the results list.
 */
@Suppress("TestFunctionName")
internal val slotsShowResultsSpacer: @Composable LazyItemScope.() -> Unit = {
            Spacer(
                modifier = Modifier.height(24.dp)
            )
        }
