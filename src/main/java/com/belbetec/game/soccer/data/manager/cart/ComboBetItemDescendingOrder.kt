/*
 * Orders combo items so those in the combo come first, by comparing the second item's isInCombo
 * flag against the first's.
 */
package com.belbetec.game.soccer.data.manager.cart

import com.belbetec.playerapp.base.db.entity.SoccerComboBetItem
import kotlin.comparisons.compareValues

class ComboBetItemDescendingOrder<T> : Comparator<SoccerComboBetItem> {
  override fun compare(o1: SoccerComboBetItem, o2: SoccerComboBetItem): Int {
    return compareValues(o2.isInCombo, o1.isInCombo)
  }
}
