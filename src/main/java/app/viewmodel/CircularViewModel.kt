package app.viewmodel

import android.app.Application

/**
 * The view model of the circulars screen.
 */
class CircularViewModel(application: Application) : BaseViewModel(application)
