/*
 * Holds one page of checkout detail records along with the page number and totals, passes them to
 * PagingResponse, and asks Moshi codegen for its adapter.
 */
package com.belbetec.playerapp.base.api.model.dominos

import com.belbetec.common.pagination.PagingResponse
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class DominoesCheckoutResponse(
    override val data: List<DominoesCheckoutDetailsResponse>,
    override val pageNumber: Int,
    override val totalPages: Int,
    override val totalElements: Int,
) : PagingResponse<DominoesCheckoutDetailsResponse>(
        data,
        pageNumber,
        totalPages,
        totalElements,
    )
