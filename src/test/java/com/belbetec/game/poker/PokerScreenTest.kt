/*
 * Plays one poker hand through PokerActivity under Robolectric. Five one-card results are queued
 * on the server's slot state and the activity is launched for game poker5. Once the deal button
 * renders, the test clicks it and waits for the server to record a checkout. It then checks that
 * checkout's game id and that its amount came off the player's 500 points.
 */
package com.belbetec.game.poker

import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.test.core.app.ActivityScenario
import com.belbetec.game.WheelGamesTestBase
import com.belbetec.game.poker.screen.PokerActivity
import com.belbetec.game.poker.screen.PokerActivityIntent
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/**
 * Job 59 through the screen as the app opens it: a hand dealt from PokerActivity's deal button.
 */
@RunWith(RobolectricTestRunner::class)
class PokerScreenTest : WheelGamesTestBase(modulePoker) {

    @get:Rule
    val compose = createEmptyComposeRule()

    @Test
    fun theDealButtonPlaysAHand() {
        // The button is matched by its label in upper case, so the string resource is uppercased
        // before any lookup.
        val deal = context.getString(com.belbetec.common.R.string.deal).uppercase()
        // Each card is queued as its own one-element list, so the queue grows by five entries.
        server.state.slots.nextResults += listOf("JH", "JD", "3S", "8C", "2H").map { listOf(it) }
        ActivityScenario.launch<PokerActivity>(PokerActivity.newIntent(context, PokerActivityIntent.NormalFlow("poker5"))).use {
            compose.waitUntil(30_000) { compose.onAllNodesWithText(deal).fetchSemanticsNodes().isNotEmpty() }

            compose.onNodeWithText(deal).performClick()
            // The single() calls below rely on the server holding exactly one checkout by then.
            compose.waitUntil(30_000) { server.state.slots.checkouts.size == 1 }

            assertEquals("poker5", server.state.slots.checkouts.single().game.gameId)
            assertEquals(500.0 - server.state.slots.checkouts.single().amount, player.points, 0.001)
        }
    }
}
