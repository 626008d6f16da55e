package app.viewmodel

import android.app.Application

/**
 * The view model of the season parking screens (vehicle profiles, requests).
 */
class SeasonParkingViewModel(application: Application) : BaseViewModel(application)
