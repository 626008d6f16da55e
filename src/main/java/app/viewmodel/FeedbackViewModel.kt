package app.viewmodel

import android.app.Application

/**
 * The view model of the feedback screen.
 */
class FeedbackViewModel(application: Application) : BaseViewModel(application)
