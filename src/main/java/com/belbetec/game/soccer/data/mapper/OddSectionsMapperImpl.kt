/*
 * Builds the bet sections of a match details screen by running per-market mappers over a fixture.
 * Each super-type filter resolves to a list of SoccerOddType. The types are sorted by market sort
 * order and filtered by the sport black and white lists. Each one left is handed to mappersHolder,
 * and any type with no mapper or a null result is dropped. The whole-fixture map calls the
 * per-filter map once per filter, and the Half filter adds header rows between its two groups.
 */
package com.belbetec.game.soccer.data.mapper

import com.belbetec.common.config.sortOrder
import com.belbetec.common.resources.StringsProvider
import com.belbetec.game.soccer.R
import com.belbetec.game.soccer.data.SportEvent
import com.belbetec.game.soccer.screen.details.SoccerMatchDetailsContent

class OddSectionsMapperImpl(
    private val stringsProvider: StringsProvider,
    private val mappersHolder: SportsOddMappersHolder,
) : OddSectionsMapper {

    /**
     * Every enum entry becomes a key, even when its list comes out empty.
     */
    override fun map(fixture: SportEvent): Map<SoccerBetSuperTypeFilter, List<SoccerMatchDetailsContent>> =
        SoccerBetSuperTypeFilter.entries.associateWith {
            map(fixture, it)
        }

    override fun map(
        fixture: SportEvent,
        betSuperTypeFilter: SoccerBetSuperTypeFilter,
    ): List<SoccerMatchDetailsContent> {
        return when (betSuperTypeFilter) {
            // Half reads the Half1 and Half2 groups directly instead of its oddGroups, so each
            // half can be headed separately.
            SoccerBetSuperTypeFilter.Half -> {
                // Split first and second half, each non-empty part under its own header
                val firstHalf = mapOddGroupToOddList(oddGroups = SoccerOddGroupContent.Half1.betTypes, fixture)
                val secondHalf = mapOddGroupToOddList(oddGroups = SoccerOddGroupContent.Half2.betTypes, fixture)
                mutableListOf<SoccerMatchDetailsContent>().apply {
                    if (firstHalf.isNotEmpty()) {
                        add(SoccerMatchDetailsContent.Header(stringsProvider.getString(R.string.soccer_section_first_half)))
                        addAll(firstHalf)
                    }
                    if (secondHalf.isNotEmpty()) {
                        add(SoccerMatchDetailsContent.Header(stringsProvider.getString(R.string.soccer_section_second_half)))
                        addAll(secondHalf)
                    }
                }
            }

            else -> mapOddGroupToOddList(marketsForOddGroup(betSuperTypeFilter), fixture)
        }
    }

    /**
     * The blacklist runs first, so a sport listed in both lists is excluded. An empty whitelist
     * admits every sport not blacklisted. For example, a type with whitelist [A] is kept for sport
     * A and dropped for sport B. sortedBy is stable, so types with equal sortOrder keep their
     * incoming order.
     */
    private fun mapOddGroupToOddList(
        oddGroups: List<SoccerOddType>,
        fixture: SportEvent,
    ): List<SoccerMatchDetailsContent> =
        oddGroups
        .sortedBy { it.market.sortOrder }
        .filterNot { it.sportsBlacklist.contains(fixture.sport) }
        .filter { if (it.sportsWhitelist.isNotEmpty()) it.sportsWhitelist.contains(fixture.sport) else true }
        .mapNotNull { map(fixture, it) }

    /**
     * Flattens the filter's groups and removes repeats, so a type shared by two groups yields only
     * one section. The later sort decides the final order.
     */
    private fun marketsForOddGroup(betSuperTypeFilter: SoccerBetSuperTypeFilter): List<SoccerOddType> =
        betSuperTypeFilter.oddGroups.flatMap { it.betTypes }.distinct()

    /**
     * Yields null when mappersHolder has no mapper for oddType or that mapper returns null.
     */
    override fun map(fixture: SportEvent, oddType: SoccerOddType): SoccerMatchDetailsContent? =
        mappersHolder.getMapper(oddType)?.map(fixture)
}
