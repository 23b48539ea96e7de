package com.belbetec.game.soccer.screen.home.adapter

import com.belbetec.game.soccer.R

/**
 * Layout ids for the fixture row and the preset bets row of the sports home list.
 */
val SPORTS_HOME_ITEM_LAYOUT_RES_EVENT = R.layout.item_fixture
val SPORTS_HOME_ITEM_LAYOUT_RES_PRESETS = R.layout.item_preset_bets
