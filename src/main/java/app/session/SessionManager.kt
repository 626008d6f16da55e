package app.session

import android.content.SharedPreferences

/**
 * The login session the view models see: the session store on the app's preferences file.
 */
class SessionManager(val preferences: SharedPreferences)
