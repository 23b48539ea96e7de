/*
 * View model for the next draw tab. It adds no logic of its own and only fixes MyBetsBaseViewModel
 * to NEXT_DRAW, passing all four dependencies through unchanged.
 */
package com.belbetec.screen.mybets

import com.belbetec.playerapp.base.api.ApiRepository
import com.belbetec.playerapp.base.config.GameConfigDataSource
import com.belbetec.playerapp.base.db.PlayerDataBase
import com.belbetec.playerapp.base.invalid.Invalidator
import com.belbetec.playerapp.mybets.MyBetsBaseViewModel

internal class MyBetsTabNextDrawViewModel(
    api: ApiRepository,
    playerDataBase: PlayerDataBase,
    invalidator: Invalidator,
    gameConfigDataSource: GameConfigDataSource
) : MyBetsBaseViewModel(MyBetsBaseViewModel.Type.NEXT_DRAW, api, playerDataBase, invalidator, gameConfigDataSource)
