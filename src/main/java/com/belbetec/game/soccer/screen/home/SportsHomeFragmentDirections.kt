/*
 * Builds the navigation request for opening match details. The companion factory wraps a fixture
 * id in a private NavDirections that names the actionOpenMatchDetails action.
 */
package com.belbetec.game.soccer.screen.home

import android.os.Bundle
import androidx.navigation.NavDirections
import com.belbetec.game.soccer.R

internal class SportsHomeFragmentDirections private constructor() {
    private data class ActionOpenMatchDetails(val fixtureId: Int) : NavDirections {
        override val actionId: Int = R.id.actionOpenMatchDetails

        override val arguments: Bundle
            get() {
                // A new Bundle is created on each access; for example, fixtureId 42 yields
                // "fixtureId" → 42.
                val result = Bundle()
                result.putInt("fixtureId", this.fixtureId)
                return result
            }
    }

    companion object {
        fun actionOpenMatchDetails(fixtureId: Int): NavDirections = ActionOpenMatchDetails(fixtureId)
    }
}
