package com.belbetec.util

/**
 * Each word (split on spaces) with its first letter in upper case and the rest in lower case.
 */
fun String.capitalizeWords(): String =
  split(" ").joinToString(" ") { word -> word.lowercase().replaceFirstChar { it.uppercaseChar() } }
