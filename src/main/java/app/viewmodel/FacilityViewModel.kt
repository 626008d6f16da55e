package app.viewmodel

import android.app.Application
import com.jalletia.woodsquare.model.Facility
import java.util.ArrayList

/**
 * Adds nothing to UserViewModel except the init block.
 */
open class FacilityViewModel(application: Application) : UserViewModel(application) {
    init {
        // the list is created but never kept
        ArrayList<Facility>()
    }
}
