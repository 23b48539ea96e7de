package com.belbetec.base.util

object Permutations {
    // Computes all permutations of str
    fun permutation(str: String): Set<String> {
        return permutation("", str)
    }

    // Recursively computes all permutations of prefix + str
    private fun permutation(prefix: String, str: String): Set<String> {

        // LinkedHashSet drops duplicates from repeated characters and keeps generation order. For
        // example, "aab" gives {"aab", "aba", "baa"}.
        val set: MutableSet<String> = LinkedHashSet()

        val n = str.length
        // Base case: an empty str yields just the prefix, so permutation("") returns {""}.
        if (n == 0) {
            set.add(prefix)
        } else {
            for (i in 0 until n) set.addAll(
                permutation(prefix + str[i], str.substring(0, i) + str.substring(i + 1, n))
            )
        }
        return set
    }
}
