package com.belbetec.playerapp.base.balance

import com.belbetec.base.currency.CurrencyViewCurrency
import com.belbetec.playerapp.base.DataTestBase
import com.belbetec.playerapp.base.balance.BalancesDataSource.BalancesState
import java.math.BigDecimal
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import com.belbetec.common.flags.FlagsManager
import org.koin.java.KoinJavaComponent
import org.robolectric.RobolectricTestRunner

/**
 * Job 18's data as moduleBase hands it to the keno, Big Six and Woulib screens: the payment account
 * of GET payment/account, what it leaves to play and its currency.
 */
@RunWith(RobolectricTestRunner::class)
class BalancesDataSourceTest : DataTestBase() {

    private fun balances(): BalancesDataSource = KoinJavaComponent.get(BalancesDataSource::class.java)

    private val BalancesDataSource.toPlay get() = balance.value.availableToPlay.toDouble()

    @Test
    fun `cash and points are there to play, in the account's currency, and a win shows on reload`() {
        val player = server.state.players.getValue(PHONE)
        player.cash = 150.0
        signIn()
        // The currency's flag is read from the app's assets, in the background, as the app starts.
        awaitUntil { KoinJavaComponent.get<FlagsManager>(FlagsManager::class.java).currencyToFlag.value.isNotEmpty() }
        val source = balances()
        awaitUntil { source.balance.value is BalancesState.Loaded }
        assertEquals(650.0, source.toPlay, 0.001)
        awaitUntil { source.currency.value is CurrencyViewCurrency.Currency }
        assertEquals(CurrencyViewCurrency.Currency("HTG", "\uD83C\uDDED\uD83C\uDDF9"), source.currency.value)

        server.state.move(player, "WIN", 100.0, toCash = true, game = "LOTTERY")
        runBlocking { source.reload() }
        // The state the screens read follows the reload on the data source's own scope.
        awaitUntil { source.toPlay == 750.0 }
    }

    @Test
    fun `without a session the balance fails, leaves nothing to play and shows points`() {
        val source = balances()
        awaitUntil { source.balance.value is BalancesState.Failed }
        assertEquals(BigDecimal.ZERO, source.balance.value.availableToPlay)
        assertEquals(CurrencyViewCurrency.Points, source.currency.value)
    }
}
