package app.viewmodel

import android.app.Application

/**
 * The base of the screens' view models: the API service and the system data / config fetches of
 * UserViewModel.
 */
open class BaseViewModel(application: Application) : UserViewModel(application)
