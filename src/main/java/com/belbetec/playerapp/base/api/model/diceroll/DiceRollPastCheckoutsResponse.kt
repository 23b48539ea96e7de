/*
 * Holds one page of past dice-roll checkouts and passes the list and its paging counts up to
 * PagingResponse; Moshi reads it through its adapter.
 */
package com.belbetec.playerapp.base.api.model.diceroll

import com.belbetec.common.pagination.PagingResponse
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
class DiceRollPastCheckoutsResponse(
    override val data: List<DiceRollPastCheckoutResponse>,
    override val pageNumber: Int,
    override val totalPages: Int,
    override val totalElements: Int,
) : PagingResponse<DiceRollPastCheckoutResponse>(data, pageNumber, totalPages, totalElements)
