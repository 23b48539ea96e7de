/*
 * Holds a lottery's id, used to match selection, and its display name.
 */
package com.belbetec.screen.tab.results

data class ResultsLottery(
    val id: Long,
    val name: String
)
