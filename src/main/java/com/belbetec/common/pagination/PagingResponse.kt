package com.belbetec.common.pagination

/**
 * The paginator reads only data. Paging fields are used by caller-supplied lambdas.
 */
open class PagingResponse<T>(
    val data: List<T>,
    val pageNumber: Int,
    val totalPages: Int,
    val totalElements: Int
)
