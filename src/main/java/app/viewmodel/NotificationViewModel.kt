package app.viewmodel

import android.app.Application

/**
 * The view model of the notification list and detail screens.
 */
class NotificationViewModel(application: Application) : BaseViewModel(application)
