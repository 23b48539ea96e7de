package com.belbetec.game.soccer

import com.belbetec.game.soccer.data.manager.cart.SoccerBoosterConfigManager
import com.belbetec.game.soccer.data.manager.cart.SoccerBoosterConfigManagerImpl
import org.koin.core.module.Module
import org.koin.core.qualifier.named

/**
 * Koin definition for [SoccerBoosterConfigManager], registered as a singleton backed by
 * [SoccerBoosterConfigManagerImpl].
 */
internal val SoccerBoosterConfigManagerDefinition: Module.() -> Unit = {
  single<SoccerBoosterConfigManager> {
    // Same dispatcher qualifier as the market configuration manager; unlike that manager, no
    // balances source is passed in here.
    SoccerBoosterConfigManagerImpl(
      apiRepository = get(),
      defaultDispatcher = get(qualifier = named("default_coroutine_dispatcher"))
    )
  }
}
