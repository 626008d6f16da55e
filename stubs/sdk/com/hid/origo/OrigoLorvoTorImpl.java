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
import com.hid.origo.api.OrigoLorvoTor;
import com.hid.origo.api.OrigoLorvoTorCallback;
import com.hid.origo.api.OrigoLorvoTorException;
import com.hid.origo.api.OrigoLorvoTorProgressCallback;
import com.hid.origo.api.OrigoMobileKey;

import java.util.ArrayList;
import java.util.List;

import app.lorvotor.ProgressEventWrapper;

public class OrigoLorvoTorImpl implements OrigoLorvoTor {
    private final MobileKeys mobileKeys;
    private final Context context;
    private OrigoEndpointInfo origoEndpointInfo;

    public OrigoLorvoTorImpl(MobileKeys mobileKeys, Context context) {
        this.mobileKeys = mobileKeys;
        this.context = context;
    }

    public MobileKeys getLorvoTor() {
        return mobileKeys;
    }

    public void setOrigoEndpointInfo(OrigoEndpointInfo origoEndpointInfo) {
        this.origoEndpointInfo = origoEndpointInfo;
    }

    @Override
    public void applicationStartup(OrigoLorvoTorCallback callback) {
        progress(callback, "applicationStartup");
        mobileKeys.applicationStartup(adapt(callback));
    }

    @Override
    public void endpointSetup(OrigoLorvoTorCallback callback, String invitationCode) {
        progress(callback, "endpointSetup");
        mobileKeys.endpointSetup(adapt(callback), invitationCode);
    }

    @Override
    public void endpointUpdate(OrigoLorvoTorCallback callback) {
        progress(callback, "endpointUpdate");
        mobileKeys.endpointUpdate(adapt(callback));
    }

    @Override
    public boolean isEndpointSetupComplete() {
        return mobileKeys.isEndpointSetupComplete();
    }

    @Override
    public OrigoEndpointInfo getEndpointInfo() throws OrigoLorvoTorException {
        try {
            origoEndpointInfo = new OrigoEndpointInfo(mobileKeys.getEndpointInfo());
            return origoEndpointInfo;
        } catch (MobileKeysException e) {
            throw new OrigoLorvoTorException(e);
        }
    }

    @Override
    public List<OrigoMobileKey> listLorvoTor() throws OrigoLorvoTorException {
        try {
            List<OrigoMobileKey> keys = new ArrayList<>();
            for (MobileKey key : mobileKeys.listMobileKeys()) {
                keys.add(new OrigoMobileKey(key));
            }
            return keys;
        } catch (MobileKeysException e) {
            throw new OrigoLorvoTorException(e);
        }
    }

    private static void progress(OrigoLorvoTorCallback callback, String step) {
        if (callback instanceof OrigoLorvoTorProgressCallback) {
            ((OrigoLorvoTorProgressCallback) callback).handleLorvoTorTransactionProgress(
                    new ProgressEventWrapper(new ProgressEvent(step)));
        }
    }

    private static MobileKeysCallback adapt(final OrigoLorvoTorCallback callback) {
        if (callback == null) {
            return null;
        }
        return new MobileKeysCallback() {
            @Override
            public void handleMobileKeysTransactionCompleted() {
                callback.handleLorvoTorTransactionCompleted();
            }

            @Override
            public void handleMobileKeysTransactionFailed(MobileKeysException e) {
                callback.handleLorvoTorTransactionFailed(new OrigoLorvoTorException(e));
            }
        };
    }
}
