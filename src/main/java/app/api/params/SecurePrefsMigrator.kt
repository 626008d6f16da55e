/*
 * Moves string entries from a private plain SharedPreferences file into an
 * EncryptedSharedPreferences store protected by an AES-256-GCM master key, and reports security or
 * I/O failures to the event tracker. migrate hands off to migrateLegacyPrefs, which first uses
 * needsMigration to test three key names for a stored string. If one is found, it opens the
 * encrypted store, has migrateKey stage copies in the target editor and removals in the source
 * editor for three keys, and then commits the target before the source. The status is MIGRATED
 * only when the encrypted commit succeeds; every early exit or caught exception returns
 * NOT_MIGRATED.
 */
package app.api.params

import android.annotation.SuppressLint
import android.content.Context
import android.content.SharedPreferences
import androidx.security.crypto.EncryptedSharedPreferences
import androidx.security.crypto.MasterKey
import com.assaabloy.mobilekeys.api.internal.util.ApiException
import java.io.IOException
import java.security.GeneralSecurityException
import logging.LoggerFactory

/**
 * Migrate plain prefs into encrypted prefs using AndroidX Security Crypto.
 *
 *
 * It begins by checking if there are any plain prefs to migrate.
 * If there are, it creates encrypted prefs and moves the data
 * from the plain prefs.
 */
internal class SecurePrefsMigrator(
    private val context: Context,
    private val eventTracker: EventTracker
) : MigrationResult {

    /**
     * Builds or reopens the master key under the decoded alias, then opens the encrypted file
     * bound to that key. Pref names use AES-SIV, which is deterministic, so a key name encrypts
     * the same way each time and lookups by name still work. Keystore or file errors are thrown to
     * the caller; migrateLegacyPrefs catches them.
     */
    @Throws(GeneralSecurityException::class, IOException::class)
    fun createEncryptedPrefs(context: Context): SharedPreferences {
        val masterKey =
            MasterKey.Builder(
                context,
                StringDecoder.decodeTwo(
                    "",
                    (XorKeyA.value() xor 0x4199d2ab).toChar(),
                    (XorKeyA.value() xor 0x4199d28b).toChar()
                )
            )
                .setKeyScheme(MasterKey.KeyScheme.AES256_GCM)
                .build()

        // The decoded value is not used.
        StringDecoder.decodeThree(
            "",
            (XorKeyD.value() xor 0x13f10f6b).toChar(),
            (XorKeyB.value() xor 0x26bf27f7).toChar(),
            (XorKeyC.value() xor 0x6e682fe3).toChar()
        )

        // Passing masterKey.keyAlias ties this store to the key built above, so a different alias
        // would give a store that cannot decrypt values written under this one.
        val prefs = EncryptedSharedPreferences.create(
            StringDecoder.decodeTwo(
                "",
                (XorKeyC.value() xor 0x6e682f02).toChar(),
                (XorKeyD.value() xor 0x13f10fcf).toChar()
            ),
            masterKey.keyAlias,
            context,
            EncryptedSharedPreferences.PrefKeyEncryptionScheme.AES256_SIV,
            EncryptedSharedPreferences.PrefValueEncryptionScheme.AES256_GCM,
        )

        // The decoded value is not used.
        StringDecoder.decodeThree(
            "",
            (XorKeyB.value() xor 0x26bf2759).toChar(),
            (XorKeyA.value() xor 0x4199d213).toChar(),
            (XorKeyB.value() xor 0x26bf2761).toChar()
        )

        return prefs
    }

    /**
     * getSharedPreferences creates the file if it does not exist, so a device with no legacy data
     * gets an empty store and needsMigration returns false.
     */
    private fun createPlainPrefs(context: Context): SharedPreferences {
        return context.getSharedPreferences(
            StringDecoder.decodeThree(
                "",
                (XorKeyA.value() xor 0x4199d201).toChar(),
                (XorKeyC.value() xor 0x6e682f30).toChar(),
                (XorKeyD.value() xor 0x13f10fc9).toChar()
            ),
            Context.MODE_PRIVATE
        )
    }

    /**
     * Only string values move, and a key whose value is null is skipped with no effect on either
     * editor. Both edits are only staged here and nothing reaches disk until the caller commits.
     */
    private fun migrateKey(
        key: String,
        sourcePrefs: SharedPreferences,
        sourcePrefEditor: SharedPreferences.Editor,
        targetPrefEditor: SharedPreferences.Editor,
    ) {
        sourcePrefs.getString(key, null)?.let {
            targetPrefEditor.putString(key, it)
            sourcePrefEditor.remove(key)
        }
    }

    /**
     * The lint suppression covers the commit calls below, which are needed because the boolean
     * result of the encrypted commit decides the returned status.
     */
    @SuppressLint("ApplySharedPref")
    private fun migrateLegacyPrefs(): MigrationResult.Status {
        val sourcePrefs = createPlainPrefs(context)

        // Returning early here means the master key and the encrypted file are created only when
        // there is something to move.
        if (!needsMigration(sourcePrefs)) {
            return MigrationResult.Status.NOT_MIGRATED
        }

        try {
            val targetPrefs = createEncryptedPrefs(context)

            // All removals share one source editor and all copies share one target editor, so each
            // store is written in a single commit.
            val sourcePrefEditor = sourcePrefs.edit()
            val targetPrefEditor = targetPrefs.edit()

            migrateKey(
                StringDecoder.decodeThree(
                    "",
                    (XorKeyC.value() xor 0x6e682f14).toChar(),
                    (XorKeyA.value() xor 0x4199d2d2).toChar(),
                    (XorKeyB.value() xor 0x26bf2765).toChar()
                ),
                sourcePrefs,
                sourcePrefEditor,
                targetPrefEditor
            )
            migrateKey(
                StringDecoder.decodeTwo(
                    "",
                    (XorKeyB.value() xor 0x26bf2736).toChar(),
                    (XorKeyC.value() xor 0x6e682fe5).toChar()
                ),
                sourcePrefs,
                sourcePrefEditor,
                targetPrefEditor
            )
            migrateKey(
                StringDecoder.decodeThree(
                    "",
                    (XorKeyB.value() xor 0x26bf27bb).toChar(),
                    (XorKeyA.value() xor 0x4199d21c).toChar(),
                    (XorKeyA.value() xor 0x4199d28e).toChar()
                ),
                sourcePrefs,
                sourcePrefEditor,
                targetPrefEditor
            )

            // Synchronous commits; the plain keys are removed only once the encrypted store holds
            // them.
            if (!targetPrefEditor.commit()) return MigrationResult.Status.NOT_MIGRATED
            // The result of this commit is not checked. If it fails, the plain values stay in
            // place, needsMigration sees them on a later call, and they are copied again over the
            // same encrypted entries.
            sourcePrefEditor.commit()

            return MigrationResult.Status.MIGRATED
        } catch (e: Exception) {
            // Only GeneralSecurityException and IOException are wrapped in MigrationException and
            // reported. Any other exception is dropped without a report, and control falls through
            // to NOT_MIGRATED.
            if (e is GeneralSecurityException || e is IOException) {
                eventTracker.report(
                    MigrationException(
                        StringDecoder.decodeThree(
                            "",
                            (XorKeyC.value() xor 0x6e682f2f).toChar(),
                            (XorKeyB.value() xor 0x26bf27dc).toChar(),
                            (0x6e682fe5 xor XorKeyC.value()).toChar()
                        ),
                        e
                    )
                )
            }
        }

        return MigrationResult.Status.NOT_MIGRATED
    }

    /**
     * Returns true as soon as any of the three names holds a non-null string, and the || stops
     * checking once a match is found.
     */
    private fun needsMigration(plainPrefs: SharedPreferences): Boolean {
        return plainPrefs.getString(
            StringDecoder.decodeThree(
                "",
                (XorKeyC.value() xor 0x6e682f49).toChar(),
                (XorKeyB.value() xor 0x26bf2760).toChar(),
                (0x26bf2760 xor XorKeyB.value()).toChar()
            ),
            null
        ) != null ||
            plainPrefs.getString(
                StringDecoder.decodeThree(
                    "",
                    (XorKeyC.value() xor 0x6e682f51).toChar(),
                    (XorKeyD.value() xor 0x13f10f10).toChar(),
                    (XorKeyB.value() xor 0x26bf2763).toChar()
                ),
                null
            ) != null ||
            plainPrefs.getString(
                StringDecoder.decodeThree(
                    "",
                    (XorKeyA.value() xor 0x4199d2bb).toChar(),
                    (XorKeyC.value() xor 0x6e682f3a).toChar(),
                    (XorKeyB.value() xor 0x26bf2763).toChar()
                ),
                null
            ) != null
    }

    /**
     * Each call re-runs the whole check. After a successful migration the plain keys are gone, so
     * later calls return NOT_MIGRATED without touching the encrypted store.
     */
    @Throws(ApiException::class)
    override fun migrate(): MigrationResult.Status {
        return migrateLegacyPrefs()
    }

    companion object {
        @JvmField
        val KEY_ONE = StringDecoder.decodeTwo(
            "",
            (XorKeyC.value() xor 0x6e682f79).toChar(),
            (XorKeyC.value() xor 0x6e682fee).toChar()
        )

        @JvmField
        val KEY_TWO = StringDecoder.decodeTwo(
            "",
            (XorKeyA.value() xor 0x4199d2ca).toChar(),
            (XorKeyB.value() xor 0x26bf276d).toChar()
        )

        private val LOG = LoggerFactory.getLogger(Companion::class.java)!!
    }
}
