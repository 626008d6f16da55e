/*
 * Starts the indoor location service with its post-logs action on any broadcast this receiver
 * gets, since the incoming intent's action is never checked; an IllegalStateException from
 * startService is printed and otherwise ignored.
 */
package com.elderex.indoorlocation.implementation.service;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

/**
 * Broadcast receiver for posting indoor location logs on device boot
 *
 */
public class ElderexBootReceiver extends BroadcastReceiver {

    @Override
    public void onReceive(Context context, Intent intent) {
        try {
            Intent serviceIntent = new Intent(context, ElderexIndoorLocationService.class);
            serviceIntent.setAction("com.elderex.indoorlocation.implementation.service.ElderexIndoorLocationService.ACTION_POST_LOGS");
            context.startService(serviceIntent);
        }
        catch (IllegalStateException e){
            e.printStackTrace();
        }
    }
}
