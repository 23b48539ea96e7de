/*
 * Splits an iterable into its first n items and the rest, returning empty or single-item halves as
 * the standard lists.
 */
package com.belbetec.common.util

fun <T> Iterable<T>.splitAt(n: Int): Pair<List<T>, List<T>> {
    if (n < 0) {
        throw IllegalArgumentException("Requested split at index $n is less than zero.")
    }
    return when {
        n == 0 -> emptyList<T>() to this.toList()
        // For a collection whose size is at most n, everything goes first, e.g. size 3, n 5 gives
        // ([a,b,c], []).
        this is Collection<T> && n >= size -> this.toList() to emptyList()
        else -> {
            val first = ArrayList<T>(n)
            val second = ArrayList<T>(if (this is Collection<T>) size - n else n)
            var c = 0
            for (item in this) {
                when {
                    // The post-increment compares before counting, so exactly items 0 to n-1 fill
                    // first.
                    c++ < n -> first.add(item)
                    else -> second.add(item)
                }
            }
            first to second
        }
    }.let { (first, second) ->
        first.optimizeReadOnlyList() to second.optimizeReadOnlyList()
    }
}

fun <T> List<T>.optimizeReadOnlyList(): List<T> = when (size) {
    0 -> emptyList()
    1 -> listOf(this[0])
    else -> this
}
