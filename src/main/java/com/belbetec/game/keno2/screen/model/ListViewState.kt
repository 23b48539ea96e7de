/*
 * Pairs a ListState with a canPaginate flag for one list view.
 */
package com.belbetec.game.keno2.screen.model

import com.belbetec.common.pagination.ListState

data class ListViewState(
    val canPaginate: Boolean,
    val listState: ListState
)
