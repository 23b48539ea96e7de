package com.belbetec.game.soccer.screen

import androidx.navigation.findNavController
import com.belbetec.common.config.Sport
import com.belbetec.game.soccer.R
import com.belbetec.game.soccer.SportsTestBase
import com.belbetec.game.soccer.data.manager.fixture.SportsFixturesManager
import com.belbetec.game.soccer.data.manager.fixture.SportsHomeFilter
import com.belbetec.game.soccer.screen.home.SportsHomeFragment
import com.robinhood.ticker.TickerView
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.java.KoinJavaComponent
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

/**
 * Job 52, the screen: SportsActivity as the main screen starts it (a football request), with its
 * layout, nav graph and cart sheet, against the stand-in. It opens on the home destination, whose
 * fixtures are the server's football events, and the top bar shows the player's balance.
 */
@RunWith(RobolectricTestRunner::class)
class SportsActivityTest : SportsTestBase() {

    @Test
    fun theSportsScreenOpensOnTheFootballHomeWithTheServersEventsAndTheBalance() {
        val intent = SportsActivity.newIntent(context, SportsActivityIntent.NormalFlow(Sport.Football))
        val controller = Robolectric.buildActivity(SportsActivity::class.java, intent).setup()
        val activity = controller.get()

        val navController = activity.findNavController(R.id.activity_soccer_nav_host_fragment)
        assertEquals(R.id.fragmentHome, navController.currentDestination?.id)
        val host = activity.supportFragmentManager.findFragmentById(R.id.activity_soccer_nav_host_fragment)!!
        assertTrue(host.childFragmentManager.primaryNavigationFragment is SportsHomeFragment)

        val fixtures = KoinJavaComponent.getKoin().getScope("SOCCER_SCOPE").get<SportsFixturesManager>()
        awaitUntil { fixtures.fixturesState.value.fixtures.isNotEmpty() }
        val state = fixtures.fixturesState.value
        assertEquals(Sport.Football, (state.filter as SportsHomeFilter.Sport).sportGroup?.sport)
        assertTrue(state.fixtures.any { it.id == 101 })

        val balance = activity.findViewById<TickerView>(R.id.textViewBalancePoints)
        awaitUntil { balance.text == "500" }

        controller.pause().stop().destroy()
    }
}
