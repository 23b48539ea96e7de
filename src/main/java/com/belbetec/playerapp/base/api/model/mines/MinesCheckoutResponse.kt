/*
 * Declares one page of Mines checkout records and passes each constructor value to PagingResponse
 * while overriding its properties; @JsonClass has Moshi convert it with a dedicated adapter.
 */
package com.belbetec.playerapp.base.api.model.mines

import com.belbetec.common.pagination.PagingResponse
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class MinesCheckoutResponse(
    override val data: List<MinesCheckoutDetailsResponse>,
    override val pageNumber: Int,
    override val totalPages: Int,
    override val totalElements: Int
) : PagingResponse<MinesCheckoutDetailsResponse>(
    data = data,
    pageNumber = pageNumber,
    totalPages = totalPages,
    totalElements = totalElements
)
