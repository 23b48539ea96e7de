/*
 * Drives DefaultPaginator with a request stub that always returns the same page and lambdas that
 * record every request and every listed item, then calls loadNextItems twice.
 */
package com.belbetec.common.pagination

import com.belbetec.common.api.ApiResult
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Test

/** Jobs 48, 51, 56 and 59-64: the games' "My bets" lists, paged by [DefaultPaginator]. */
class DefaultPaginatorTest {

    @Test
    fun aFirstPageThatIsAlsoTheLastIsNotRequestedOrListedAgain() = runBlocking {
        val requested = mutableListOf<Int>()
        val listed = mutableListOf<String>()
        // The last loaded page; getNextKey and checkPagination derive from it, and onSuccess keeps
        // it when newKey is null.
        var page = 0
        val paginator = DefaultPaginator<Int, String>(
            initialKey = 0,
            prefetchDistance = 2,
            onLoadUpdated = { _, _ -> },
            onRequest = { key -> requested += key; ApiResult.Success(PagingResponse(listOf("a", "b"), key, 1, 2)) },
            getNextKey = { page + 1 },
            checkPagination = { page + 1 < it.totalPages },
            onError = { },
            onSuccess = { items, newKey -> listed += items; page = newKey ?: page },
            onSuccessReload = { _, _, _ -> },
        )

        paginator.loadNextItems()
        paginator.loadNextItems()

        // One request, with the initial key 0.
        assertEquals(listOf(0), requested)
        assertEquals(listOf("a", "b"), listed)
    }
}
