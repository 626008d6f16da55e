// Stand-in for com.assaabloy.mobilekeys.api.hce.HceConnectionCallback (ASSA ABLOY Mobile Keys SDK,
// not served): receives the SDK's local broadcasts about HCE sessions and hands them to one
// HceConnectionListener. A closed session reports status 0 when a key was presented.
package com.assaabloy.mobilekeys.api.hce;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.assaabloy.mobilekeys.api.ReaderConnectionInfoType;

public class HceConnectionCallback {
    public static final String ACTION = "com.assaabloy.mobilekeys.api.hce.HCE_CONNECTION";
    public static final String EXTRA_EVENT = "event";
    public static final String EXTRA_STATUS = "status";
    public static final String EXTRA_INFO = "info";
    public static final String EVENT_OPENED = "opened";
    public static final String EVENT_CLOSED = "closed";
    public static final String EVENT_INFO = "info";

    private final Context context;
    private BroadcastReceiver receiver;

    public HceConnectionCallback(Context context) {
        this.context = context;
    }

    public void registerReceiver(final HceConnectionListener listener) {
        unregisterReceiver();
        receiver = new BroadcastReceiver() {
            @Override
            public void onReceive(Context c, Intent intent) {
                notifyListener(listener, intent);
            }
        };
        LocalBroadcastManager.getInstance(context).registerReceiver(receiver, new IntentFilter(ACTION));
    }

    public void unregisterReceiver() {
        if (receiver != null) {
            LocalBroadcastManager.getInstance(context).unregisterReceiver(receiver);
            receiver = null;
        }
    }

    /** Hands one HCE broadcast to the listener. */
    public static void notifyListener(HceConnectionListener listener, Object broadcast) {
        Intent intent = (Intent) broadcast;
        String event = intent.getStringExtra(EXTRA_EVENT);
        if (EVENT_OPENED.equals(event)) {
            listener.onHceSessionOpened();
        } else if (EVENT_CLOSED.equals(event)) {
            listener.onHceSessionClosed(intent.getIntExtra(EXTRA_STATUS, 0));
        } else if (EVENT_INFO.equals(event)) {
            listener.onHceSessionInfo((ReaderConnectionInfoType) intent.getSerializableExtra(EXTRA_INFO));
        }
    }
}
