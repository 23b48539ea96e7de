package com.belbetec.common.pagination

import com.belbetec.common.api.ApiResult
import com.belbetec.common.api.parseResult

class DefaultPaginator<Key, Item>(
    private val initialKey: Key,
    private val prefetchDistance: Int = 1,
    private val onLoadUpdated: (ListState, Boolean) -> Unit,
    private val onRequest: suspend (nextKey: Key) -> ApiResult<PagingResponse<Item>>,
    private val getNextKey: (PagingResponse<Item>) -> Key,
    private val checkPagination: (PagingResponse<Item>) -> Boolean,
    private val onError: (Throwable) -> Unit,
    private val onSuccess: (items: List<Item>, newKey: Key?) -> Unit,
    private val onSuccessReload: (items: List<Item>, newKey: Key?, size: Int) -> Unit,
) : Paginator<Key, Item> {
    private var currentKey = initialKey
    private var isMakingRequest = false
    private var canPaginate = false
    private var listState = ListState.IDLE

    override suspend fun loadNextItems() {
        // Returns early while another request is in flight.
        if (isMakingRequest) {
            return
        }

        // A load runs while the key is still initialKey, or when the last page allowed more and
        // the state is IDLE. After PAGINATION_EXHAUST, only reset or a successful reloadKey brings
        // back IDLE.
        if (currentKey == initialKey || (canPaginate && listState == ListState.IDLE)) {
            // Requests run back to back, each one using the key the previous success advanced.
            repeat(prefetchDistance) { index ->
                if (index > 0 && !(canPaginate && listState == ListState.IDLE)) return
                listState =
                    if (currentKey == initialKey) ListState.LOADING else ListState.PAGINATING
                onLoadUpdated(listState, canPaginate)
                isMakingRequest = true
                // A failure on initialKey gives ERROR. A failure on any later key gives
                // PAGINATION_EXHAUST.
                // The flag is cleared in finally, so a cancelled request does not block later loads.
                val result = try { onRequest(currentKey) } finally { isMakingRequest = false }
                result.parseResult(
                    onSuccess = {
                        canPaginate = checkPagination(it)
                        listState = ListState.IDLE
                        if (canPaginate || currentKey == initialKey) {
                            // The key advances when more pages exist, and after the first page so
                            // that it is not requested again; on a later last page onSuccess gets
                            // the unchanged key.
                            currentKey = getNextKey(it)
                        }
                        onSuccess(it.data, currentKey)
                        onLoadUpdated(listState, canPaginate)
                    },
                    onComplete = { },
                    onError = {
                        listState =
                            if (currentKey == initialKey) ListState.ERROR else ListState.PAGINATION_EXHAUST
                        onLoadUpdated(listState, canPaginate)
                        onError(it)
                    }
                )
            }
        }
    }

    /** Reloads the items for a specific key. */
    override suspend fun reloadKey(key: Key) {
        if (isMakingRequest) {
            return
        }
        // Re-fetches one key without moving currentKey or canPaginate. A success only calls
        // onSuccessReload, with the page size.
        isMakingRequest = true
        listState = ListState.PAGINATING
        val result = try { onRequest(key) } finally { isMakingRequest = false }
        result.parseResult(
            onSuccess = {
                listState = ListState.IDLE
                onSuccessReload(it.data, key, it.data.size)
            },
            onComplete = { },
            onError = {
                listState =
                    if (currentKey == initialKey) ListState.ERROR else ListState.PAGINATION_EXHAUST
                onLoadUpdated(listState, canPaginate)
                onError(it)
            }
        )
    }

    override fun reset() {
        // Returns to first-page state. isMakingRequest is left as it is.
        currentKey = initialKey
        listState = ListState.IDLE
        canPaginate = false
    }
}
