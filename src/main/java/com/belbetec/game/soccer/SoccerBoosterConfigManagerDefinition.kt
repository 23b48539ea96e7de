/*
 * Builds one shared booster config manager from the API client and a named default dispatcher,
 * created when first requested.
 */
package com.belbetec.game.soccer

import com.belbetec.game.soccer.data.manager.cart.SportsBoosterConfigManager
import com.belbetec.game.soccer.data.manager.cart.SportsBoosterConfigManagerImpl
import org.koin.core.module.Module
import org.koin.core.qualifier.named

/**
 * Koin definition for [SportsBoosterConfigManager], registered as a singleton backed by
 * [SportsBoosterConfigManagerImpl].
 */
internal val SoccerBoosterConfigManagerDefinition: Module.() -> Unit = {
  single<SportsBoosterConfigManager> {
    // Resolution fails unless a dispatcher is registered under exactly this qualifier name.
    SportsBoosterConfigManagerImpl(
      api = get(),
      defaultDispatcher = get(qualifier = named("default_coroutine_dispatcher"))
    )
  }
}
