/*
 * Maps a flow of player responses to their nicknames lazily: each collect call wraps the
 * downstream collector in NicknameCollector and then collects the source flow.
 */
package com.belbetec.auth.screen.boarding

import com.belbetec.common.api.model.PlayerResponse

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

internal class NicknameFlow(
    private val flow: Flow<PlayerResponse?>,
) : Flow<String?> {

    override suspend fun collect(collector: FlowCollector<String?>) {
        flow.collect(NicknameCollector(collector))
    }

}
