/*
 * Adds nothing to BaseViewModel beyond passing the Application through.
 */
package app.viewmodel

import android.app.Application

class ApplicationViewModel2(application: Application) :
    BaseViewModel(application)
