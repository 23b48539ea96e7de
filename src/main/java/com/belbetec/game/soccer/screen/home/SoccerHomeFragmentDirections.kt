/*
 * Builds the navigation action that opens match details, carrying the fixture id as an Int
 * argument.
 */
package com.belbetec.game.soccer.screen.home

import android.os.Bundle
import androidx.navigation.NavDirections
import com.belbetec.game.soccer.R

class SoccerHomeFragmentDirections private constructor() {
  private data class ActionOpenMatchDetails(
    val fixtureId: Int,
  ) : NavDirections {
    override val actionId: Int = R.id.actionOpenMatchDetails

    /**
     * A new Bundle with the key fixtureId is built on every read.
     */
    override val arguments: Bundle
      get() {
        val result = Bundle()
        result.putInt("fixtureId", this.fixtureId)
        return result
      }
  }

  companion object {
    fun actionOpenMatchDetails(fixtureId: Int): NavDirections = ActionOpenMatchDetails(fixtureId)
  }
}
