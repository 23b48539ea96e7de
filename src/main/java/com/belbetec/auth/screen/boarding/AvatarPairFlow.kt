package com.belbetec.auth.screen.boarding

import com.belbetec.common.api.model.PlayerResponse
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

/**
 * Maps a (possibly avatar-less) [PlayerResponse] to its avatar-id/avatar-url pair,
 * or to null if either is missing.
 */
internal class AvatarPairFlow(
    private val source: Flow<PlayerResponse?>,
) : Flow<Pair<Int, String>?> {
    override suspend fun collect(collector: FlowCollector<Pair<Int, String>?>) {
        // A null profile and a profile missing either field both reach the collector as null,
        // never as a partial pair.
        source.collect(AvatarPairCollector(collector))
    }
}
