/*
 * Registers Koin bindings for keno: a fresh animation provider per injection, and two view models,
 * one wired from injected dependencies, one from caller parameters.
 */
package com.belbetec.keno

import com.belbetec.base.api.ApiRepository
import com.belbetec.base.balance.BalancesDataSource
import com.belbetec.base.config.GameConfigDataSource
import com.belbetec.keno.help.KenoHelpViewModel
import org.koin.android.ext.koin.androidContext
import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.dsl.module
import java.math.BigDecimal

val kenoModule = module {
    factory { KenoAnimationProvider(androidContext()) }
    viewModel {
        KenoViewModel(
            get<BalancesDataSource>(),
            get<GameConfigDataSource>(),
            get<ApiRepository>()
        )
    }
    // Callers must pass parameters in this order: two Ints, then the multiplier map.
    viewModel { (first: Int, second: Int, multipliers: Map<Int, Map<Int, BigDecimal>>) ->
        KenoHelpViewModel(first, second, multipliers)
    }
}
