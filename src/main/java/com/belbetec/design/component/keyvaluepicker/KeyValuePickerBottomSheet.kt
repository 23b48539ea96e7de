/*
 * Builds a modal picker. The sheet composable owns the sheet state and a coroutine scope and
 * passes both to the content, which draws a title over a lazy list of rows. Tapping a row first
 * animates the sheet hidden in that scope, and only when that job completes is the row's key
 * reported, so the caller learns of the choice after the sheet is gone. Keys both identify rows in
 * the list and decide which row carries the check mark.
 */
package com.belbetec.design.component.keyvaluepicker

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Check
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.ModalBottomSheet
import androidx.compose.material3.SheetState
import androidx.compose.material3.Text
import androidx.compose.material3.rememberModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/**
 * A bottom sheet that lists the values under a title, the one with defaultKey ticked. Picking a
 * value hides the sheet, then hands its key to onItemSelected; closing the sheet otherwise calls
 * onDismissRequest.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun KeyValuePickerBottomSheet(
    title: String,
    values: List<KeyValue>,
    defaultKey: String?,
    onDismissRequest: () -> Unit,
    onItemSelected: (String) -> Unit,
) {
    // skipPartiallyExpanded = true opens the sheet fully expanded, with no half-height stop.
    val sheetState = rememberModalBottomSheetState(skipPartiallyExpanded = true)
    // hide() is a suspend call, and a click handler cannot suspend, so the hide runs as a job in
    // this composition-bound scope.
    val coroutineScope = rememberCoroutineScope()
    ModalBottomSheet(onDismissRequest = onDismissRequest, sheetState = sheetState) {
        KeyValuePickerContent(
            title = title,
            values = values,
            defaultKey = defaultKey,
            onItemSelected = onItemSelected,
            modalBottomSheetState = sheetState,
            coroutineScope = coroutineScope,
        )
    }
}

/**
 * Needs the SheetState and scope of the sheet it sits in, because a tap hides that sheet before
 * reporting the key.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun KeyValuePickerContent(
    title: String,
    values: List<KeyValue>,
    defaultKey: String?,
    onItemSelected: (String) -> Unit,
    modalBottomSheetState: SheetState,
    coroutineScope: CoroutineScope,
) {
    Column(modifier = Modifier.fillMaxWidth()) {
        Text(
            text = title,
            modifier = Modifier.padding(horizontal = 16.dp, vertical = 8.dp),
            style = MaterialTheme.typography.titleLarge,
        )
        LazyColumn {
            // Keys must be unique across values, since LazyColumn does not allow two items with
            // the same key; they also keep each row's identity when the list changes.
            items(values, key = { it.key }) { item ->
                Row(
                    modifier = Modifier
                        .fillMaxWidth()
                        .clickable {
                            // invokeOnCompletion runs whether hide() finishes or is cancelled, so
                            // onItemSelected still fires if the hiding animation is interrupted.
                            coroutineScope
                                .launch { modalBottomSheetState.hide() }
                                .invokeOnCompletion { onItemSelected(item.key) }
                        }
                        .padding(horizontal = 16.dp, vertical = 12.dp),
                    horizontalArrangement = Arrangement.spacedBy(12.dp),
                    verticalAlignment = Alignment.CenterVertically,
                ) {
                    // The prefix is drawn only when it is non-null; both the prefix and the value
                    // are shown through toString().
                    item.prefix?.let { Text(text = it.toString()) }
                    Text(
                        text = item.value.toString(),
                        modifier = Modifier.weight(1f),
                        style = MaterialTheme.typography.bodyLarge,
                    )
                    // With a null defaultKey no row gets the check mark.
                    if (item.key == defaultKey) {
                        Icon(Icons.Filled.Check, contentDescription = null)
                    }
                }
            }
        }
    }
}
