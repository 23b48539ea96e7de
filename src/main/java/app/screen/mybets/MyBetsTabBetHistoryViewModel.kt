package app.screen.mybets

import app.business.datasource.invalid.Invalidator
import com.belbetec.base.api.ApiRepository
import com.belbetec.base.config.GameConfigDataSource
import com.belbetec.base.db.PlayerDataBase

/**
 * View model for the history tab; it only fixes the type to CHECKOUT_HISTORY.
 */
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
