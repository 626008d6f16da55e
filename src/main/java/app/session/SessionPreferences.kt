/*
 * A SharedPreferences facade over one private file. open points three static fields at that file.
 * Every read and write goes through file(), which opens the file with the App instance on first
 * use when open was never called. The overrides forward unchanged, so the object can stand in
 * wherever a SharedPreferences is expected. Every write helper commits synchronously.
 */
package app.session

import android.content.Context
import android.content.SharedPreferences
import com.jalletia.woodsquare.App

/**
 * The app's preferences file "MBFC_NEW". Callers read the file through the static fields
 * preferences / prefs / sharedPreferences (all hold the same file) or through the key helpers
 * below; keys are the "SessionStore.*" names.
 */
object SessionPreferences : SharedPreferences {

    const val FILE_NAME = "MBFC_NEW"

    @JvmField
    var preferences: SharedPreferences? = null

    @JvmField
    var prefs: SharedPreferences? = null

    @JvmField
    var sharedPreferences: SharedPreferences? = null

    /** Points all three fields at the preferences file of the given context. */
    @JvmStatic
    fun open(context: Context) {
        val file = context.getSharedPreferences(FILE_NAME, Context.MODE_PRIVATE)
        preferences = file
        prefs = file
        sharedPreferences = file
    }

    @JvmStatic
    fun getInstance(): SessionPreferences = this

    /**
     * Only preferences is tested, so after open the three fields always hold the same file object.
     */
    private fun file(): SharedPreferences {
        if (preferences == null) {
            open(App.getInstance())
        }
        return preferences!!
    }

    /**
     * Returns "" for a missing key; a key holding a non-string value makes getString throw
     * ClassCastException.
     */
    @JvmStatic
    fun get(key: String): String? = file().getString(key, "")

    /**
     * Unlike get, getValue and getStringProperty, this one also maps a null result to "".
     */
    @JvmStatic
    fun getString(key: String): String = file().getString(key, "") ?: ""

    @JvmStatic
    fun getValue(key: String): String? = file().getString(key, "")

    @JvmStatic
    fun getStringProperty(key: String): String? = file().getString(key, "")

    /** Writes synchronously; the result is commit()'s. */
    @JvmStatic
    fun put(key: String, value: String?): Boolean = file().edit().putString(key, value).commit()

    @JvmStatic
    fun putString(key: String, value: String?): Boolean = put(key, value)

    /**
     * Returns commit()'s result, false when the write to disk failed.
     */
    @JvmStatic
    fun putBoolean(key: String, value: Boolean): Boolean = file().edit().putBoolean(key, value).commit()

    override fun getAll(): MutableMap<String, *> = file().all

    override fun getString(key: String?, defValue: String?): String? = file().getString(key, defValue)

    override fun getStringSet(key: String?, defValues: MutableSet<String>?): MutableSet<String>? =
        file().getStringSet(key, defValues)

    override fun getInt(key: String?, defValue: Int): Int = file().getInt(key, defValue)

    override fun getLong(key: String?, defValue: Long): Long = file().getLong(key, defValue)

    override fun getFloat(key: String?, defValue: Float): Float = file().getFloat(key, defValue)

    override fun getBoolean(key: String?, defValue: Boolean): Boolean = file().getBoolean(key, defValue)

    override fun contains(key: String?): Boolean = file().contains(key)

    /**
     * Each call gives a new editor; its changes are stored only when apply or commit runs on it.
     */
    override fun edit(): SharedPreferences.Editor = file().edit()

    override fun registerOnSharedPreferenceChangeListener(listener: SharedPreferences.OnSharedPreferenceChangeListener?) =
        file().registerOnSharedPreferenceChangeListener(listener)

    override fun unregisterOnSharedPreferenceChangeListener(listener: SharedPreferences.OnSharedPreferenceChangeListener?) =
        file().unregisterOnSharedPreferenceChangeListener(listener)
}
