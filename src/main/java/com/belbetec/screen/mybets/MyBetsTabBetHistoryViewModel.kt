/*
 * View model for the bet history tab. It adds no logic of its own and only fixes
 * MyBetsBaseViewModel to CHECKOUT_HISTORY, passing all four dependencies through unchanged.
 */
package com.belbetec.screen.mybets

import com.belbetec.playerapp.base.api.ApiRepository
import com.belbetec.playerapp.base.config.GameConfigDataSource
import com.belbetec.playerapp.base.db.PlayerDataBase
import com.belbetec.playerapp.base.invalid.Invalidator
import com.belbetec.playerapp.mybets.MyBetsBaseViewModel

internal class MyBetsTabBetHistoryViewModel(
    api: ApiRepository,
    playerDataBase: PlayerDataBase,
    invalidator: Invalidator,
    gameConfigDataSource: GameConfigDataSource
) : MyBetsBaseViewModel(MyBetsBaseViewModel.Type.CHECKOUT_HISTORY, api, playerDataBase, invalidator, gameConfigDataSource)
