/*
 * Draws one segmented button per tab pair inside a single-choice segmented row. It highlights the
 * pair whose type equals the shared selected state. A click first writes that tab's type into the
 * state, so the highlight moves at once, and then passes the type on to the activity's view model.
 */
package com.belbetec.screen.transactions

import androidx.compose.material3.SegmentedButton
import androidx.compose.material3.SegmentedButtonDefaults
import androidx.compose.material3.SingleChoiceSegmentedButtonRowScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember

import com.belbetec.playerapp.base.api.TransactionHistoryType

import kotlin.Pair

/** Content of the segmented button row: one [SegmentedButton] per history tab. */
internal class TabSegmentsContent(
    private val tabs: List<Pair<TransactionHistoryType, String>>,
    private val activity: TransactionHistoryActivity,
    private val selectedHistoryType: MutableState<TransactionHistoryType>,
) : @Composable (SingleChoiceSegmentedButtonRowScope) -> Unit {
    @Composable
    override fun invoke(
        rowScope: SingleChoiceSegmentedButtonRowScope,
    ) {
        // The index and tabs.size let itemShape choose a shape that fits the button's place in the
        // row, so the end buttons differ from the inner ones.
        tabs.forEachIndexed { index, tab ->
            rowScope.SegmentedButton(
                shape = SegmentedButtonDefaults.itemShape(
                    index = index,
                    count = tabs.size,
                ),
                selected = tab.first == selectedHistoryType.value,
                onClick = remember(tab, activity) {
                    {
                        // The click lambda is remembered per tab and activity, so recomposition
                        // reuses it instead of allocating a new one.
                        selectedHistoryType.value = tab.first
                        activity.viewModel.setTransactionHistoryType(tab.first)
                    }
                },
                label = { TabLabelContent(tab).invoke() },
            )
        }
    }
}
