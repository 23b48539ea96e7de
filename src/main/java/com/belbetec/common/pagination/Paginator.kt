/*
 * Loads pages in order, reloads one page by key, and restarts pagination.
 */
package com.belbetec.common.pagination

interface Paginator<Key, Item> {
    suspend fun loadNextItems()
    suspend fun reloadKey(key: Key)
    fun reset()
}
