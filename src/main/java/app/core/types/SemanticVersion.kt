package app.core.types

/**
 * A semantic version number consisting of major, minor and patch version numbers.
 *
 * This currently only supports version numbers up to `255`.
 */
class SemanticVersion(
    val major: Int,
    val minor: Int,
    val patch: Int
) : Comparable<SemanticVersion> {
    init {
        // Each part must fit in 8 bits so that packing keeps order and never collides; a 256 would
        // carry into the next field.
        require(major in 0..255 && minor in 0..255 && patch in 0..255) {
            "Version components are out of range: $major.$minor.$patch"
        }
    }

    /**
     * `(major, minor, patch)`.
     *
     * Fits in an [Int] as 8 bits for each component. Used for fast comparison and equality
     * testing.
     */
    val packed: Int = (major shl 16) + (minor shl 8) + patch

    override fun toString() = "$major.$minor.$patch"

    override fun equals(other: Any?): Boolean {
        // Identity
        if (this === other)
            return true
        // Kotlin null-safe instanceof
        if (other !is SemanticVersion)
            return false
        // Equal packed values mean equal components, because init bounds each field to 0..255.
        return packed == other.packed
    }

    /**
     * Compares this object with the specified object for order. Returns zero if this object is equal
     * to the specified [other] object, a negative number if it's less than [other], or a positive number
     * if it's greater than [other].
     */
    override fun compareTo(other: SemanticVersion): Int {
        // Cannot overflow, since packed is at most 0xFFFFFF. For example, 1.6.10 packs to 65536 +
        // 1536 + 10 = 67082.
        return packed - other.packed
    }

    override fun hashCode(): Int {
        // Agrees with equals because both use packed.
        return packed
    }

    companion object {
        /**
         * The version `1.6.10`.
         */
        val DEFAULT_VERSION = SemanticVersion(1, 6, 10)
    }
}
