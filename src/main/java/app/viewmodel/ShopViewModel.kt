/*
 * Adds no members, so everything, handleFailure included, is inherited through FacilityViewModel.
 */
package app.viewmodel

import android.app.Application

open class ShopViewModel(application: Application) : FacilityViewModel(application) {
}
