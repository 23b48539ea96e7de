/*
 * Turns a bet super-type filter into a selector item with a display title read from string
 * resources.
 */
@file:JvmName("SoccerBetSuperTypeFilterItemKt")

package com.belbetec.game.soccer.screen.details

import com.belbetec.common.resources.StringsProvider
import com.belbetec.game.soccer.data.mapper.SoccerBetSuperTypeFilter

/**
 * The filter's name becomes the item id, and titleRes is resolved through the strings provider
 * each time this is called.
 */
fun SoccerBetSuperTypeFilter.toItem(
    stringsProvider: StringsProvider
): SoccerBetSuperTypeFilterItem =
    SoccerBetSuperTypeFilterItem(
        itemId = name,
        displayTitle = stringsProvider.getString(titleRes),
        filter = this
    )
