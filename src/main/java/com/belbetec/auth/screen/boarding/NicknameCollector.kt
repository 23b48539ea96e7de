/*
 * Adapts a collector of nicknames so it accepts player responses, passing on each response's
 * nickname, or null when the response itself is null.
 */
package com.belbetec.auth.screen.boarding

import com.belbetec.common.api.model.PlayerResponse

import kotlinx.coroutines.flow.FlowCollector

internal class NicknameCollector(
    private val collector: FlowCollector<String?>,
) : FlowCollector<PlayerResponse?> {

    override suspend fun emit(value: PlayerResponse?) {
        collector.emit(value?.nickname)
    }

}
