/*
 * Empty view model that only inherits BaseViewModel's behaviour for the application.
 */
package app.viewmodel

import android.app.Application

class ApplicationViewModel(application: Application) : BaseViewModel(application) {

}
