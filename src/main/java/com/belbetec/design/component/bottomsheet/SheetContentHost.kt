/*
 * Renders the sheet content for one back stack entry and reports that entry's visibility changes.
 * When an entry is present, an effect watches sheetState.isVisible and calls the shown or
 * dismissed callback. LocalOwnersProvider then supplies the entry's owners and saved state before
 * the destination content is composed. A null entry composes nothing.
 */
package com.belbetec.design.component.bottomsheet

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.SheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.rememberUpdatedState
import androidx.compose.runtime.snapshotFlow
import androidx.compose.runtime.saveable.SaveableStateHolder
import androidx.navigation.NavBackStackEntry
import androidx.navigation.compose.LocalOwnersProvider
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.drop

@OptIn(ExperimentalMaterial3Api::class)
@Composable
internal fun ColumnScope.SheetContentHost(
    backStackEntry: NavBackStackEntry?,
    sheetState: SheetState,
    saveableStateHolder: SaveableStateHolder,
    onSheetShown: (backStackEntry: NavBackStackEntry) -> Unit,
    onSheetDismissed: (backStackEntry: NavBackStackEntry) -> Unit,
) {
    backStackEntry?.let { entry ->
        // Use a LaunchedEffect and snapshotFlow to listen to any updates to the visible state
        // of the backEntry and report shown/dismissed changes for that entry
        val currentOnSheetShown by rememberUpdatedState(onSheetShown)
        val currentOnSheetDismissed by rememberUpdatedState(onSheetDismissed)
        // Keyed on sheetState and entry, so a new entry cancels the old collection and starts a
        // fresh one.
        LaunchedEffect(sheetState, entry) {
            // drop(1) skips the value present when collection starts. Only later transitions are
            // reported: a sheet already visible triggers no shown call until it hides and shows
            // again.
            snapshotFlow { sheetState.isVisible }
                .distinctUntilChanged()
                .drop(1)
                .collect { visible ->
                    if (visible) {
                        currentOnSheetShown(entry)
                    } else {
                        currentOnSheetDismissed(entry)
                    }
                }
        }

        entry.LocalOwnersProvider(saveableStateHolder) {
            // The cast assumes the entry's destination is a BottomSheetNavigator.Destination; any
            // other destination type throws ClassCastException.
            val destination = entry.destination as BottomSheetNavigator.Destination
            // Passes the enclosing ColumnScope, so the content lays out inside the sheet's column.
            destination.content(this, entry)
        }
    }
}
