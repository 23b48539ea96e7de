/*
 * One page of items, with its page number and overall totals.
 */
package com.belbetec.common.pagination

open class PagingResponse<T>(
    open val data: List<T>,
    open val pageNumber: Int,
    open val totalPages: Int,
    open val totalElements: Int
)
