/*
 * Defines the two kinds of home list rows: a preset carousel and a single fixture. Each row
 * exposes the layout resource the adapter uses as its view type. compareTo reports whether two
 * items show the same content, and always returns false when their kinds differ.
 */
package com.belbetec.game.soccer.screen.home.adapter

import com.belbetec.game.soccer.data.SportEvent
import com.belbetec.game.soccer.screen.home.presets.PresetBets
import com.belbetec.util.isTheSameComparingTo
import com.belbetec.game.soccer.R

sealed interface SportsHomeItem {
    val layoutRes: Int
    fun compareTo(item: SportsHomeItem): Boolean

    data class Presets(val presets: PresetBets) : SportsHomeItem {
        override val layoutRes: Int = SPORTS_HOME_ITEM_LAYOUT_RES_PRESETS

        override fun compareTo(item: SportsHomeItem): Boolean {
            return if (item !is Presets) {
                false
            } else {
                // The presets are compared as sets, so order and duplicates do not matter.
                return this.presets.presets.toSet().isTheSameComparingTo(item.presets.presets.toSet())
            }
        }

        override fun toString(): String = "Presets [${presets.presets.size}]"
    }

    data class Event(val event: SportEvent) : SportsHomeItem {
        override val layoutRes: Int = SPORTS_HOME_ITEM_LAYOUT_RES_EVENT

        override fun compareTo(item: SportsHomeItem): Boolean {
            return if (item !is Event) {
                false
            } else {
                // Besides event equality, this also requires the odds to match through
                // compareOdds.
                return this.event == item.event && this.event.compareOdds(item.event.odds)
            }
        }

        override fun toString(): String = "Event [${event.id}]"
    }
}

val SPORTS_HOME_ITEM_LAYOUT_RES_EVENT = R.layout.item_fixture
val SPORTS_HOME_ITEM_LAYOUT_RES_PRESETS = R.layout.item_preset_bets
