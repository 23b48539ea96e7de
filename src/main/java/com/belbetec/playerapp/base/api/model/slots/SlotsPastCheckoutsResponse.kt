/*
 * Holds a page of past slots checkouts. Each of the four fields is overridden and also passed to
 * the PagingResponse constructor, so both see the same values.
 */
package com.belbetec.playerapp.base.api.model.slots

import com.belbetec.common.pagination.PagingResponse
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
class SlotsPastCheckoutsResponse(
    override val data: List<SlotsCheckoutResponse>,
    override val pageNumber: Int,
    override val totalPages: Int,
    override val totalElements: Int
) : PagingResponse<SlotsCheckoutResponse>(data, pageNumber, totalPages, totalElements)
