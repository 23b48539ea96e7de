/*
 * Immutable bets-list state whose defaults are an empty persistent list, ListState.IDLE and
 * canPaginate false; as a data class it compares by value.
 */
package com.belbetec.game.keno2.screen.model

import com.belbetec.common.pagination.ListState
import kotlinx.collections.immutable.ImmutableList
import kotlinx.collections.immutable.persistentListOf

data class BetsListViewState(
    val betsList: ImmutableList<KenoBet> = persistentListOf(),
    val listState: ListState = ListState.IDLE,
    val canPaginate: Boolean = false
)
