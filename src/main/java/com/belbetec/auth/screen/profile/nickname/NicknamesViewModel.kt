/*
 * Exposes the nickname list as a paged Flow: a Pager creates a NicknamesDataSource and caches the
 * stream in viewModelScope. Collectors share the loaded pages for as long as the ViewModel lives.
 */
package com.belbetec.auth.screen.profile.nickname

import androidx.lifecycle.viewModelScope
import androidx.paging.Pager
import androidx.paging.PagingConfig
import androidx.paging.PagingData
import androidx.paging.cachedIn
import com.belbetec.auth.api.AuthApiRepository
import com.belbetec.auth.api.model.NicknameResponse
import com.belbetec.common.arch.BaseViewModel
import kotlinx.coroutines.flow.Flow

class NicknamesViewModel(
    private val api: AuthApiRepository,
) : BaseViewModel() {
    /**
     * initialLoadSize equals pageSize, so every request uses the same loadSize and page indices
     * line up. The factory builds a fresh source after each invalidation.
     */
    val nicknames: Flow<PagingData<NicknameResponse>> =
        Pager(
            PagingConfig(
                pageSize = NICKNAMES_PAGE_SIZE,
                prefetchDistance = NICKNAMES_PREFETCH,
                initialLoadSize = NICKNAMES_PAGE_SIZE,
                enablePlaceholders = false,
            ),
        ) { NicknamesDataSource(api) }
            .flow
            .cachedIn(viewModelScope)

    companion object {
        const val NICKNAMES_PAGE_SIZE = 20
        // The next page is requested once the user scrolls within 4 items of the loaded end.
        const val NICKNAMES_PREFETCH = 4
    }
}
