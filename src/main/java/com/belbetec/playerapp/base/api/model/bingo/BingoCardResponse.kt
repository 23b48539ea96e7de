/*
 * A page of bingo card data; the four values pass straight to PagingResponse, and the annotation
 * makes Moshi use BingoCardResponseJsonAdapter.
 */
package com.belbetec.playerapp.base.api.model.bingo

import com.belbetec.common.pagination.PagingResponse
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class BingoCardResponse(
    override val data: List<BingoCardDataResponse>,
    override val pageNumber: Int,
    override val totalPages: Int,
    override val totalElements: Int
) : PagingResponse<BingoCardDataResponse>(data, pageNumber, totalPages, totalElements)
