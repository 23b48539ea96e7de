/*
 * Defines the four bottom-bar tabs as serializable singletons that also act as Screen
 * destinations. Each passes its title string and icon drawables through the constructor, and all
 * four override showLabel to false.
 */
package com.belbetec.base.navigation

import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import com.belbetec.base.R
import kotlinx.serialization.Serializable

/**
 * No tab here sets badgeAmount, so it stays null for all four.
 */
@Serializable
sealed class TabBarItem(
    @StringRes val title: Int,
    @DrawableRes val selectedIcon: Int,
    @DrawableRes val unselectedIcon: Int,
    val showLabel: Boolean = true,
    val badgeAmount: Int? = null,
) : Screen {
    /**
     * Selected and unselected icons are the same drawable here, as in every tab below.
     */
    @Serializable
    data object Game : TabBarItem(
        title = R.string.game,
        selectedIcon = R.drawable.ic_bottom_bar_game,
        unselectedIcon = R.drawable.ic_bottom_bar_game,
        showLabel = false,
    )

    @Serializable
    data object TopBets : TabBarItem(
        title = R.string.players,
        selectedIcon = R.drawable.ic_bottom_bar_players,
        unselectedIcon = R.drawable.ic_bottom_bar_players,
        showLabel = false,
    )

    @Serializable
    data object MyBets : TabBarItem(
        title = R.string.transactions,
        selectedIcon = R.drawable.ic_bottom_bar_receipts,
        unselectedIcon = R.drawable.ic_bottom_bar_receipts,
        showLabel = false,
    )

    @Serializable
    data object Rules : TabBarItem(
        title = R.string.rules,
        selectedIcon = R.drawable.ic_bottom_bar_rules,
        unselectedIcon = R.drawable.ic_bottom_bar_rules,
        showLabel = false,
    )
}
