/*
 * Registers the Marriage Plus game's dependencies with Koin so its screens and dialogs can be
 * built with the data sources and managers they need. The cart manager and the my-bets filter
 * holder are singletons, and the view models are factories that produce a new instance on each
 * request. The home screen, bet-edit dialog and both confirm dialogs all receive the same cart
 * manager, so bets added in one are seen by the others. Several factories take runtime values that
 * callers pass through parametersOf in the declared order.
 */
package com.belbetec.game.marriageplus

import com.belbetec.game.marriageplus.data.MarriagePlusCartManagerImpl
import com.belbetec.game.marriageplus.screen.MarriagePlusViewModel
import com.belbetec.game.marriageplus.screen.confirm.MarriagePlusConfirmDialogViewModel
import com.belbetec.game.marriageplus.screen.confirm.MarriagePlusConfirmPSDialogViewModel
import com.belbetec.game.marriageplus.screen.edit.MarriagePlusBetEditDialogViewModel
import com.belbetec.game.marriageplus.screen.main.MarriagePlusHomeViewModel
import com.belbetec.game.marriageplus.screen.mybets.TirajPlusBaseMyBetsViewModel
import com.belbetec.game.marriageplus.screen.mybets.TirajPlusMyBetsFilterHolder
import com.belbetec.game.marriageplus.screen.mybets.TirajPlusMyBetsFilterViewModel
import com.belbetec.game.marriageplus.screen.recommendation.MarriagePlusRecommendationBets
import com.belbetec.game.marriageplus.screen.recommendation.MarriagePlusRecommendationViewModel
import com.belbetec.game.tirajbase.data.TirajMixCartManager
import com.belbetec.game.tirajbase.model.TirajMixBet
import com.belbetec.papersale.base.PaperSaleReceiptType
import com.belbetec.playerapp.base.api.CheckoutType
import org.koin.core.module.Module
import org.koin.core.parameter.parametersOf
import org.koin.core.qualifier.named
import org.koin.dsl.module

/**
 * Qualifier for the cart manager; every consumer below resolves it by this name rather than by
 * type alone.
 */
const val KOIN_CART_MANAGER_TIRAJ_PLUS = "tiraj_plus_cart_manager"
val moduleMarriagePlus: Module = module {

    // Single, so one cart instance is shared by every view model that asks for it for as long as
    // the Koin context lives.
    single<TirajMixCartManager<TirajMixBet>>(named(KOIN_CART_MANAGER_TIRAJ_PLUS)) {
        MarriagePlusCartManagerImpl(
            configuration = get(),
            balancesDataSource = get()
        )
    }

    // Uses a different sound-manager qualifier than the home view model, so the two receive
    // different sound managers.
    factory {
        MarriagePlusViewModel(
            balancesDataSource = get(),
            soundManager = get(named("koin_sound_manager_marriage_plus"))
        )
    }

    factory {
        MarriagePlusHomeViewModel(
            api = get(),
            gameConfigDataSource = get(),
            cartManager = get(named(KOIN_CART_MANAGER_TIRAJ_PLUS)),
            balancesDataSource = get(),
            preferencesManager = get(),
            sessionManager = get(),
            soundManager = get(named("koin_sound_manager_tiraj_mix"))
        )
    }

    // The caller must supply the bet to edit as the only parameter.
    factory { (defaultBet: TirajMixBet) ->
        MarriagePlusBetEditDialogViewModel(
            tirajMixBet = defaultBet,
            gameConfigDataSource = get(),
            cartManager = get(named(KOIN_CART_MANAGER_TIRAJ_PLUS)),
            balancesDataSource = get(),
        )
    }

    factory {
        MarriagePlusConfirmDialogViewModel(tirajMixCartManager = get(named(KOIN_CART_MANAGER_TIRAJ_PLUS)))
    }

    // Takes the receipt type and then the bets, and forwards both in that order to the receipt
    // manager's own definition.
    factory { (receiptType: PaperSaleReceiptType, bets: List<TirajMixBet>) ->
        MarriagePlusConfirmPSDialogViewModel(
            tirajMixCartManager = get(named(KOIN_CART_MANAGER_TIRAJ_PLUS)),
            receiptManager = get { parametersOf(receiptType, bets) }
        )
    }

    // Single, so a filter chosen in the filter view model is read by the my-bets view model.
    single {
        TirajPlusMyBetsFilterHolder()
    }

    factory {
        TirajPlusMyBetsFilterViewModel(
            filterHolder = get(),
        )
    }

    factory { (bets: MarriagePlusRecommendationBets) ->
        MarriagePlusRecommendationViewModel(
            recommendationBet = bets,
            preferencesManager = get(),
            api = get(),
            configuration = get(),
            trackingManager = get()
        )
    }

    // Each call builds a new view model for the given checkout type, while all of them share the
    // single filter holder.
    factory { (checkoutType: CheckoutType) ->
        TirajPlusBaseMyBetsViewModel(
            type = checkoutType,
            api = get(),
            filterHolder = get(),
            playerDataBase = get(),
            balancesDataSource = get()
        )
    }

}
