/*
 * Holds one page of HiLo checkout details decoded from the API, passing each field up to
 * PagingResponse so shared paging code can read the page position and totals.
 */
package com.belbetec.playerapp.base.api.model.hilo

import com.belbetec.common.pagination.PagingResponse
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class HiLoCheckoutResponse(
    override val data: List<HiLoCheckoutDetailsResponse>,
    override val pageNumber: Int,
    override val totalPages: Int,
    override val totalElements: Int
) : PagingResponse<HiLoCheckoutDetailsResponse>(
    data = data,
    pageNumber = pageNumber,
    totalPages = totalPages,
    totalElements = totalElements
)
