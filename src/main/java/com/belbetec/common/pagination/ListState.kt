/*
 * Phases of loading a paginated list, as DefaultPaginator sets them.
 */
package com.belbetec.common.pagination

enum class ListState { IDLE, LOADING, PAGINATING, ERROR, PAGINATION_EXHAUST }
