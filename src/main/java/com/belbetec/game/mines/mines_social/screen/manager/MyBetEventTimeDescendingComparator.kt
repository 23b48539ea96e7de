/*
 * Orders MyBet items by eventTime, latest first, by passing b before a to compareValues.
 */
package com.belbetec.game.mines.mines_social.screen.manager

import com.belbetec.game.mines.base.model.MinesBetItem

class MyBetEventTimeDescendingComparator<T> : Comparator<MinesBetItem.MyBet> {
    override fun compare(a: MinesBetItem.MyBet, b: MinesBetItem.MyBet): Int =
        compareValues(b.eventTime, a.eventTime)
}
