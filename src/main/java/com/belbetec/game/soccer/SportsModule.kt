/*
 * Wires the soccer feature's dependencies for Koin. It declares application-wide singletons, two
 * named scopes whose objects live only while a scope instance is open, and factories that build a
 * new view model on every request. Cart, fixture and mapper objects live in the soccer scope, and
 * the factories reach them through getScope by id. A scope with id SOCCER_SCOPE, and
 * SOCCER_MY_BETS_SCOPE for the my-bets screens, must therefore be open before those factories or
 * the odd mappers holder are resolved. Closing the soccer scope discards its instances and calls
 * destroy on the bets cart and fixtures managers.
 */
package com.belbetec.game.soccer

import com.belbetec.game.soccer.data.SoccerNotificationNotifier
import com.belbetec.game.soccer.data.manager.cart.SoccerBetsCartManager
import com.belbetec.game.soccer.data.manager.cart.SoccerBetsCartManagerImpl
import com.belbetec.game.soccer.data.manager.cart.SoccerCartWagerManagerImpl
import com.belbetec.game.soccer.data.manager.cart.SportsBoosterConfigManager
import com.belbetec.game.soccer.data.manager.cart.SportsBoosterConfigManagerImpl
import com.belbetec.game.soccer.data.manager.cart.SportsCartWagerManager
import com.belbetec.game.soccer.data.manager.cart.booster.SportsBoosterCartManager
import com.belbetec.game.soccer.data.manager.cart.booster.SportsBoosterCartManagerImpl
import com.belbetec.game.soccer.data.manager.cart.combo.SportsComboCartManager
import com.belbetec.game.soccer.data.manager.cart.combo.SportsComboCartManagerImpl
import com.belbetec.game.soccer.data.manager.cart.single.SportsSingleCartManager
import com.belbetec.game.soccer.data.manager.cart.single.SportsSingleCartManagerImpl
import com.belbetec.game.soccer.data.manager.fixture.SoccerMarketConfigurationManager
import com.belbetec.game.soccer.data.manager.fixture.SoccerMarketConfigurationManagerImpl
import com.belbetec.game.soccer.data.manager.fixture.SportsFixturesManager
import com.belbetec.game.soccer.data.manager.fixture.SportsFixturesManagerImpl
import com.belbetec.game.soccer.data.manager.fixture.SportsFixturesMapper
import com.belbetec.game.soccer.data.manager.team.SportsTeamNameMapper
import com.belbetec.game.soccer.data.manager.team.SportsTeamNameMapperImpl
import com.belbetec.game.soccer.data.mapper.OddSectionsMapper
import com.belbetec.game.soccer.data.mapper.OddSectionsMapperImpl
import com.belbetec.game.soccer.data.mapper.SportsOddMapper
import com.belbetec.game.soccer.data.mapper.SportsOddMappersHolder
import com.belbetec.game.soccer.screen.SportsViewModel
import com.belbetec.game.soccer.screen.cart.SoccerCartViewModel
import com.belbetec.game.soccer.screen.cart.booster.SoccerBoosterCartItem
import com.belbetec.game.soccer.screen.cart.booster.SoccerBoosterCartViewModel
import com.belbetec.game.soccer.screen.cart.booster.edit.SoccerBoosterBetEditDialogViewModel
import com.belbetec.game.soccer.screen.cart.booster.edit.SoccerBoosterBetWagerEditDialogViewModel
import com.belbetec.game.soccer.screen.cart.combo.SoccerComboCartViewModel
import com.belbetec.game.soccer.screen.cart.combo.edit.SoccerComboBetEditDialogViewModel
import com.belbetec.game.soccer.screen.cart.combo.edit.SoccerComboBetWager
import com.belbetec.game.soccer.screen.cart.combo.insurance.ComboInsuranceAvailableViewModel
import com.belbetec.game.soccer.screen.cart.combo.view.SoccerComboBetItemViewDialogViewModel
import com.belbetec.game.soccer.screen.cart.single.SoccerSoloCartViewModel
import com.belbetec.game.soccer.screen.cart.single.edit.SoccerBetEditDialogViewModel
import com.belbetec.game.soccer.screen.details.SportsMatchDetailsViewModel
import com.belbetec.game.soccer.screen.home.SportsHomeMapper
import com.belbetec.game.soccer.screen.home.SportsHomeViewModel
import com.belbetec.game.soccer.screen.mybets.booster.SoccerBoosterBaseMyBetsViewModel
import com.belbetec.game.soccer.screen.mybets.combo.SoccerComboBaseMyBetsViewModel
import com.belbetec.game.soccer.screen.mybets.lottery.SoccerMyBetsFilterHolder
import com.belbetec.game.soccer.screen.mybets.lottery.SoccerMyBetsFilterViewModel
import com.belbetec.game.soccer.screen.mybets.solo.SoccerSoloBaseMyBetsViewModel
import com.belbetec.game.soccer.screen.recommendation.LotoFootRecommendationBets
import com.belbetec.game.soccer.screen.recommendation.LotoFootRecommendationViewModel
import com.belbetec.playerapp.base.api.CheckoutType
import com.belbetec.playerapp.base.db.PlayerDataBase
import com.belbetec.playerapp.base.db.entity.SoccerBet
import com.belbetec.playerapp.base.db.entity.SoccerComboBetItem
import com.belbetec.playerapp.base.db.entity.booster.SoccerBoosterBet

import java.math.BigDecimal

import kotlinx.coroutines.Dispatchers

import org.koin.core.module.Module
import org.koin.core.qualifier.named
import org.koin.dsl.module
import org.koin.dsl.onClose

/**
 * Qualifier under which Dispatchers.Default is registered. Every definition below that asks for a
 * dispatcher resolves it by this name, so renaming it here changes the lookup for all of them.
 */
private const val KOIN_DEFAULT_COROUTINE_DISPATCHER = "default_coroutine_dispatcher"

private const val DEFAULT_SPORTS_HOLDER = "default_sports_holder"

/**
 * Definitions are built lazily on first request. Constructor arguments are matched by type, except
 * where a named qualifier or a scope lookup by id selects them.
 */
val moduleSports = module {
    // Registered under a name rather than by type alone, so it cannot collide with another
    // CoroutineDispatcher binding in other loaded modules.
    single(named(KOIN_DEFAULT_COROUTINE_DISPATCHER)) { Dispatchers.Default }
    single { SoccerNotificationNotifier() }
    // Singletons are created once per Koin application and shared by both scopes and by every
    // factory.
    single<SoccerMarketConfigurationManager> {
        SoccerMarketConfigurationManagerImpl(
            get(),
            get(named(KOIN_DEFAULT_COROUTINE_DISPATCHER)),
            get()
        )
    }
    single<SportsBoosterConfigManager> {
        SportsBoosterConfigManagerImpl(
            get(),
            get(named(KOIN_DEFAULT_COROUTINE_DISPATCHER))
        )
    }
    single { SportsOddMapper(get()) }
    // The second argument is taken from the soccer scope when this singleton is first created, so
    // that scope must already be open at that point. The singleton is not rebuilt if the scope is
    // later closed and reopened.
    single { SportsOddMappersHolder(get(), getScope("SOCCER_SCOPE").get()) }

    // Each type declared here gets one instance per open scope instance. Any definitions that
    // request the same type from the same scope receive that one object, so the cart screens work
    // on shared state.
    scope(named("SOCCER_SCOPE")) {
        // Scoped rather than single, so closing the scope discards it together with the rest of
        // the soccer state.
        scoped { DefaultSportsHolder() }
        scoped<SportsTeamNameMapper> { SportsTeamNameMapperImpl(get()) }
        scoped<SportsCartWagerManager> {
            SoccerCartWagerManagerImpl(
                get(named(KOIN_DEFAULT_COROUTINE_DISPATCHER)),
                get(),
            )
        }
        // Plain get() inside the scope can return scoped definitions, such as the fixtures
        // manager, as well as root ones. The booster cart and wager managers are fetched
        // explicitly by scope id. When the scope closes, onClose runs destroy on the instance, and
        // the ?. operator skips the call if none was created.
        scoped<SoccerBetsCartManager> {
            SoccerBetsCartManagerImpl(
                fixturesManager = get(),
                api = get(),
                marketConfigurationManager = get(),
                defaultDispatcher = get(named(KOIN_DEFAULT_COROUTINE_DISPATCHER)),
                database = get(),
                soccerOddMapper = get(),
                soccerBoosterCartManager = getScope("SOCCER_SCOPE").get(),
                soccerCartWagerManager = getScope("SOCCER_SCOPE").get()
            )
        }.onClose { it?.destroy() }
        // The pending tickets DAO is read from the PlayerDataBase instance each time this manager
        // is built. betsCartDataSource is resolved from the soccer scope by whatever type that
        // constructor parameter declares.
        scoped<SportsSingleCartManager> {
            SportsSingleCartManagerImpl(
                defaultDispatcher = get(named(KOIN_DEFAULT_COROUTINE_DISPATCHER)),
                pendingTicketsDAO = get<PlayerDataBase>().soccerPendingTicketsDAO(),
                betsCartDataSource = getScope("SOCCER_SCOPE").get(),
                balancesDataSource = get(),
                api = get(),
                soccerMarketConfigurationManager = get()
            )
        }
        // Takes its betsCartDataSource from the soccer scope in the same way as the single cart
        // manager. If both parameters have the same type, both managers receive the same scoped
        // instance.
        scoped<SportsComboCartManager> {
            SportsComboCartManagerImpl(
                defaultDispatcher = get(named(KOIN_DEFAULT_COROUTINE_DISPATCHER)),
                betsCartDataSource = getScope("SOCCER_SCOPE").get(),
                api = get(),
                soccerMarketConfigurationManager = get(),
                balancesDataSource = get(),
            )
        }
        // All three booster DAOs come from the one PlayerDataBase instance. The config and wager
        // managers are looked up by scope id, and a Koin scope lookup falls back to root
        // definitions when the scope itself has none of the requested type.
        scoped<SportsBoosterCartManager> {
            SportsBoosterCartManagerImpl(
                defaultDispatcher = get(named(KOIN_DEFAULT_COROUTINE_DISPATCHER)),
                boosterBetsDAO = get<PlayerDataBase>().soccerBoosterCartDAO(),
                boosterNumberBetsDAO = get<PlayerDataBase>().soccerBoosterNumbersCartDAO(),
                boosterCheckoutInfoBetCartDAO = get<PlayerDataBase>().soccerBoosterCheckoutInfoCartDAO(),
                soccerBoosterConfigManager = getScope("SOCCER_SCOPE").get(),
                soccerCartWagerManager = getScope("SOCCER_SCOPE").get(),
                balancesDataSource = get(),
                api = get()
            )
        }
        // Like the bets cart manager, its destroy runs when the scope closes. The bets cart
        // manager receives this instance through fixturesManager, so both are torn down together.
        scoped<SportsFixturesManager> {
            SportsFixturesManagerImpl(
                api = get(),
                sessionManager = get(),
                mapper = get(),
                defaultDispatcher = get(named(KOIN_DEFAULT_COROUTINE_DISPATCHER)),
                environmentManager = get(),
                soccerMarketConfigurationManager = get()
            )
        }.onClose { it?.destroy() }
        // Scoped mappers are rebuilt for each new soccer scope instance rather than living for the
        // whole app.
        scoped { SportsFixturesMapper(get()) }
        scoped<OddSectionsMapper> {
            OddSectionsMapperImpl(
                get(),
                get()
            )
        }
    }

    // Factories declared outside the scopes return a fresh instance on each request and are not
    // tied to any scope's lifetime.
    factory { SportsHomeMapper(get()) }

    // Arguments are positional: each scope lookup or root get() must match the constructor
    // parameter at that position. Reordering the constructor therefore means reordering these
    // calls.
    factory {
        SportsHomeViewModel(
            getScope("SOCCER_SCOPE").get(),
            getScope("SOCCER_SCOPE").get(),
            getScope("SOCCER_SCOPE").get(),
            get(),
            get(),
            get(),
            get(),
            getScope("SOCCER_SCOPE").get(),
            get(named(KOIN_DEFAULT_COROUTINE_DISPATCHER))
        )
    }
    // The first argument comes from parameters the caller supplies at resolution time,
    // destructured in order. Resolving this view model without a SoccerBet parameter fails.
    factory { (soccerBet: SoccerBet) ->
        SoccerBetEditDialogViewModel(
            soccerBet,
            getScope("SOCCER_SCOPE").get(),
            getScope("SOCCER_SCOPE").get(),
            get(),
            get()
        )
    }
    factory { (soccerBoosterBet: SoccerBoosterBet) ->
        SoccerBoosterBetWagerEditDialogViewModel(
            soccerBoosterBet,
            getScope("SOCCER_SCOPE").get(),
            getScope("SOCCER_SCOPE").get(),
            get(),
            get()
        )
    }
    factory { (soccerComboBetItem: SoccerComboBetItem) ->
        SoccerComboBetItemViewDialogViewModel(
            soccerComboBetItem,
            getScope("SOCCER_SCOPE").get(),
        )
    }
    // The lambda parameter is named soccerComboBetItem but its declared type is
    // SoccerComboBetWager, and that type decides what the caller must pass.
    factory { (soccerComboBetItem: SoccerComboBetWager) ->
        SoccerComboBetEditDialogViewModel(
            soccerComboBetItem,
            getScope("SOCCER_SCOPE").get(),
            get(),
        )
    }
    // Expects the Number subtype of SoccerBoosterCartItem; a caller passing another subtype does
    // not match this destructuring.
    factory { (soccerBet: SoccerBoosterCartItem.Number) ->
        SoccerBoosterBetEditDialogViewModel(
            soccerBet,
            getScope("SOCCER_SCOPE").get(),
            getScope("SOCCER_SCOPE").get(),
            get(),
            get(),
        )
    }
    // The sound manager is selected by the koin_sound_manager_sports qualifier, which must be
    // registered in some loaded module or resolution fails.
    factory {
        SportsViewModel(
            getScope("SOCCER_SCOPE").get(),
            getScope("SOCCER_SCOPE").get(),
            get(named("koin_sound_manager_sports"))
        )
    }
    // matchId is an Int from the caller. The rest mixes soccer-scope objects, root objects and the
    // named default dispatcher.
    factory { (matchId: Int) ->
        SportsMatchDetailsViewModel(
            matchId,
            get(),
            getScope("SOCCER_SCOPE").get(),
            getScope("SOCCER_SCOPE").get(),
            getScope("SOCCER_SCOPE").get(),
            get(),
            get(named(KOIN_DEFAULT_COROUTINE_DISPATCHER))
        )
    }
    // Five of its eight arguments come from the soccer scope. It therefore shares those instances
    // with any other view model that requests the same types while that scope is open.
    factory {
        SoccerCartViewModel(
            getScope("SOCCER_SCOPE").get(),
            get(),
            getScope("SOCCER_SCOPE").get(),
            getScope("SOCCER_SCOPE").get(),
            getScope("SOCCER_SCOPE").get(),
            getScope("SOCCER_SCOPE").get(),
            get(),
            get(named("koin_sound_manager_sports"))
        )
    }
    factory {
        SoccerSoloCartViewModel(
            getScope("SOCCER_SCOPE").get(),
            get(),
            get(),
            getScope("SOCCER_SCOPE").get(),
        )
    }
    // Only two of its eleven arguments are scoped; the rest are root definitions matched by
    // parameter type.
    factory {
        SoccerBoosterCartViewModel(
            getScope("SOCCER_SCOPE").get(),
            get(),
            get(),
            getScope("SOCCER_SCOPE").get(),
            getScope("SOCCER_SCOPE").get(),
            get(),
            get(),
            get(),
            get(),
            get(),
            get()
        )
    }
    factory {
        SoccerComboCartViewModel(
            getScope("SOCCER_SCOPE").get(),
            get(),
            get(),
            getScope("SOCCER_SCOPE").get(),
        )
    }
    // Built only from the BigDecimal the caller passes, with no container lookups.
    factory { (amount: BigDecimal) ->
        ComboInsuranceAvailableViewModel(amount)
    }

    // A separate scope, so the my-bets filter state can be discarded by closing this scope without
    // touching cart state in the soccer scope.
    scope(named("SOCCER_MY_BETS_SCOPE")) {
        scoped { SoccerMyBetsFilterHolder() }
    }
    // This view model and the three my-bets view models below all read SoccerMyBetsFilterHolder
    // from this scope. While one scope instance is open, a filter set through one of them is
    // visible to the others.
    factory {
        SoccerMyBetsFilterViewModel(
            getScope("SOCCER_MY_BETS_SCOPE").get(),
        )
    }
    // The CheckoutType is supplied by the caller, so one factory serves every checkout type with
    // otherwise identical dependencies.
    factory { (type: CheckoutType) ->
        SoccerSoloBaseMyBetsViewModel(
            type,
            get(),
            get(),
            getScope("SOCCER_MY_BETS_SCOPE").get(),
            get(),
        )
    }
    factory { (type: CheckoutType) ->
        SoccerComboBaseMyBetsViewModel(
            type,
            get(),
            get(),
            getScope("SOCCER_MY_BETS_SCOPE").get(),
            get(),
        )
    }
    // Same pattern as the solo and combo my-bets factories, with one extra root dependency at the
    // last position.
    factory { (type: CheckoutType) ->
        SoccerBoosterBaseMyBetsViewModel(
            type,
            get(),
            get(),
            getScope("SOCCER_MY_BETS_SCOPE").get(),
            get(),
            get(),
        )
    }

    // The recommended bets arrive as a caller parameter. Only the second argument comes from the
    // soccer scope; the rest are root definitions.
    factory { (bets: LotoFootRecommendationBets) ->
        LotoFootRecommendationViewModel(
            bets,
            getScope("SOCCER_SCOPE").get(),
            get(),
            get(),
            get(),
            get()
        )
    }
}

/**
 * Java callers see this as sportsModule(). It returns the module object built once above, not a
 * new module on each call.
 */
@JvmName("sportsModule")
fun getModuleSports(): Module = moduleSports
