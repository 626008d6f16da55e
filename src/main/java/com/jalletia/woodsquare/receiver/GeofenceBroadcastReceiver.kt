/*
 * Receives geofence broadcasts and reads the error code, transition type, triggering geofences and
 * triggering location from the intent extras by their string keys. The geofences arrive as byte
 * arrays, and each one is unmarshalled into a Parcel and rebuilt through zzek.CREATOR. An error
 * code takes priority, and its name is only logged. An exit transition logs the geofence ids, and
 * if SessionPreferences holds a stored car park string, it posts a notification that opens
 * MainActivity and then clears that string. Every other transition is logged as unsupported.
 */
package com.jalletia.woodsquare.receiver

import android.app.NotificationManager
import android.app.PendingIntent
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.location.Location
import android.os.Parcel
import com.jalletia.woodsquare.App
import com.jalletia.woodsquare.R
import com.jalletia.woodsquare.apiservice.MyFirebaseMessagingService
import com.jalletia.woodsquare.view.MainActivity
import com.google.android.gms.common.api.CommonStatusCodes
import logging.ResultObserver
import app.session.SessionPreferences
import com.google.android.gms.internal.location.zzek
import com.google.android.gms.location.Geofence

class GeofenceBroadcastReceiver : BroadcastReceiver() {

    override fun onReceive(context: Context?, intent: Intent?) {
        ResultObserver.observer.debug { ">>>Elderex GeofenceBroadcastReceiver onReceive $intent" }
        var triggeringGeofenceList: ArrayList<Geofence>? = null
        // A value of -1 means the extra was absent. Any other value sends control to the error
        // branch, whatever the transition is.
        val errorCode = intent!!.getIntExtra("gms_error_code", -1)
        val geofenceTransition =
            intent.getIntExtra("com.google.android.location.intent.extra.transition", -1)
        // only enter (1), exit (2) and dwell (4) are valid transitions
        val geofenceTransitionValidated = when (geofenceTransition) {
            // For example, a transition of 3 becomes -1 and ends in the unsupported branch.
            4, 2, 1 -> geofenceTransition
            else -> -1
        }
        val triggeringGeofencesParcelableList: ArrayList<*>? =
            intent.getSerializableExtra("com.google.android.location.intent.extra.geofence_list") as ArrayList<*>?
        if (triggeringGeofencesParcelableList != null) {
            triggeringGeofenceList = ArrayList<Geofence>(triggeringGeofencesParcelableList.size)
            // each geofence arrives as a marshalled parcel
            for (i in 0 until triggeringGeofencesParcelableList.size) {
                val contentAsBytes = triggeringGeofencesParcelableList[i] as ByteArray
                val p = Parcel.obtain()
                p.unmarshall(contentAsBytes, 0, contentAsBytes.size)
                // unmarshall leaves the read position at the end of the data, so it must be reset
                // to 0 before createFromParcel, or nothing can be read.
                p.setDataPosition(0)
                val geofence = zzek.CREATOR.createFromParcel(p)
                // The parcel goes back to the pool only after the geofence has been built from it.
                p.recycle()
                triggeringGeofenceList!!.add(geofence)
            }
        }
        val triggeringLocation: Location? =
            intent.getParcelableExtra("com.google.android.location.intent.extra.triggering_location")
        if (errorCode != -1)
        {
            // The four listed codes get geofence-specific names, and any other code is named by
            // CommonStatusCodes.
            val statusCodeString = when (errorCode) {
                1000 -> "GEOFENCE_NOT_AVAILABLE"
                1001 -> "GEOFENCE_TOO_MANY_GEOFENCES"
                1002 -> "GEOFENCE_TOO_MANY_PENDING_INTENTS"
                1004 -> "GEOFENCE_INSUFFICIENT_LOCATION_PERMISSION"
                else -> CommonStatusCodes.getStatusCodeString(errorCode)
            }
            ResultObserver.observer.warn { statusCodeString }
        }
        else if (geofenceTransitionValidated == 2)
        {
            val triggeringGeofences = StringBuilder()
            // Each id is followed by ":", so geofences "a" and "b" give "a:b:".
            triggeringGeofenceList!!.forEach {triggeringGeofences.append(it.requestId).append(":") }
            // Only the value 2 reaches this branch, so the name here is "Left Zone".
            val transitionName = when (geofenceTransitionValidated) {
                1 -> "Entered Zone"
                2 -> "Left Zone"
                4 -> "Dwell in Zone"
                else -> geofenceTransitionValidated.toString()
            }
            val message = "$transitionName -> $triggeringGeofences"

            ResultObserver.observer.info { message }

            // The shared preferences are created from App.instance when nothing else has set them
            // yet.
            if (SessionPreferences.preferences == null) {
                SessionPreferences.preferences = App.instance!!.getSharedPreferences("MBFC_NEW", 0)
            }
            // A missing key reads as an empty string and takes the early return below.
            val carParkInfo = SessionPreferences.preferences!!.getString("MY_CAR_PARK_INFO", "")
            // nothing to reset when no car park location is stored
            if (carParkInfo.isNullOrEmpty())
                return

            val text = context!!.getString(R.string.carpark_location_reset)
            ResultObserver.observer.debug { text }
            val i = Intent(context, MainActivity::class.java)
            i.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
            val pIntent = PendingIntent.getActivity(context, 0, i, PendingIntent.FLAG_IMMUTABLE)
          val noNow=   MyFirebaseMessagingService.buildNotification(
                 context, pIntent, context.getString(R.string.app_name) ?: "", text, true, false, true
            )
            val notificationManager =
                context.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
            // Masking the current milliseconds with 0x7fffffff clears the sign bit, so the id is
            // never negative, and a later notification is unlikely to replace this one.
            notificationManager.notify(
                (System.currentTimeMillis() and 0x7fffffff.toLong()).toInt(),
                noNow
            )
            if (SessionPreferences.preferences == null) {
                SessionPreferences.preferences = App.instance!!.getSharedPreferences("MBFC_NEW", 0)
            }
            // Storing an empty string means the next exit transition returns early and posts no
            // further notification.
            SessionPreferences.preferences!!.edit().putString("MY_CAR_PARK_INFO", "").apply()
        }
        else {
            // Enter and dwell transitions and the invalid value -1 all end here.
            ResultObserver.observer.warn {">>>Elderex - geofenceTransition : $geofenceTransitionValidated is not supported"}
        }
    }
}
