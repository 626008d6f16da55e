package app.viewmodel

import android.app.Application

// ViewModel class
class AppViewModel(application: Application) : BaseViewModel(application) {

}
