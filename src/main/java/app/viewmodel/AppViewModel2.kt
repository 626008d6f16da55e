/*
 * Adds nothing to UserViewModel; it only passes the Application through.
 */
package app.viewmodel

import android.app.Application

class AppViewModel2(application: Application) : UserViewModel(application)
