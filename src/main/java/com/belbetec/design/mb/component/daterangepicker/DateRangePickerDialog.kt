/*
 * Shows a full-screen dialog in which the user picks a start and end date with the Material 3
 * DateRangePicker, which starts out with the two given dates selected. The picker state holds the
 * current selection. A derived flag enables OK only when both ends are set, and the headline
 * reformats the selection each time it changes. OK hands both ends back as Dates through
 * onDateTimeSelected and then calls onDismiss, while Cancel and back press only call onDismiss.
 */
package com.belbetec.design.mb.component.daterangepicker

import android.text.format.DateFormat
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.material3.Button
import androidx.compose.material3.DateRangePicker
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.material3.rememberDateRangePickerState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.compose.ui.window.Dialog
import androidx.compose.ui.window.DialogProperties
import java.util.Calendar
import java.util.Date
import java.util.TimeZone

@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun DateRangePickerDialog(
    dateFrom: Date,
    dateTo: Date,
    onDateTimeSelected: (Date, Date) -> Unit,
    onDismiss: () -> Unit,
) {
    // The state is remembered, so dateFrom and dateTo seed the selection only on first
    // composition; passing new dates later does not reset what the user picked.
    val datePickerState = rememberDateRangePickerState(
        initialSelectedStartDateMillis = dateFrom.time,
        initialSelectedEndDateMillis = dateTo.time,
    )

    // Stays false while the user has tapped a start date but no end date yet, so OK cannot return
    // a half-finished range.
    val isSaveEnabled by remember {
        derivedStateOf {
            datePickerState.selectedStartDateMillis != null &&
                datePickerState.selectedEndDateMillis != null
        }
    }

    // Setting usePlatformDefaultWidth to false drops the platform's dialog width limit, so the
    // Column's fillMaxSize covers the whole screen.
    Dialog(
        onDismissRequest = onDismiss,
        properties = DialogProperties(
            dismissOnBackPress = true,
            usePlatformDefaultWidth = false,
        ),
    ) {
        Column(
            modifier = Modifier
                .background(MaterialTheme.colorScheme.surface)
                .fillMaxSize(),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start,
        ) {
            // weight(1f) gives the picker only the height left over after the button row, which
            // keeps OK and Cancel on screen below the calendar.
            DateRangePicker(
                state = datePickerState,
                modifier = Modifier
                    .fillMaxWidth()
                    .weight(1f),
                title = {},
                headline = {
                    val selectedDateFrom = datePickerState.selectedStartDateMillis
                    val selectedDateTo = datePickerState.selectedEndDateMillis
                    val formattedSelectedFromDate = getFormattedDate(selectedDateFrom, "Start date")
                    val formattedSelectedToDate = getFormattedDate(selectedDateTo, "End date")

                    Text(
                        text = "$formattedSelectedFromDate - $formattedSelectedToDate",
                        modifier = Modifier
                            .fillMaxWidth()
                            .padding(16.dp),
                        color = MaterialTheme.colorScheme.onSurface,
                        style = MaterialTheme.typography.titleLarge,
                    )
                },
            )
            Row(
                modifier = Modifier
                    .fillMaxWidth()
                    .wrapContentHeight()
                    .padding(16.dp),
                horizontalArrangement = Arrangement.spacedBy(16.dp, Alignment.End),
                verticalAlignment = Alignment.Top,
            ) {
                Button(
                    onClick = {
                        val dateTimeFromSelected = datePickerState.selectedStartDateMillis
                        val dateTimeToSelected = datePickerState.selectedEndDateMillis
                        if (dateTimeFromSelected != null && dateTimeToSelected != null) {
                            onDateTimeSelected(Date(dateTimeFromSelected), Date(dateTimeToSelected))
                        }
                        onDismiss()
                    },
                    enabled = isSaveEnabled,
                ) {
                    Text(text = "OK")
                }
                TextButton(onClick = { onDismiss() }) {
                    Text(text = "Cancel")
                }
            }
        }
    }
}

/**
 * Formats in UTC because the picker stores each selected day as UTC-midnight millis. A local zone
 * west of UTC would show the previous day. For example, 0L gives "01.01.1970" and null gives the
 * placeholder.
 */
private fun getFormattedDate(time: Long?, placeHolder: String) = time?.let {
    DateFormat.format(
        "dd.MM.yyyy",
        Calendar.getInstance(TimeZone.getTimeZone("UTC")).apply { timeInMillis = it },
    ).toString()
} ?: placeHolder
