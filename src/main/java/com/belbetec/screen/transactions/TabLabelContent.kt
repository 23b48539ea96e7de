/*
 * Renders one history tab as a Compose Text of the pair's string half, as a function object usable
 * wherever a label lambda is expected.
 */
package com.belbetec.screen.transactions

import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import com.belbetec.playerapp.base.api.TransactionHistoryType

/** Label of one history tab's segment. */
internal class TabLabelContent(
    private val tab: Pair<TransactionHistoryType, String>,
) : @Composable () -> Unit {
    @Composable
    override fun invoke() {
        Text(text = tab.second)
    }
}
