/*
 * Immutable title and optional icon for one soccer tab entry.
 */
package com.belbetec.design.component.tab

data class SoccerTab(
    val title: String,
    val icon: Int?
)
