/*
 * Intersects the sets by narrowing the first one in place; an empty list throws.
 */
package com.belbetec.playerapp.util

fun <T> List<HashSet<T>>.intersection(): HashSet<T> =
    reduce { acc: HashSet<T>, set: HashSet<T> -> acc.also { it.retainAll(set) } }
