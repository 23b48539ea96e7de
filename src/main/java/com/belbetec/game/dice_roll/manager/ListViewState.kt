/*
 * Pagination state for a list: whether another page may load and the current load state,
 * defaulting to idle with no paging.
 */
package com.belbetec.game.dice_roll.manager

import com.belbetec.common.pagination.ListState

data class ListViewState(
    val canPaginate: Boolean = false,
    val listState: ListState = ListState.IDLE
)
