/*
 * Intersects all sets by narrowing the first in place; an empty list throws.
 */
package app.util

fun <T> List<HashSet<T>>.intersection(): HashSet<T> =
    this.reduce { a, b -> a.apply {retainAll(b)} }
