package com.belbetec.auth.screen.boarding

import androidx.paging.PagingData
import com.belbetec.auth.api.model.NicknameResponse
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

/**
 * Maps the paginated nicknames ([boarding][BoardingViewModel.nicknames]) from the API
 * ([NicknameResponse]) to their nickname [String]s.
 */
internal class NicknamePagingFlow(
    private val source: Flow<PagingData<NicknameResponse>>,
) : Flow<PagingData<String>> {
    override suspend fun collect(collector: FlowCollector<PagingData<String>>) {
        // This flow is cold. The source is collected only when this flow is, and each emitted
        // PagingData is mapped.
        source.collect(NicknamePagingCollector(collector))
    }
}
