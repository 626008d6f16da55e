package versioning

/**
 * An app version as major.minor.patch; the Play version code packs it as
 * major * 1_000_000 + minor * 1_000 + patch.
 */
class VersionInfo(@JvmField val major: Int, @JvmField val minor: Int, @JvmField val patch: Int) {
    override fun toString(): String = "$major.$minor.$patch"
}
