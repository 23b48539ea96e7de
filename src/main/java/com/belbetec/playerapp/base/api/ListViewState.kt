/*
 * Holds a list screen's pagination flag and ListState, which start as not paginating and IDLE.
 */
package com.belbetec.playerapp.base.api

import com.belbetec.common.pagination.ListState

data class ListViewState(
    val canPaginate: Boolean = false,
    val listState: ListState = ListState.IDLE
)
