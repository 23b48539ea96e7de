/*
 * Wires the screen layer's dependencies as a Koin module. A few objects are registered as singles
 * and shared by every consumer: the balance data source, the navigator, two settings-storage views
 * of the preferences manager, the system clipboard and the tab command manager. Everything else is
 * a factory, so each injection builds a new view model or loader. Plain get() calls resolve
 * constructor arguments by type from whichever loaded modules provide them. The transaction-detail
 * and withdrawal-code factories also need caller-supplied parameters at injection time.
 */
@file:JvmName("ScreenModuleKt")

package com.belbetec.screen

import android.content.ClipboardManager
import android.content.Context

import androidx.core.content.ContextCompat

import com.belbetec.auth.api.model.PaymentGateway
import com.belbetec.auth.balance.BalancesDataSource
import com.belbetec.auth.screen.profile.account.AddAccountViewModel
import com.belbetec.auth.session.Transaction
import com.belbetec.base.navigation.Navigator
import com.belbetec.business.homeloader.HomeScreenLoader
import com.belbetec.business.homeloader.HomeScreenLoaderImpl
import com.belbetec.common.InviteSettingsStorage
import com.belbetec.common.RecommendationSettingsStorage
import com.belbetec.screen.feedback.FeedbackViewModel
import com.belbetec.screen.mybets.MyBetsTabBetHistoryViewModel
import com.belbetec.screen.mybets.MyBetsTabNextDrawViewModel
import com.belbetec.screen.mybets.MyBetsViewModel
import com.belbetec.screen.mybets.general.MyBetsGeneralViewModel
import com.belbetec.screen.notifications.NotificationsViewModel
import com.belbetec.screen.settings.SettingsViewModel
import com.belbetec.screen.tab.balance.TabBalanceViewModel
import com.belbetec.screen.tab.command.TabCommandManager
import com.belbetec.screen.tab.command.TabCommandManagerImpl
import com.belbetec.screen.tab.invites.TabInvitesViewModel
import com.belbetec.screen.tab.invites.share.ShareInviteCodeViewModel
import com.belbetec.screen.tab.play.TabPlayViewModel
import com.belbetec.screen.tab.results.TabResultsViewModel
import com.belbetec.screen.tab.topup.TopUpViewModel
import com.belbetec.screen.tab.topup.hpay.TopUpHPayViewModel
import com.belbetec.screen.tab.topup.invite.InviteRedirectViewModel
import com.belbetec.screen.tab.topup.methods.TopUpPaymentMethodsViewModel
import com.belbetec.screen.tab.topup.moncash.TopUpMonCashViewModel
import com.belbetec.screen.tab.topup.moncashweb.TopUpMonCashWebViewModel
import com.belbetec.screen.tab.topup.natcash.TopUpNatCashViewModel
import com.belbetec.screen.tab.topup.transferpam.TopUpTransferPamViewModel
import com.belbetec.screen.transactions.TransactionHistoryViewModel
import com.belbetec.screen.transactions.details.TransactionDetailsViewModel
import com.belbetec.screen.transactions.details.biggsix.TransactionBigSixDetailsViewModel
import com.belbetec.screen.transactions.details.bingo.TransactionBingoBetViewModel
import com.belbetec.screen.transactions.details.crash.TransactionWoulibDetailsViewModel
import com.belbetec.screen.transactions.details.diceroll.TransactionDiceRollDetailsViewModel
import com.belbetec.screen.transactions.details.dominoes.TransactionDominoesBetViewModel
import com.belbetec.screen.transactions.details.hilo.TransactionHiLoDetailsViewModel
import com.belbetec.screen.transactions.details.keno.TransactionKenoDetailsViewModel
import com.belbetec.screen.transactions.details.mines.TransactionMinesSocialDetailsViewModel
import com.belbetec.screen.transactions.details.poker.TransactionPokerDetailsViewModel
import com.belbetec.screen.transactions.details.roulette.TransactionRouletteDetailsViewModel
import com.belbetec.screen.transactions.details.slots.TransactionSlotsDetailsViewModel
import com.belbetec.screen.transactions.details.soccer.TransactionSoccerDetailsViewModel
import com.belbetec.screen.transactions.details.soccerbooster.TransactionSoccerBoosterDetailsViewModel
import com.belbetec.screen.transactions.details.soccercombo.TransactionSoccerComboDetailsViewModel
import com.belbetec.screen.transactions.details.tirajmix.TransactionTirajMixDetailsViewModel
import com.belbetec.screen.transactions.details.tirajplus.TransactionTirajPlusDetailsViewModel
import com.belbetec.screen.transfers.TransferViewModel
import com.belbetec.screen.withdrawal.code.WithdrawCodeViewModel
import com.belbetec.screen.withdrawal.screen.RemittanceViewModel

import java.math.BigDecimal

import org.koin.android.ext.koin.androidContext
import org.koin.dsl.module

/**
 * Must be passed to the Koin start-up together with the modules that provide the types requested
 * here through get(); any type without a provider fails only when that definition is first
 * resolved, not when the module loads.
 */
val moduleScreen = module {
    // One instance is shared, so every screen injecting BalancesDataSource reads and updates the
    // same balance state rather than its own copy.
    single {
        BalancesDataSource(get(), get(), get(), get(), get())
    }
    single {
        Navigator()
    }
    // Re-registers the existing PreferencesManager instance under the
    // RecommendationSettingsStorage type, so consumers can depend on the narrower interface; the
    // cast throws ClassCastException at first resolution if PreferencesManager does not implement
    // it.
    single {
        get<PreferencesManager>() as RecommendationSettingsStorage
    }
    // Same pattern as the line above: this resolves to the same PreferencesManager object, now
    // exposed as InviteSettingsStorage.
    single {
        get<PreferencesManager>() as InviteSettingsStorage
    }
    // androidContext() only works if the Android context was given to Koin at start-up; otherwise
    // resolving this definition throws.
    single {
        androidContext().getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
    }

    // Bound to the interface type, so consumers must request TabCommandManager; asking for
    // TabCommandManagerImpl directly will not resolve. As a single, all tabs share one manager.
    single<TabCommandManager> {
        TabCommandManagerImpl()
    }


    factory {
        InviteRedirectViewModel(get(), get(), get())
    }
    factory {
        MyBetsGeneralViewModel(get(), get())
    }
    factory {
        TabResultsViewModel(get(), get(), get())
    }
    // Registered as a factory under the interface, so each consumer gets its own loader instance
    // with no state shared between them.
    factory<HomeScreenLoader> {
        HomeScreenLoaderImpl(get(), get(), get(), get(), get())
    }
    factory {
        TabPlayViewModel(get(), get(), get(), get(), get(), get())
    }
    factory {
        TabBalanceViewModel(get(), get(), get(), get())
    }
    // Takes no dependencies; a new instance is still created on every injection.
    factory {
        TopUpViewModel()
    }
    factory {
        TopUpMonCashViewModel(get(), get(), get())
    }
    factory {
        TopUpNatCashViewModel(get(), get(), get())
    }
    factory {
        TopUpPaymentMethodsViewModel(get(), get(), get(), get(), get(), get())
    }
    factory {
        TopUpHPayViewModel(get())
    }
    factory {
        TopUpTransferPamViewModel(get(), get())
    }
    factory {
        TopUpMonCashWebViewModel(get(), get())
    }
    factory {
        ShareInviteCodeViewModel(get(), get(), get(), get(), get())
    }
    factory {
        TransactionHistoryViewModel(get(), get(), get(), get(), get())
    }
    factory {
        // The QR width and both colours are read from resources once, when this view model is
        // built, and passed in as plain ints; resource changes after creation are not picked up by
        // an existing instance.
        TabInvitesViewModel(
            get(),
            get(),
            get(),
            androidContext().resources.getDimensionPixelSize(com.belbetec.playerapp.base.R.dimen.invite_qr_code_width),
            ContextCompat.getColor(androidContext(), com.belbetec.common.R.color.qr_code_point_color),
            ContextCompat.getColor(androidContext(), com.belbetec.common.R.color.qr_code_space_color)
        )
    }
    factory {
        TransferViewModel(get(), get(), get(), get(), get(), get(), get(), get(), get())
    }
    factory {
        MyBetsViewModel()
    }
    factory {
        MyBetsTabBetHistoryViewModel(get(), get(), get(), get())
    }
    factory {
        MyBetsTabNextDrawViewModel(get(), get(), get(), get())
    }
    factory {
        SettingsViewModel(get(), get(), get(), get(), get(), get(), get())
    }
    factory {
        FeedbackViewModel(get())
    }
    factory {
        NotificationsViewModel(get())
    }
    factory {
        RemittanceViewModel(get(), get(), get(), get(), get())
    }
    // Callers must supply parametersOf(amount, gateway, accountInfo) in exactly this order and
    // with these types, because Koin matches the destructured parameters by position; the
    // remaining four arguments come from the graph.
    factory {
        (amount: BigDecimal, gateway: PaymentGateway, accountInfo: String) ->
        WithdrawCodeViewModel(amount, gateway, accountInfo, get(), get(), get(), get())
    }
    // Every transaction-details factory from here on expects a single Transaction passed with
    // parametersOf(transaction) at injection; omitting it makes resolution fail. The screen
    // chooses which per-game factory to request.
    factory {
        (transaction: Transaction) ->
        TransactionDetailsViewModel(transaction, get(), get(), get())
    }
    // Needs only two graph dependencies beside the transaction, unlike most detail view models
    // here, which take three.
    factory {
        (transaction: Transaction) ->
        TransactionKenoDetailsViewModel(transaction, get(), get())
    }
    factory {
        (transaction: Transaction) ->
        TransactionDiceRollDetailsViewModel(transaction, get(), get(), get())
    }
    factory {
        (transaction: Transaction) ->
        TransactionMinesSocialDetailsViewModel(transaction, get(), get(), get())
    }
    factory {
        (transaction: Transaction) ->
        TransactionRouletteDetailsViewModel(transaction, get(), get())
    }
    factory {
        (transaction: Transaction) ->
        TransactionBigSixDetailsViewModel(transaction, get(), get(), get())
    }
    factory {
        (transaction: Transaction) ->
        TransactionTirajMixDetailsViewModel(transaction, get(), get(), get())
    }
    factory {
        (transaction: Transaction) ->
        TransactionTirajPlusDetailsViewModel(transaction, get(), get(), get())
    }
    factory {
        (transaction: Transaction) ->
        TransactionWoulibDetailsViewModel(transaction, get(), get(), get())
    }
    // Takes five graph dependencies, more than any other transaction-detail view model in this
    // module.
    factory {
        (transaction: Transaction) ->
        TransactionSlotsDetailsViewModel(transaction, get(), get(), get(), get(), get())
    }
    factory {
        (transaction: Transaction) ->
        TransactionPokerDetailsViewModel(transaction, get(), get())
    }
    factory {
        (transaction: Transaction) ->
        TransactionHiLoDetailsViewModel(transaction, get(), get(), get())
    }
    factory {
        (transaction: Transaction) ->
        TransactionBingoBetViewModel(transaction, get(), get(), get())
    }
    factory {
        (transaction: Transaction) ->
        TransactionDominoesBetViewModel(transaction, get(), get(), get())
    }
    factory {
        (transaction: Transaction) ->
        TransactionSoccerComboDetailsViewModel(transaction, get(), get(), get())
    }
    // Needs four graph dependencies, one more than the plain soccer and soccer combo detail view
    // models.
    factory {
        (transaction: Transaction) ->
        TransactionSoccerBoosterDetailsViewModel(transaction, get(), get(), get(), get())
    }
    factory {
        (transaction: Transaction) ->
        TransactionSoccerDetailsViewModel(transaction, get(), get(), get())
    }
    // Comes from the auth package but is registered in this module, so it resolves only where this
    // module is loaded.
    factory { AddAccountViewModel(get(), get(), get()) }
}
