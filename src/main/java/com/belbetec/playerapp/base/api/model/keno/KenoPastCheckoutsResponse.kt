/*
 * Represents one page of Keno checkouts; its fields pass straight to the PagingResponse base
 * class, and Moshi generates its JSON adapter.
 */
package com.belbetec.playerapp.base.api.model.keno

import com.belbetec.common.pagination.PagingResponse
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
class KenoPastCheckoutsResponse(
    override val data: List<KenoCheckoutResponse>,
    override val pageNumber: Int,
    override val totalPages: Int,
    override val totalElements: Int
) : PagingResponse<KenoCheckoutResponse>(data, pageNumber, totalPages, totalElements)
