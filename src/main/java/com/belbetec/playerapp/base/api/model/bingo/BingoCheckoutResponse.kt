/*
 * Holds one page of bingo checkout details parsed from JSON, built on the shared paging response
 * type.
 */
package com.belbetec.playerapp.base.api.model.bingo

import com.belbetec.common.pagination.PagingResponse
import com.squareup.moshi.JsonClass

/**
 * Moshi generates this adapter. Each field overrides the base property and is also passed to the
 * base constructor.
 */
@JsonClass(generateAdapter = true)
data class BingoCheckoutResponse(
    override val data: List<BingoCheckoutDetailsResponse>,
    override val pageNumber: Int,
    override val totalPages: Int,
    override val totalElements: Int
) : PagingResponse<BingoCheckoutDetailsResponse>(data, pageNumber, totalPages, totalElements)
