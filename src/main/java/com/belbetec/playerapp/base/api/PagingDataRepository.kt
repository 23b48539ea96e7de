/*
 * Holds a growing list of mapped items with no duplicates, loaded page by page through a
 * DefaultPaginator. The list, the loading state and the last error are exposed as StateFlows. Each
 * request passes the paginator's key and a page size of 25. currentPage decides both the next key
 * and whether more pages remain.
 */
package com.belbetec.playerapp.base.api

import com.belbetec.common.api.ApiResult
import com.belbetec.common.pagination.DefaultPaginator
import com.belbetec.common.pagination.ListState
import com.belbetec.common.pagination.PagingResponse
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.update

open class PagingDataRepository<ResponseModel : Any, Response : PagingResponse<ResponseModel>, DataModel : Any>(
    private val getPage: suspend (page: Int, pageSize: Int) -> ApiResult<Response?>,
    private val mapper: ResponseMapper<ResponseModel, DataModel>,
) {

    private val _data: MutableStateFlow<List<DataModel>> = MutableStateFlow(emptyList())
    val data: StateFlow<List<DataModel>> = _data

    private val _listState: MutableStateFlow<ListViewState> = MutableStateFlow(ListViewState(false, ListState.IDLE))
    val listState: StateFlow<ListViewState> = _listState

    private var currentPage: Int = 0
    /**
     * The next key is currentPage + 1, and checkPagination compares currentPage with totalPages:
     * when totalPages is 3 and page 3 is stored, 3 < 3 is false.
     */
    private val paginator = DefaultPaginator(
        initialKey = 0,
        prefetchDistance = 2,
        onLoadUpdated = { listState, isLoading ->
            _listState.tryEmit(ListViewState(isLoading, listState))
        },
        onRequest = { nextPage ->
            // A success without a body ends the list like an empty answer.
            when (val result = getPage(nextPage, 25)) {
                is ApiResult.Success -> result.data?.let { ApiResult.Success(it) } ?: ApiResult.Complete
                is ApiResult.Error -> result
                ApiResult.Complete -> ApiResult.Complete
            }
        },
        getNextKey = {
            currentPage + 1
        },
        onError = {
            _error.tryEmit(it)
        },
        onSuccess = { items, newKey ->
            val newData = _data.value.toMutableList()
                .apply { addAll(items.mapNotNull { mapper.map(it) }) }
                .toSet()
                .toList()
            _data.update {
                // toSet keeps first occurrences in order, so [A, B] plus a page [B, C] gives [A,
                // B, C]; the mapper drops any item it maps to null.
                newData
            }
            currentPage = newKey ?: currentPage
        },
        checkPagination = {
            currentPage < it.totalPages
        },
    ) { _, _, _ -> }

    /**
     * Holds the last error passed to onError; clear does not reset it.
     */
    private val _error: MutableStateFlow<Throwable?> = MutableStateFlow(null)
    val error: StateFlow<Throwable?> = _error

    suspend fun loadFirstPage() {
        // currentPage is 0 only before the first stored page or after clear, so repeated calls do
        // not reload.
        if (currentPage == 0) loadNextPage()
    }

    suspend fun loadNextPage() {
        paginator.loadNextItems()
    }

    fun addItem(data: DataModel) {
        // Adds the item at the front, and toSet keeps that copy: adding B to [A, B] gives [B, A].
        val newData = _data.value.toMutableList()
            .apply { add(0, data) }
            .toSet()
            .toList()
        _data.update {
            newData
        }
    }

    fun clear() {
        // The paginator, list, page counter and list state are all reset, so loadFirstPage loads
        // again.
        paginator.reset()
        _data.value = emptyList()
        currentPage = 0
        _listState.value = ListViewState()
    }
}
