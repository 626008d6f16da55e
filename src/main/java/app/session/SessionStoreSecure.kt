package app.session

import android.content.SharedPreferences

/**
 * The session store as the login and web screens reach it: the same file and keys as SessionStore.
 */
object SessionStoreSecure {

    const val STORE_USER_DATA = "SessionStore.USER_DATA"

    @JvmStatic
    fun getPreferences(): SharedPreferences = SessionStore.getPreferences()

    @JvmStatic
    fun getSessionStoreData(key: String): String? = SessionStore.getSessionStoreData(key)

    @JvmStatic
    fun setSessionStoreData(key: String, value: String?) = SessionStore.setSessionStoreData(key, value)

    @JvmStatic
    fun getCookies(): Set<String> = SessionStore.readSessionCookies()
}
