/*
 * A set equality check by mutual difference, and a one-element list wrapper.
 */
package com.belbetec.util

fun <T> Set<T>.isTheSameComparingTo(new: Set<T>): Boolean =
  (this - new).isEmpty() && (new - this).isEmpty()

fun <T> T.createListOf(): List<T> = listOf(this)
