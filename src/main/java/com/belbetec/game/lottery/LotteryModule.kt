package com.belbetec.game.lottery

import com.belbetec.auth.api.AuthApiRepository
import com.belbetec.auth.balance.BalancesDataSource
import com.belbetec.auth.session.SessionManager
import com.belbetec.common.RecommendationSettingsStorage
import com.belbetec.common.analytics.TrackingManager
import com.belbetec.common.config.GameSettingsResponse
import com.belbetec.common.config.GameType
import com.belbetec.common.resources.StringsProvider
import com.belbetec.game.lottery.accepted.LotteryWagersAcceptedViewModel
import com.belbetec.game.lottery.datasource.wager.LotteryCartManager
import com.belbetec.game.lottery.recommendation.LotteryRecommendationType
import com.belbetec.game.lottery.recommendation.LotteryRecommendationViewModel
import com.belbetec.game.lottery.recommendation.adapter.LotteryRecommendationBets
import com.belbetec.papersale.base.manager.ReceiptManager
import com.belbetec.papersale.base.manager.mapReceiptType
import com.belbetec.playerapp.base.api.ApiRepository
import com.belbetec.playerapp.base.api.model.CreateReceiptsRequest
import com.belbetec.playerapp.base.db.PlayerDataBase
import com.belbetec.playerapp.base.invalid.Invalidator
import com.belbetec.playerapp.base.sound.BelbetecSoundManagerWithState
import com.belbetec.playerapp.base.view.AcceptedDraw
import java.math.BigDecimal
import org.koin.core.parameter.parametersOf
import org.koin.core.qualifier.named
import org.koin.dsl.module

/**
 * Every entry is a factory, so each lookup builds a fresh view model. Koin destructures runtime
 * parameters by position, so callers must pass parametersOf values in the declared order and with
 * matching types. The accepted dialog's draws may be null. The activity view
 * model takes the sound manager bound under the "koin_sound_manager_lottery" qualifier. The
 * receipt manager for accepted wagers gets the receipt type mapped from the same format, along
 * with the same checkout ids as the view model.
 */
val moduleLottery = module {

    // lottery recommendation view model as factory
    factory { (
        recommendationType: LotteryRecommendationType,
        recommendationBets: LotteryRecommendationBets,
    ) ->
        LotteryRecommendationViewModel(
            recommendationType = recommendationType,
            _recommendationBet = recommendationBets,
            preferencesManager = get(),
            api = get(),
            trackingManager = get(),
        )
    }

    // lottery wager edit dialog as factory
    factory { (
        maxBet: BigDecimal,
        settings: GameSettingsResponse,
    ) ->
        LotteryWagerEditDialogViewModel(
            maxBet = maxBet,
            gameConfigResponse = settings,
            balancesDataSource = get(),
        )
    }

    // lottery activity view model as factory
    factory { (
        gameSettings: List<GameSettingsResponse>,
        predefinedGame: GameType?,
        toReplay: LongArray,
    ) ->
        LotteryActivityViewModel(
            gameSettingsResponse = gameSettings,
            predefinedGame = predefinedGame,
            toReplay = toReplay,
            wagersDataSource = get(),
            sessionManager = get(),
            api = get(),
            authApiRepository = get(),
            balancesDataSource = get(),
            invalidator = get(),
            database = get(),
            stringsProvider = get(),
            preferencesManager = get(),
            soundManager = get(named("koin_sound_manager_lottery"))
        )
    }

    // lottery wagers accepted view model as factory
    factory { (
        format: CreateReceiptsRequest.Format,
        checkoutIds: List<Long>,
        draws: List<AcceptedDraw>?,
    ) ->
        LotteryWagersAcceptedViewModel(
            receiptType = format,
            checkoutIds = checkoutIds,
            draws = draws.orEmpty(),
            api = get(),
            receiptManager = get(parameters = { parametersOf(format.mapReceiptType(), checkoutIds) }),
        )
    }
}
