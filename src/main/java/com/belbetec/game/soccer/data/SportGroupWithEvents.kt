/*
 * Pairs a named group with its sport events so the pair can appear as a horizontal selector item,
 * using the group name as both id and title.
 */
package com.belbetec.game.soccer.data

import com.belbetec.common.view.horizontalselector.HorizontalItem

data class SportGroupWithEvents(
    val group: Group,
    val sportEvents: List<SportEvent>
) : HorizontalItem {

    override val itemId: String
        get() = group.name

    override val displayTitle: String
        get() = group.name

    data class Group(val name: String)
}
