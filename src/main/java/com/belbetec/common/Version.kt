/*
 * Version triple compared by major, then minor, then patch; equals reuses that ordering.
 */
package com.belbetec.common

data class Version(
        val major: Int,
        val minor: Int,
        val patch: Int
) : Comparable<Version> {

    /**
     * For example, 2.0.0 beats 1.9.9 at major, and 1.2.3 against 1.2.4 gives -1 at patch.
     */
    override fun compareTo(other: Version): Int {
        if (major > other.major)
            return 1

        else if (major < other.major)
            return -1

        else if (minor > other.minor)
            return 1

        else if (minor < other.minor)
            return -1

        else if (patch > other.patch)
            return 1

        else if (patch < other.patch)
            return -1

        else
            return 0
    }

    override fun equals(other: Any?): Boolean {
        return other != null && other is Version && this.compareTo(other) == 0
    }

    override fun hashCode(): Int {
        // Equal versions share all three parts, so they always get the same product here.
        return major * minor * patch
    }
}
