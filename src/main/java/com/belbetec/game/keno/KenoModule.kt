/*
 * Koin module creating a new keno animation provider on each injection, plus both keno view
 * models.
 */
package com.belbetec.game.keno

import com.belbetec.game.keno.help.KenoHelpViewModel
import com.belbetec.playerapp.base.sound.BelbetecSoundManagerWithState

import java.math.BigDecimal

import org.koin.android.ext.koin.androidContext
import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.core.qualifier.named
import org.koin.dsl.module

val kenoModule = module {
    factory { KenoAnimationProvider(androidContext()) }
    viewModel { KenoViewModel(get(), get(), get(), get<BelbetecSoundManagerWithState>(named("koin_sound_manager_keno"))) }

    // Callers must pass picks, draws, multipliers and stake in this order when they look it up.
    viewModel { (numberOfPicks: Int, numberOfDraws: Int, multipliers: Map<Int, Map<Int, BigDecimal>>, stake: BigDecimal) ->
        KenoHelpViewModel(
            numberOfPicks,
            numberOfDraws,
            multipliers,
            stake,
            get()
        )
    }
}
