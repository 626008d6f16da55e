// Stand-in for com.assaabloy.mobilekeys.api.ble.ReaderConnectionCallback (ASSA ABLOY Mobile Keys
// SDK, not served): receives the SDK's local broadcasts about reader connections and hands them to
// one ReaderConnectionListener.
package com.assaabloy.mobilekeys.api.ble;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

public class ReaderConnectionCallback {
    public static final String ACTION = "com.assaabloy.mobilekeys.api.ble.READER_CONNECTION";
    public static final String EXTRA_EVENT = "event";
    public static final String EXTRA_READER = "reader";
    public static final String EXTRA_TYPE = "openingType";
    public static final String EXTRA_STATUS = "openingStatus";
    public static final String EXTRA_RESULT = "openingResult";
    public static final String EVENT_OPENED = "opened";
    public static final String EVENT_CLOSED = "closed";
    public static final String EVENT_FAILED = "failed";

    private final Context context;
    private BroadcastReceiver receiver;

    public ReaderConnectionCallback(Context context) {
        this.context = context;
    }

    public void registerReceiver(final ReaderConnectionListener listener) {
        unregisterReceiver();
        receiver = new BroadcastReceiver() {
            @Override
            public void onReceive(Context c, Intent intent) {
                Reader reader = (Reader) intent.getSerializableExtra(EXTRA_READER);
                String event = intent.getStringExtra(EXTRA_EVENT);
                if (EVENT_OPENED.equals(event)) {
                    listener.onReaderConnectionOpened(reader, (OpeningType) intent.getSerializableExtra(EXTRA_TYPE));
                } else if (EVENT_CLOSED.equals(event)) {
                    listener.onReaderConnectionClosed(reader, (OpeningResult) intent.getSerializableExtra(EXTRA_RESULT));
                } else if (EVENT_FAILED.equals(event)) {
                    listener.onReaderConnectionFailed(reader, (OpeningType) intent.getSerializableExtra(EXTRA_TYPE),
                            (OpeningStatus) intent.getSerializableExtra(EXTRA_STATUS));
                }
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
}
