/*
 * Wires the TirajMix game screens into Koin dependency injection. The cart manager and the my-bets
 * filter holder are singletons, so every view model that takes one shares the same cart or filter
 * state. Each view model is a factory and is built fresh on every request. Factories whose lambdas
 * take parameters need those values passed through parametersOf at the injection site, in the
 * declared order and types.
 */
package com.belbetec.game.tirajmix

import com.belbetec.auth.balance.BalancesDataSource
import com.belbetec.auth.session.SessionManager
import com.belbetec.common.RecommendationSettingsStorage
import com.belbetec.common.analytics.TrackingManager
import com.belbetec.game.tirajbase.data.TirajMixCartManager
import com.belbetec.game.tirajbase.model.TirajMixBet
import com.belbetec.game.tirajmix.data.TirajMixCartManagerImpl
import com.belbetec.game.tirajmix.screen.TirajMixViewModel
import com.belbetec.game.tirajmix.screen.confirm.TirajMixConfirmDialogViewModel
import com.belbetec.game.tirajmix.screen.confirm.TirajMixConfirmPSDialogViewModel
import com.belbetec.game.tirajmix.screen.edit.TirajMixBetEditDialogViewModel
import com.belbetec.game.tirajmix.screen.main.TirajMixHomeViewModel
import com.belbetec.game.tirajmix.screen.mybets.TirajMixBaseMyBetsViewModel
import com.belbetec.game.tirajmix.screen.mybets.TirajMixMyBetsFilterHolder
import com.belbetec.game.tirajmix.screen.mybets.TirajMixMyBetsFilterViewModel
import com.belbetec.game.tirajmix.screen.recommendation.TirajMixRecommendationBets
import com.belbetec.game.tirajmix.screen.recommendation.TirajMixRecommendationViewModel
import com.belbetec.papersale.base.PaperSaleReceiptType
import com.belbetec.papersale.base.manager.ReceiptManager
import com.belbetec.playerapp.base.api.ApiRepository
import com.belbetec.playerapp.base.api.CheckoutType
import com.belbetec.playerapp.base.config.GameConfigDataSource
import com.belbetec.playerapp.base.db.PlayerDataBase
import com.belbetec.playerapp.base.sound.BelbetecSoundManagerWithState
import org.koin.core.parameter.parametersOf
import org.koin.core.qualifier.named
import org.koin.dsl.module

/**
 * Qualifier for the shared cart manager; every cart consumer in this module resolves it by this
 * name, so a lookup without the qualifier would not get this instance.
 */
const val KOIN_CART_MANAGER_TIRAJ_MIX = "tiraj_mix_cart_manager"

val moduleTirajMix = module {
    // Registered against the generic interface together with the qualifier, so lookups must
    // request TirajMixCartManager<TirajMixBet> under the same name. The home, edit and confirm
    // view models then all work on one cart.
    single<TirajMixCartManager<TirajMixBet>>(named(KOIN_CART_MANAGER_TIRAJ_MIX)) {
        TirajMixCartManagerImpl(get(), get())
    }

    factory {
        // The sound manager is resolved by a string literal qualifier, which must match its
        // definition exactly or Koin fails when this view model is created.
        TirajMixViewModel(
            balancesDataSource = get(),
            soundManager = get(named("koin_sound_manager_tiraj_mix"))
        )
    }

    factory {
        TirajMixHomeViewModel(
            api = get(),
            gameConfigDataSource = get(),
            cartManager = get(named(KOIN_CART_MANAGER_TIRAJ_MIX)),
            balancesDataSource = get(),
            preferencesManager = get(),
            sessionManager = get(),
            soundManager = get(named("koin_sound_manager_tiraj_mix"))
        )
    }

    factory { (bet: TirajMixBet) ->
        TirajMixBetEditDialogViewModel(
            tirajMixBet = bet,
            gameConfigDataSource = get(),
            cartManager = get(named(KOIN_CART_MANAGER_TIRAJ_MIX)),
            balancesDataSource = get()
        )
    }

    factory {
        TirajMixConfirmDialogViewModel(
            tirajMixCartManager = get(named(KOIN_CART_MANAGER_TIRAJ_MIX))
        )
    }

    // Both parameters are forwarded unchanged to the ReceiptManager lookup, so the caller must
    // supply the receipt type first and then the video resource list.
    factory { (receiptType: PaperSaleReceiptType, videoRes: List<Int>) ->
        TirajMixConfirmPSDialogViewModel(
            tirajMixCartManager = get(named(KOIN_CART_MANAGER_TIRAJ_MIX)),
            receiptManager = get { parametersOf(receiptType, videoRes) }
        )
    }

    // A single instance, so a filter chosen through the filter view model is read by every my-bets
    // view model.
    single { TirajMixMyBetsFilterHolder() }

    factory {
        TirajMixMyBetsFilterViewModel(get())
    }

    factory { (recommendation: TirajMixRecommendationBets) ->
        TirajMixRecommendationViewModel(
            recommendationBet = recommendation,
            preferencesManager = get(),
            api = get(),
            configuration = get(),
            trackingManager = get(),
        )
    }

    // Each injection site supplies its own CheckoutType, while the filter holder passed in stays
    // shared across all these instances.
    factory { (checkoutType: CheckoutType) ->
        TirajMixBaseMyBetsViewModel(
            type = checkoutType,
            api = get(),
            playerDataBase = get(),
            filterHolder = get(),
            balancesDataSource = get()
        )
    }
}
