/*
 * Converts each nullable player response into an avatar id and URL pair, with one downstream
 * emission for each input.
 */
package com.belbetec.auth.screen.boarding

import com.belbetec.common.api.model.PlayerResponse
import kotlinx.coroutines.flow.FlowCollector

internal class AvatarPairCollector(
    private val downstream: FlowCollector<Pair<Int, String>?>,
) : FlowCollector<PlayerResponse?> {
    override suspend fun emit(value: PlayerResponse?) {
        // A null response, or a missing id or URL, emits null instead.
        downstream.emit(
            if (value?.avatarId != null && value.avatarUrl != null) Pair(value.avatarId!!, value.avatarUrl!!)
            else null
        )
    }
}
