/*
 * Models the rows of a sports home list as a closed set of item kinds, each able to tell whether
 * another item shows the same content. Events compare by equality plus odds, while banner and
 * preset rows compare their contents after conversion to sets, so ordering and repeats do not
 * count.
 */
package com.belbetec.game.soccer.screen.event.home

import com.belbetec.game.soccer.data.SportEvent
import com.belbetec.game.soccer.screen.details.SoccerOddLines
import com.belbetec.game.soccer.screen.event.banner.SportBanners
import com.belbetec.game.soccer.screen.home.presets.PresetBets
import com.belbetec.util.isTheSameComparingTo

sealed interface SportsHomeItem {
    /**
     * Despite its name, this returns a Boolean sameness check rather than an ordering, and an item
     * of a different kind is never the same.
     */
    fun compareTo(item: SportsHomeItem): Boolean

    data class Event(
        val event: SportEvent,
        val lines: SoccerOddLines
    ) : SportsHomeItem {
        /**
         * Requires both equal events and matching odds through compareOdds, and the lines are not
         * compared.
         */
        override fun compareTo(item: SportsHomeItem) =
            item is Event
            && event == item.event
            && event.compareOdds(item.event.odds)

        override fun toString() = "Event [${event.id}]"
    }

    data class MainBanners(
        val banners: SportBanners
    ) : SportsHomeItem {
        override fun compareTo(item: SportsHomeItem) =
            item is MainBanners
            && banners.banners.toSet().isTheSameComparingTo(item.banners.banners.toSet())

        override fun toString() = "MainBanners [${banners.banners.size}]"
    }

    data class AdBanners(
        val banners: SportBanners
    ) : SportsHomeItem {
        override fun compareTo(item: SportsHomeItem) =
            item is AdBanners
            && banners.banners.toSet().isTheSameComparingTo(item.banners.banners.toSet())

        override fun toString() = "AdBanners [${banners.banners.size}]"
    }

    data class Presets(
        val presets: PresetBets
    ) : SportsHomeItem {
        override fun compareTo(item: SportsHomeItem) =
            item is Presets
            && presets.presets.toSet().isTheSameComparingTo(item.presets.presets.toSet())

        override fun toString() = "Presets [${presets.presets.size}]"
    }
}
