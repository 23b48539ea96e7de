/*
 * Binds MyBetsBaseViewModel to the CHECKOUT_HISTORY type. It adds no behaviour and passes its four
 * dependencies straight through unchanged.
 */
package app.screen.mybets

import app.business.datasource.invalid.Invalidator
import com.belbetec.playerapp.base.api.ApiRepository
import com.belbetec.playerapp.base.config.GameConfigDataSource
import com.belbetec.playerapp.base.db.PlayerDataBase

class MyBetsTabBetHistoryViewModel(
    api: ApiRepository,
    playerDataBase: PlayerDataBase,
    invalidator: Invalidator,
    gameConfigDataSource: GameConfigDataSource
) : MyBetsBaseViewModel(
    MyBetsBaseViewModel.Type.CHECKOUT_HISTORY,
    api,
    playerDataBase,
    invalidator,
    gameConfigDataSource
)
