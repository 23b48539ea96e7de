/*
 * Builds one shared market configuration manager from the API client, the named default dispatcher
 * and the balance source, all resolved from the container when first requested.
 */
package com.belbetec.game.soccer

import com.belbetec.game.soccer.data.manager.fixture.SoccerMarketConfigurationManager
import com.belbetec.game.soccer.data.manager.fixture.SoccerMarketConfigurationManagerImpl
import org.koin.core.module.Module
import org.koin.core.qualifier.named

/**
 * Koin definition for [SoccerMarketConfigurationManager], registered as a singleton backed by
 * [SoccerMarketConfigurationManagerImpl].
 */
internal val SoccerMarketConfigurationManagerDefinition: Module.() -> Unit = {
  single<SoccerMarketConfigurationManager> {
    // Uses the same dispatcher qualifier as the booster config manager, so both fail to resolve
    // without that named definition.
    SoccerMarketConfigurationManagerImpl(
      api = get(),
      defaultDispatcher = get(qualifier = named("default_coroutine_dispatcher")),
      balancesDataSource = get()
    )
  }
}
