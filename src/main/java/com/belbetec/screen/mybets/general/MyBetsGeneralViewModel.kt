/*
 * Builds the list of bet kinds the menu screen shows, choosing entries by the user's role and a
 * feature flag.
 */
package com.belbetec.screen.mybets.general

import com.belbetec.auth.session.SessionManager
import com.belbetec.common.api.FeatureFlagsManager
import com.belbetec.common.api.model.isPlayer
import com.belbetec.common.arch.BaseViewModel
import com.belbetec.screen.mybets.MyBetsType
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

class MyBetsGeneralViewModel(
    private val featureFlagsManager: FeatureFlagsManager,
    private val sessionManager: SessionManager,
) : BaseViewModel() {

    val menu: Flow<List<MyBetsType>> = flow {
        val items = mutableListOf(
            MyBetsType.Lottery,
            MyBetsType.TirajMix,
            MyBetsType.TirajPlus,
        )
        // The flow is cold, so role and flag are read anew each time it is collected; for example
        // a player with the booster flag on gets six entries, while anyone who is not a player
        // gets three.
        if (sessionManager.userRole().isPlayer()) {
            items.add(MyBetsType.Soccer)
            items.add(MyBetsType.SoccerCombo)
            if (featureFlagsManager.enableSportsBooster) items.add(MyBetsType.SoccerBooster)
        }
        emit(items)
    }
}
