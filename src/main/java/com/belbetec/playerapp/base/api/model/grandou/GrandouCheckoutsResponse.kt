/*
 * Holds one page of checkout records with its page number and page and element totals, passing all
 * four values to PagingResponse.
 */
package com.belbetec.playerapp.base.api.model.grandou

import com.belbetec.common.pagination.PagingResponse
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
class GrandouCheckoutsResponse(
        override val data: List<GrandouCheckoutResponse>,
        override val pageNumber: Int,
        override val totalPages: Int,
        override val totalElements: Int
) : PagingResponse<GrandouCheckoutResponse>(data, pageNumber, totalPages, totalElements)
