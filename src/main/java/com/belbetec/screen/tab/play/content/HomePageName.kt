/*
 * Names the play-menu pages and gives each one a drawable resource id to use as its logo.
 */
package com.belbetec.screen.tab.play.content

import androidx.annotation.DrawableRes
import com.belbetec.common.R

enum class HomePageName(@DrawableRes val logo: Int) {
    /**
     * Home and Lotteries share the same logo drawable.
     */
    Home(R.drawable.toolbar_background_logo),
    Lotteries(R.drawable.toolbar_background_logo),
    Sports(com.belbetec.game.soccer.R.drawable.ic_sports_logo),
    Slots(com.belbetec.game.slots.R.drawable.ic_logo_slots)
}
