/*
 * Rewrites each paged snapshot of nickname responses into plain nickname strings before passing it
 * downstream.
 */
package com.belbetec.auth.screen.boarding

import androidx.paging.PagingData
import androidx.paging.map
import com.belbetec.auth.api.model.NicknameResponse
import kotlinx.coroutines.flow.FlowCollector

internal class NicknamePagingCollector(
    private val downstream: FlowCollector<PagingData<String>>,
) : FlowCollector<PagingData<NicknameResponse>> {
    override suspend fun emit(value: PagingData<NicknameResponse>) {
        // Each incoming PagingData yields one mapped PagingData, and nicknameOf only reads the
        // nickname field.
        downstream.emit(value.map(::nicknameOf))
    }
}
