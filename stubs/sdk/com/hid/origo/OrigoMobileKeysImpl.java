// Stand-in for the HID Origo SDK's mobile-keys implementation (not served): the Origo interface over
// the ASSA ABLOY MobileKeys device stand-in, turning its callbacks and exceptions into Origo ones.
package com.hid.origo;

import android.content.Context;

import com.assaabloy.mobilekeys.api.MobileKey;
import com.assaabloy.mobilekeys.api.MobileKeys;
import com.assaabloy.mobilekeys.api.MobileKeysCallback;
import com.assaabloy.mobilekeys.api.MobileKeysException;
import com.assaabloy.mobilekeys.api.ProgressEvent;
import com.hid.origo.api.OrigoEndpointInfo;
import com.hid.origo.api.OrigoMobileKeys;
import com.hid.origo.api.OrigoMobileKeysCallback;
import com.hid.origo.api.OrigoMobileKeysException;
import com.hid.origo.api.OrigoMobileKeysProgressCallback;
import com.hid.origo.api.OrigoMobileKey;

import java.util.ArrayList;
import java.util.List;

import app.mobilekeys.ProgressEventWrapper;

public class OrigoMobileKeysImpl implements OrigoMobileKeys {
    private final MobileKeys mobileKeys;
    private final Context context;
    private OrigoEndpointInfo origoEndpointInfo;

    public OrigoMobileKeysImpl(MobileKeys mobileKeys, Context context) {
        this.mobileKeys = mobileKeys;
        this.context = context;
    }

    public MobileKeys getMobileKeys() {
        return mobileKeys;
    }

    public void setOrigoEndpointInfo(OrigoEndpointInfo origoEndpointInfo) {
        this.origoEndpointInfo = origoEndpointInfo;
    }

    @Override
    public void applicationStartup(OrigoMobileKeysCallback callback) {
        progress(callback, "applicationStartup");
        mobileKeys.applicationStartup(adapt(callback));
    }

    @Override
    public void endpointSetup(OrigoMobileKeysCallback callback, String invitationCode) {
        progress(callback, "endpointSetup");
        mobileKeys.endpointSetup(adapt(callback), invitationCode);
    }

    @Override
    public void endpointUpdate(OrigoMobileKeysCallback callback) {
        progress(callback, "endpointUpdate");
        mobileKeys.endpointUpdate(adapt(callback));
    }

    @Override
    public boolean isEndpointSetupComplete() {
        return mobileKeys.isEndpointSetupComplete();
    }

    @Override
    public OrigoEndpointInfo getEndpointInfo() throws OrigoMobileKeysException {
        try {
            origoEndpointInfo = new OrigoEndpointInfo(mobileKeys.getEndpointInfo());
            return origoEndpointInfo;
        } catch (MobileKeysException e) {
            throw new OrigoMobileKeysException(e);
        }
    }

    @Override
    public List<OrigoMobileKey> listMobileKeys() throws OrigoMobileKeysException {
        try {
            List<OrigoMobileKey> keys = new ArrayList<>();
            for (MobileKey key : mobileKeys.listMobileKeys()) {
                keys.add(new OrigoMobileKey(key));
            }
            return keys;
        } catch (MobileKeysException e) {
            throw new OrigoMobileKeysException(e);
        }
    }

    private static void progress(OrigoMobileKeysCallback callback, String step) {
        if (callback instanceof OrigoMobileKeysProgressCallback) {
            ((OrigoMobileKeysProgressCallback) callback).handleMobileKeysTransactionProgress(
                    new ProgressEventWrapper(new ProgressEvent(step)));
        }
    }

    private static MobileKeysCallback adapt(final OrigoMobileKeysCallback callback) {
        if (callback == null) {
            return null;
        }
        return new MobileKeysCallback() {
            @Override
            public void handleMobileKeysTransactionCompleted() {
                callback.handleMobileKeysTransactionCompleted();
            }

            @Override
            public void handleMobileKeysTransactionFailed(MobileKeysException e) {
                callback.handleMobileKeysTransactionFailed(new OrigoMobileKeysException(e));
            }
        };
    }
}
