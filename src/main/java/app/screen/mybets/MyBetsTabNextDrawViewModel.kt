/*
 * Fixes MyBetsBaseViewModel to the NEXT_DRAW type and forwards the API repository, database,
 * invalidator and game config source unchanged. Everything else is inherited.
 */
package app.screen.mybets

import app.business.datasource.invalid.Invalidator
import com.belbetec.playerapp.base.api.ApiRepository
import com.belbetec.playerapp.base.config.GameConfigDataSource
import com.belbetec.playerapp.base.db.PlayerDataBase

class MyBetsTabNextDrawViewModel(
    api: ApiRepository,
    playerDataBase: PlayerDataBase,
    invalidator: Invalidator,
    gameConfigDataSource: GameConfigDataSource
) : MyBetsBaseViewModel(
    MyBetsBaseViewModel.Type.NEXT_DRAW,
    api,
    playerDataBase,
    invalidator,
    gameConfigDataSource
)
