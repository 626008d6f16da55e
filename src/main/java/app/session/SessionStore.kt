/*
 * Key/value layer over the SessionPreferences object. Reads and writes without a context go
 * through getPreferences(), so they open the file lazily; the Context overloads open the same file
 * by name instead. Several names are aliases: get, getString, getValue, read and
 * getSessionStoreData read the same thing, and put, putString, putValue and setSessionStoreData
 * write the same thing. Every write commits synchronously and drops the boolean result.
 */
package app.session

import android.content.Context
import android.content.SharedPreferences

/**
 * Session key/value store on the preferences file of SessionPreferences: login data, visitor ids,
 * system config values and the session cookies the HTTP interceptors keep. Unset keys read as "".
 */
object SessionStore {

    /**
     * The key for the cookie set, stored as a string set rather than a string.
     */
    const val COOKIES = "SessionStore.COOKIES"

    /** The typo is the key every reader and writer of the remember-me cookie uses. */
    const val REMEMBER_ME_COOKIE = "SessionStor.REMEMBER_ME_COOKIE"

    /**
     * Gives Java callers a field that points back at this object.
     */
    @JvmField
    val SessionStore: SessionStore = this

    @JvmField
    val instance: SessionStore = this

    @JvmStatic
    fun getPreferences(): SharedPreferences = SessionPreferences.getInstance()

    @JvmStatic
    fun get(key: String): String? = getPreferences().getString(key, "")

    @JvmStatic
    fun getString(key: String): String? = get(key)

    @JvmStatic
    fun getValue(key: String): String? = get(key)

    @JvmStatic
    fun read(key: String): String? = get(key)

    @JvmStatic
    fun getSessionStoreData(key: String): String? = get(key)

    /**
     * Blocks until the write reaches disk. A null value removes the key, so it reads as "" again.
     */
    @JvmStatic
    fun put(key: String, value: String?) {
        getPreferences().edit().putString(key, value).commit()
    }

    @JvmStatic
    fun putString(key: String, value: String?) = put(key, value)

    @JvmStatic
    fun putValue(key: String, value: String?) = put(key, value)

    @JvmStatic
    fun setSessionStoreData(key: String, value: String?) = put(key, value)

    /** Reads the preferences file through the given context (used off the activity, e.g. by the mobile-access manager). */
    @JvmStatic
    fun get(context: Context, key: String): String? =
        context.getSharedPreferences(SessionPreferences.FILE_NAME, Context.MODE_PRIVATE).getString(key, "")

    @JvmStatic
    fun putString(context: Context, key: String, value: String?) {
        context.getSharedPreferences(SessionPreferences.FILE_NAME, Context.MODE_PRIVATE).edit().putString(key, value).commit()
    }

    /**
     * Returns false for a missing key; a key written by put holds a string and would make this
     * throw ClassCastException.
     */
    @JvmStatic
    fun getBoolean(key: String): Boolean = getPreferences().getBoolean(key, false)

    @JvmStatic
    fun putBoolean(key: String, value: Boolean) {
        getPreferences().edit().putBoolean(key, value).commit()
    }

    @JvmStatic
    fun saveQRValidTime(value: String?) = put("SessionStore.QR_VALID_MINS", value)

    @JvmStatic
    fun saveFaultReportSubject(value: String?) = put("SessionStore.FAULT_REPORT_SUBJECT", value)

    @JvmStatic
    fun saveCategoryList(value: String?) = put("SessionStore.DEFECT_REPORT_CATEGORY", value)

    @JvmStatic
    fun saveADSUMMapURL(value: String?) = put("SessionStore.ADSUM_MAP_URL", value)

    @JvmStatic
    fun saveDefectReportDescriptionList(value: String?) = put("SessionStore.DEFECT_REPORT_DESCRIPTION", value)

    @JvmStatic
    fun saveFeedbackNatureList(value: String?) = put("SessionStore.FEEDBACK_NATURE", value)

    @JvmStatic
    fun saveCOMPLIMENTARY_PARKING_TICKET_MAX_VALID_DAYS(value: String?) =
        put("SessionStore.COMPLIMENTARY_PARKING_TICKET_MAX_VALID_DAYS", value)

    @JvmStatic
    fun storeDeviceToken(token: String?) = put("SessionStore.DEVICE_TOKEN", token)

    /**
     * Stored as text, so true becomes "true"; read it back with get, not getBoolean.
     */
    @JvmStatic
    fun storeNeedToUpdateTokenFlag(flag: Boolean) = put("SessionStore.NEED_TO_UPDATE_TOKEN", flag.toString())

    @JvmStatic
    fun storeRememberMe(cookie: String?) = put(REMEMBER_ME_COOKIE, cookie)

    @JvmStatic
    fun getRememberMe(): String? = get(REMEMBER_ME_COOKIE)

    /** Replaces the stored session cookies with the given set. */
    @JvmStatic
    fun writeSessionCookies(cookies: Set<String>) {
        // The set is copied into a new HashSet, so later changes to the caller's set do not alter
        // what was stored.
        getPreferences().edit().putStringSet(COOKIES, HashSet(cookies)).commit()
    }

    /**
     * Returns a new, changeable copy, empty when no cookies are stored.
     */
    @JvmStatic
    fun readSessionCookies(): Set<String> = HashSet(getPreferences().getStringSet(COOKIES, emptySet()) ?: emptySet())

    @JvmStatic
    fun setCookie(cookies: Set<String>) = writeSessionCookies(cookies)

    /**
     * Replaces the whole set, like setCookie; passing an empty set clears every stored cookie.
     */
    @JvmStatic
    fun reset(cookies: Set<String>) = writeSessionCookies(cookies)
}
