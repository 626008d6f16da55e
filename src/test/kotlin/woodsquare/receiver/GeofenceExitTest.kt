/*
 * Sends GeofenceBroadcastReceiver a hand-built geofence exit event after saving a car-park entry
 * in SessionPreferences. It uses a plain Application, so no app start-up code runs. The receiver
 * must post one notification and reset that entry to an empty string.
 */
package woodsquare.receiver

import android.app.NotificationManager
import android.content.Context
import android.content.Intent
import android.os.Parcel
import android.os.Parcelable
import app.session.SessionPreferences
import com.google.android.gms.location.Geofence
import com.jalletia.woodsquare.receiver.GeofenceBroadcastReceiver
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class GeofenceExitTest {
    @Test
    fun leavingTheZoneNotifiesAndForgetsTheSavedLot() {
        val context = RuntimeEnvironment.getApplication()
        // Opened here so that preferences is non-null before the entry is written.
        SessionPreferences.open(context)
        SessionPreferences.preferences!!.edit().putString("MY_CAR_PARK_INFO", "-2@@@B2-15").commit()
        val geofence = Geofence.Builder().setRequestId("carpark").setCircularRegion(1.3, 103.8, 100f)
            .setExpirationDuration(Geofence.NEVER_EXPIRE).setTransitionTypes(Geofence.GEOFENCE_TRANSITION_EXIT).build()
        // The geofence goes in as marshalled parcel bytes inside a list, together with the exit
        // transition, under the intent extras the receiver reads.
        val parcel = Parcel.obtain()
        (geofence as Parcelable).writeToParcel(parcel, 0)
        val bytes = parcel.marshall()
        parcel.recycle()
        val intent = Intent()
            .putExtra("com.google.android.location.intent.extra.transition", Geofence.GEOFENCE_TRANSITION_EXIT)
            .putExtra("com.google.android.location.intent.extra.geofence_list", arrayListOf(bytes))

        GeofenceBroadcastReceiver().onReceive(context, intent)

        val manager = context.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
        assertEquals(1, shadowOf(manager).allNotifications.size)
        assertEquals("", SessionPreferences.preferences!!.getString("MY_CAR_PARK_INFO", null))
    }
}
