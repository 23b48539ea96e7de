/*
 * Draws the transaction history top bar: a back button that finishes the activity, the title, and
 * a text button showing the current period. That button opens a menu of every PeriodFilter.
 * Picking an item closes the menu and writes the period both to local Compose state, which redraws
 * the button label, and to activity.selectedFilter.
 */
package com.belbetec.screen.transactions

import androidx.compose.foundation.layout.Box
import androidx.compose.material3.DropdownMenu
import androidx.compose.material3.DropdownMenuItem
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.material3.TopAppBar
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.res.vectorResource
import com.belbetec.playerapp.base.api.period.PeriodFilter
import com.belbetec.screen.R
import com.belbetec.playerapp.base.R as BaseR

/**
 * Top bar of [TransactionHistoryActivity]: back, the title and the period filter, whose choice
 * goes to the activity's selectedFilter.
 */
@OptIn(ExperimentalMaterial3Api::class)
internal class TopBarContent(
    private val activity: TransactionHistoryActivity,
) : @Composable () -> Unit {
    @Composable
    override fun invoke() {
        // Seeded once from the activity's filter. remember keeps it across recompositions, so it
        // follows only choices made in this menu, not later changes made elsewhere to
        // selectedFilter.
        val filter = remember { mutableStateOf(activity.selectedFilter) }
        val expanded = remember { mutableStateOf(false) }
        TopAppBar(
            title = { Text(text = stringResource(R.string.activity_transactions)) },
            navigationIcon = {
                IconButton(onClick = { activity.finish() }) {
                    Icon(
                        imageVector = ImageVector.vectorResource(id = BaseR.drawable.ic_icons_navigation_arrow_left_24),
                        contentDescription = null,
                    )
                }
            },
            actions = {
                Box {
                    TextButton(onClick = { expanded.value = true }) {
                        Text(text = stringResource(filter.value.title))
                    }
                    // Tapping outside dismisses the menu without changing the filter.
                    DropdownMenu(expanded = expanded.value, onDismissRequest = { expanded.value = false }) {
                        // One item per enum constant, in declaration order. onClick updates the
                        // local state before the activity, so the label and the activity agree
                        // after one tap.
                        PeriodFilter.values().forEach { period ->
                            DropdownMenuItem(
                                text = { Text(text = stringResource(period.title)) },
                                onClick = {
                                    expanded.value = false
                                    filter.value = period
                                    activity.selectedFilter = period
                                },
                            )
                        }
                    }
                }
            },
        )
    }
}
