/*
 * Lists the bet categories the bets screen can open, each pairing a menu icon with a title string.
 * MyBetsActivity uses title for its toolbar and maps each constant to exactly one fragment. Icons
 * come from the common module's R and titles from the screen module's R, which is why the titles
 * are fully qualified.
 */
package com.belbetec.screen.mybets

import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import com.belbetec.common.R

enum class MyBetsType(@DrawableRes val icon: Int, @StringRes val title: Int) {
    Lottery(
        icon = R.drawable.ic_menu_lotto,
        title = com.belbetec.screen.R.string.activity_my_bets_lottery
    ),
    Soccer(
        icon = R.drawable.ic_menu_soccer,
        title = com.belbetec.screen.R.string.activity_my_bets_soccer_solo
    ),
    /**
     * Soccer, SoccerCombo and SoccerBooster share one icon, and TirajMix and TirajPlus share
     * another, so an icon alone does not identify a constant.
     */
    SoccerCombo(
        icon = R.drawable.ic_menu_soccer,
        title = com.belbetec.screen.R.string.activity_my_bets_soccer_combo
    ),
    SoccerBooster(
        icon = R.drawable.ic_menu_soccer,
        title = com.belbetec.screen.R.string.activity_my_bets_soccer_booster
    ),
    TirajMix(
        icon = R.drawable.ic_menu_tiraj_mix,
        title = com.belbetec.screen.R.string.activity_my_bets_tiraj_mix
    ),
    TirajPlus(
        icon = R.drawable.ic_menu_tiraj_mix,
        title = com.belbetec.screen.R.string.activity_my_bets_tiraj_plus
    )
}
