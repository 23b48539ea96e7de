/*
 * Builds every ordering of a string's characters by recursively moving each remaining character
 * onto a prefix. The LinkedHashSet drops repeated results, such as those from repeated letters,
 * and keeps the order in which they were found.
 */
package com.belbetec.playerapp.base.util

object Permutations {

    fun permutation(str: String): Set<String> {
        return permutation("", str)
    }

    private fun permutation(prefix: String, str: String): Set<String> {
        val permutations: MutableSet<String> = LinkedHashSet()
        val n = str.length
        // Empty input yields a set that holds only the empty string.
        if (n == 0) permutations.add(prefix)
        else {
            for (i in 0 until n) permutations.addAll(
                permutation(
                    prefix + str[i],
                    str.substring(0, i).toString() + str.substring(
                        i + 1,
                        n
                    )
                )
            )
        }
        return permutations
    }
}
