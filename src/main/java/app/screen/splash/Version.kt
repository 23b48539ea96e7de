/*
 * Orders three-part versions by major, then minor, then patch; equality follows the same ordering.
 */
package app.screen.splash

data class Version(val major: Int, val minor: Int, val patch: Int) : Comparable<Version> {

    /**
     * The first differing field decides, and only -1, 0 or 1 is returned; 1.2.9 against 1.3.0
     * returns -1 at minor.
     */
    override fun compareTo(other: Version): Int {
        if (this.major <= other.major) {
            if (this.major < other.major) return -1

        } else {
            return 1
        }

        if (this.minor <= other.minor) {
            if (this.minor < other.minor) return -1
        } else {
            return 1
        }

        if (this.patch <= other.patch) {
            if (this.patch < other.patch) return -1
        } else {
            return 1
        }

        return 0
    }

    override fun equals(other: Any?) = (other is Version) && compareTo(other) == 0

    override fun hashCode() = this.major * this.minor * this.patch
}
