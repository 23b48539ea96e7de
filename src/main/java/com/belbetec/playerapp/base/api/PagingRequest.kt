/*
 * Contract for fetching one page of results by page number and size; a success may carry no body.
 */
package com.belbetec.playerapp.base.api

import com.belbetec.common.api.ApiResult
import com.belbetec.common.pagination.PagingResponse

interface PagingRequest<R: Any>{

    suspend fun requestPage(pageNumber: Int, pageSize: Int): ApiResult<PagingResponse<R>?>
}
