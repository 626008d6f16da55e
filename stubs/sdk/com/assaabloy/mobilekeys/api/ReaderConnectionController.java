// Stand-in for com.assaabloy.mobilekeys.api.ReaderConnectionController (ASSA ABLOY Mobile Keys SDK,
// not served), together with the door readers around the phone. While scanning, a reader reported
// by DeviceStandIn goes through the configured opening triggers; a trigger that answers OPEN makes
// the device present its key: with a key the connection opens and closes with SUCCESS, without one
// it fails with MISSING_KEY. Results go out as the SDK's local broadcasts (ReaderConnectionCallback,
// HceConnectionCallback).
package com.assaabloy.mobilekeys.api;

import android.app.Notification;
import android.content.Context;
import android.content.Intent;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.assaabloy.mobilekeys.api.ble.OpeningResult;
import com.assaabloy.mobilekeys.api.ble.OpeningStatus;
import com.assaabloy.mobilekeys.api.ble.OpeningTrigger;
import com.assaabloy.mobilekeys.api.ble.OpeningTriggerAction;
import com.assaabloy.mobilekeys.api.ble.OpeningType;
import com.assaabloy.mobilekeys.api.ble.Reader;
import com.assaabloy.mobilekeys.api.ble.ReaderConnectionCallback;
import com.assaabloy.mobilekeys.api.ble.TwistAndGoOpeningTrigger;
import com.assaabloy.mobilekeys.api.hce.HceConnectionCallback;

import java.util.UUID;

public final class ReaderConnectionController {
    private final Context context;
    private final MobileKeys mobileKeys;
    private final com.assaabloy.mobilekeys.api.ble.ScanConfiguration scanConfiguration;
    private boolean scanning;
    private boolean hceEnabled;
    private Notification foregroundNotification;
    private Reader lastReader;

    ReaderConnectionController(Context context, MobileKeys mobileKeys,
                               com.assaabloy.mobilekeys.api.ble.ScanConfiguration scanConfiguration) {
        this.context = context;
        this.mobileKeys = mobileKeys;
        this.scanConfiguration = scanConfiguration;
    }

    public synchronized boolean isScanning() {
        return scanning;
    }

    public void startScanning() {
        start(null);
    }

    /**
     * This stub only records the notification, and no foreground service is started or shown,
     * whereas the SDK scans from a foreground service that displays it.
     */
    public void startForegroundScanning(Notification notification) {
        start(notification);
    }

    public void stopScanning() {
        synchronized (this) {
            if (!scanning) {
                return;
            }
            scanning = false;
            foregroundNotification = null;
        }
        for (OpeningTrigger trigger : scanConfiguration.getOpeningTriggers()) {
            trigger.onStop();
        }
    }

    public synchronized void enableHce() {
        hceEnabled = true;
    }

    public synchronized boolean isHceEnabled() {
        return hceEnabled;
    }

    private void start(Notification notification) {
        synchronized (this) {
            if (scanning) {
                return;
            }
            scanning = true;
            foregroundNotification = notification;
        }
        for (OpeningTrigger trigger : scanConfiguration.getOpeningTriggers()) {
            trigger.onCreate();
            trigger.onStart();
        }
    }

    /**
     * Readers arrive only through DeviceStandIn, and this stub does no Bluetooth LE scanning as
     * the SDK does.
     */
    void readerSeen(Reader reader) {
        if (!isScanning()) {
            return;
        }
        lastReader = reader;
        for (OpeningTrigger trigger : scanConfiguration.getOpeningTriggers()) {
            trigger.onReadersInRange();
            OpeningTriggerAction action = trigger.onScanReceived(reader);
            if (action != null && action.action() == OpeningTriggerAction.OpeningAction.OPEN) {
                open(trigger, reader, action.openingType());
                return;
            }
        }
    }

    void readersGone() {
        lastReader = null;
        if (!isScanning()) {
            return;
        }
        for (OpeningTrigger trigger : scanConfiguration.getOpeningTriggers()) {
            trigger.onNoReadersInRange();
        }
    }

    void twist() {
        for (OpeningTrigger trigger : scanConfiguration.getOpeningTriggers()) {
            if (trigger instanceof TwistAndGoOpeningTrigger) {
                ((TwistAndGoOpeningTrigger) trigger).onTwist();
            }
        }
        if (lastReader != null) {
            readerSeen(lastReader);
        }
    }

    /**
     * This stub answers every tap at once with fixed opened, info and closed broadcasts, closing
     * with status 1 when no key is held. No NFC exchange with a reader takes place, unlike the
     * SDK's host card emulation.
     */
    void hceTap() {
        if (!isHceEnabled()) {
            return;
        }
        boolean hasKey = hasKey();
        hce(HceConnectionCallback.EVENT_OPENED, 0, null);
        hce(HceConnectionCallback.EVENT_INFO, 0,
                hasKey ? ReaderConnectionInfoType.KEY_SELECTED : ReaderConnectionInfoType.NO_KEY_AVAILABLE);
        hce(HceConnectionCallback.EVENT_CLOSED, hasKey ? 0 : 1, null);
    }

    private boolean hasKey() {
        try {
            return !mobileKeys.listMobileKeys().isEmpty();
        } catch (MobileKeysException e) {
            return false;
        }
    }

    private void open(OpeningTrigger trigger, Reader reader, OpeningType type) {
        String session = UUID.randomUUID().toString();
        if (hasKey()) {
            reader(ReaderConnectionCallback.EVENT_OPENED, reader, type, null, null);
            reader(ReaderConnectionCallback.EVENT_CLOSED, reader, type, null, new OpeningResult(OpeningStatus.SUCCESS, type));
            trigger.onSessionFinished(session, OpeningStatus.SUCCESS, type);
        } else {
            reader(ReaderConnectionCallback.EVENT_FAILED, reader, type, OpeningStatus.MISSING_KEY, null);
            trigger.onSessionFinished(session, OpeningStatus.MISSING_KEY, type);
        }
    }

    private void reader(String event, Reader reader, OpeningType type, OpeningStatus status, OpeningResult result) {
        Intent intent = new Intent(ReaderConnectionCallback.ACTION);
        intent.putExtra(ReaderConnectionCallback.EXTRA_EVENT, event);
        intent.putExtra(ReaderConnectionCallback.EXTRA_READER, reader);
        intent.putExtra(ReaderConnectionCallback.EXTRA_TYPE, type);
        intent.putExtra(ReaderConnectionCallback.EXTRA_STATUS, status);
        intent.putExtra(ReaderConnectionCallback.EXTRA_RESULT, result);
        LocalBroadcastManager.getInstance(context).sendBroadcast(intent);
    }

    private void hce(String event, int status, ReaderConnectionInfoType info) {
        Intent intent = new Intent(HceConnectionCallback.ACTION);
        intent.putExtra(HceConnectionCallback.EXTRA_EVENT, event);
        intent.putExtra(HceConnectionCallback.EXTRA_STATUS, status);
        intent.putExtra(HceConnectionCallback.EXTRA_INFO, info);
        LocalBroadcastManager.getInstance(context).sendBroadcast(intent);
    }
}
