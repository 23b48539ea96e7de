/*
 * Lays out items in fixed-width rows inside a padded Column. The list is split with
 * chunked(columns) into consecutive groups, each group becomes one Row, and the Column stacks
 * those rows using the caller's vertical arrangement. One overload renders typed items through a
 * RowScope content lambda; the other invokes a list of ready composables. All cells are composed
 * at once, with no lazy loading.
 */
package com.belbetec.design.component.grid

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

/**
 * chunked needs columns above zero or it throws IllegalArgumentException; for example, 7 items
 * with columns 3 give rows of 3, 3 and 1, and the last row gets no empty filler cells. Since
 * itemContent runs in RowScope, callers can size cells with weight.
 */
@Composable
fun <T : Any> Grid(
    modifier: Modifier = Modifier,
    items: List<T>,
    columns: Int,
    contentPadding: PaddingValues = PaddingValues(0.dp),
    verticalArrangement: Arrangement.Vertical = Arrangement.Top,
    horizontalArrangement: Arrangement.Horizontal = Arrangement.Start,
    itemContent: @Composable RowScope.(T) -> Unit,
) {
    // Use Column with vertical arrangement to support customizable
    // vertical spacing between rows
    Column(
        modifier = modifier.padding(contentPadding),
        verticalArrangement = verticalArrangement,
        horizontalAlignment = Alignment.Start,
    ) {
        // Divide items into rows based on column count
        items.chunked(columns).forEach { rowItems ->
            Row(
                modifier = Modifier
                    .fillMaxWidth()
                    .wrapContentHeight(),
                horizontalArrangement = horizontalArrangement,
                verticalAlignment = Alignment.Top,
            ) {
                // Render each item in the row
                rowItems.forEach { item -> itemContent(item) }
            }
        }
    }
}

@Composable
fun Grid(
    modifier: Modifier = Modifier,
    columns: Int,
    contentPadding: PaddingValues = PaddingValues(0.dp),
    verticalArrangement: Arrangement.Vertical = Arrangement.Top,
    horizontalArrangement: Arrangement.Horizontal = Arrangement.Start,
    composableList: List<@Composable () -> Unit>,
) {
    // Padding is chained after the caller's modifier, so it sits inside any size or background set
    // there.
    Column(
        modifier = modifier.padding(contentPadding),
        verticalArrangement = verticalArrangement,
        horizontalAlignment = Alignment.Start,
    ) {
        // These rows only wrap height and do not fill the width, so each row is as wide as its
        // content and horizontalArrangement has no spare space to spread. An empty list leaves
        // only the padded Column.
        composableList.chunked(columns).forEach { rowItems ->
            Row(
                modifier = Modifier
                    .wrapContentHeight(),
                horizontalArrangement = horizontalArrangement,
                verticalAlignment = Alignment.Top,
            ) {
                // Render each item in the row
                rowItems.forEach { content ->
                    content()
                }
            }
        }
    }

}
