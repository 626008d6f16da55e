/*
 * View model with no members of its own, relying entirely on BaseViewModel.
 */
package app.viewmodel

import android.app.Application

class ComplimentaryParkingViewModel(application: Application) : BaseViewModel(application)
