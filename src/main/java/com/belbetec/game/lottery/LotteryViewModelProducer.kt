/*
 * Supplies LotteryActivityViewModel on demand by resolving it through Koin, using the activity's
 * view model store and Koin scope so the view model is held in that activity's store.
 */
package com.belbetec.game.lottery

import androidx.activity.ComponentActivity
import androidx.lifecycle.viewmodel.CreationExtras

import org.koin.android.ext.android.getKoinScope
import org.koin.androidx.viewmodel.resolveViewModel
import org.koin.core.annotation.KoinInternalApi
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.Qualifier

class LotteryViewModelProducer(
    private val activity: ComponentActivity,
    private val qualifier: Qualifier?,
    private val extrasProducer: (() -> CreationExtras)?,
    private val parameters: (() -> ParametersHolder)?
) : () -> LotteryActivityViewModel {

    @OptIn(KoinInternalApi::class)
    override fun invoke(): LotteryActivityViewModel {
        val viewModelStore = activity.viewModelStore
        // Extras come from the producer when one is given; otherwise the activity's default
        // creation extras are used.
        val extras = extrasProducer?.invoke() ?: activity.defaultViewModelCreationExtras
        val scope = activity.getKoinScope()
        // The null key argument leaves the key choice to Koin, and the qualifier and parameters
        // are passed through unchanged, either of which may be null.
        return resolveViewModel(
            LotteryActivityViewModel::class,
            viewModelStore,
            null,
            extras,
            qualifier,
            scope,
            parameters
        )
    }
}
