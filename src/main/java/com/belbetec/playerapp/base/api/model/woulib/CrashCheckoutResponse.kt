/*
 * Holds one page of checkout details read from JSON, passing the list and the three paging counts
 * up to PagingResponse unchanged.
 */
package com.belbetec.playerapp.base.api.model.woulib

import com.belbetec.common.pagination.PagingResponse
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class CrashCheckoutResponse(
    override val data: List<WoulibCheckoutDetailsResponse>,
    override val pageNumber: Int,
    override val totalPages: Int,
    override val totalElements: Int
) : PagingResponse<WoulibCheckoutDetailsResponse>(data, pageNumber, totalPages, totalElements)
