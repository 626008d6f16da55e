// Stand-in for Google Play services' fused location provider client (LocationServices
// .getFusedLocationProviderClient), which is not among the served libraries here; the tree names
// it location.LocationClients / LocationClient. Only what the app calls: getClient(activity).
package location

import android.app.Activity
import android.content.Context
import android.location.LocationManager

/** The device's location service, as handed to an activity. */
class LocationClient(context: Context) {
    val locationManager: LocationManager? =
        context.applicationContext.getSystemService(Context.LOCATION_SERVICE) as LocationManager?
}

object LocationClients {
    @JvmStatic
    fun getClient(activity: Activity): LocationClient = LocationClient(activity)
}
