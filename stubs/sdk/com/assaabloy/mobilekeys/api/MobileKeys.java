// Stand-in for com.assaabloy.mobilekeys.api.MobileKeys (ASSA ABLOY Mobile Keys SDK, not served):
// the device side of mobile keys. It keeps its endpoint and keys in its own preferences file.
// endpointSetup(invitationCode) sets up the endpoint (first time) and issues the one key that the
// invitation stands for; a code is redeemed once. endpointUpdate() applies what the key server
// decided since (keys revoked through DeviceStandIn are removed). Results come back on the main
// thread through MobileKeysCallback, as with the SDK.
package com.assaabloy.mobilekeys.api;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Handler;
import android.os.Looper;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashSet;
import java.util.List;
import java.util.Locale;
import java.util.Set;

public final class MobileKeys {
    static final String PREFS = "com.assaabloy.mobilekeys.standin";
    private static final String SEOS_ID = "seosId";
    private static final String KEYS = "keys";
    private static final String USED_CODES = "usedCodes";
    private static final String REVOKED = "revoked";

    private final SharedPreferences prefs;
    private final Handler mainHandler = new Handler(Looper.getMainLooper());

    MobileKeys(Context context) {
        prefs = context.getSharedPreferences(PREFS, Context.MODE_PRIVATE);
    }

    public boolean isEndpointSetupComplete() {
        return prefs.getString(SEOS_ID, null) != null;
    }

    public EndpointInfo getEndpointInfo() throws MobileKeysException {
        String seosId = prefs.getString(SEOS_ID, null);
        return new EndpointInfo(seosId == null ? "0" : seosId, seosId != null);
    }

    /** The keys the device holds now, oldest first. */
    public synchronized List<MobileKey> listMobileKeys() throws MobileKeysException {
        if (!isEndpointSetupComplete()) {
            return Collections.emptyList();
        }
        List<MobileKey> keys = new ArrayList<>();
        for (String entry : prefs.getStringSet(KEYS, Collections.<String>emptySet())) {
            String[] parts = entry.split("\\|", -1);
            keys.add(new MobileKey(parts[0], parts[1], Long.parseLong(parts[2])));
        }
        Collections.sort(keys, (a, b) -> Long.compare(a.getIssuedAt(), b.getIssuedAt()));
        return keys;
    }

    public void applicationStartup(MobileKeysCallback callback) {
        complete(callback, null);
    }

    /**
     * This stub redeems the code locally instead of with the key server as the SDK does, so any
     * non-blank code not yet used is accepted. The card number is the code's hashCode reduced to
     * eight digits with leading zeros, and the SEOS id is a seven-digit number from 1000000 to
     * 9999999 taken from the code plus "#endpoint", so one code always gives the same values.
     */
    public void endpointSetup(MobileKeysCallback callback, String invitationCode) {
        MobileKeysException error = null;
        synchronized (this) {
            String code = invitationCode == null ? "" : invitationCode.trim();
            Set<String> used = new HashSet<>(prefs.getStringSet(USED_CODES, Collections.<String>emptySet()));
            if (code.isEmpty()) {
                error = new MobileKeysException(MobileKeysException.ErrorCode.INVALID_INVITATION_CODE, "No invitation code");
            } else if (used.contains(code)) {
                error = new MobileKeysException(MobileKeysException.ErrorCode.INVALID_INVITATION_CODE, "Invitation code already redeemed");
            } else {
                used.add(code);
                Set<String> keys = new HashSet<>(prefs.getStringSet(KEYS, Collections.<String>emptySet()));
                long now = System.currentTimeMillis();
                keys.add(cardNumberOf(code) + "|" + code + "|" + now);
                SharedPreferences.Editor editor = prefs.edit().putStringSet(USED_CODES, used).putStringSet(KEYS, keys);
                if (!isEndpointSetupComplete()) {
                    editor.putString(SEOS_ID, seosIdOf(code));
                }
                editor.commit();
            }
        }
        complete(callback, error);
    }

    /**
     * This stub only drops the keys marked by revoke(), whereas the SDK fetches pending changes
     * from its key server.
     */
    public void endpointUpdate(MobileKeysCallback callback) {
        MobileKeysException error = null;
        synchronized (this) {
            if (!isEndpointSetupComplete()) {
                error = new MobileKeysException(MobileKeysException.ErrorCode.ENDPOINT_NOT_SETUP, "Endpoint is not set up");
            } else {
                Set<String> revoked = prefs.getStringSet(REVOKED, Collections.<String>emptySet());
                Set<String> kept = new HashSet<>();
                for (String entry : prefs.getStringSet(KEYS, Collections.<String>emptySet())) {
                    if (!revoked.contains(entry.substring(0, entry.indexOf('|')))) {
                        kept.add(entry);
                    }
                }
                prefs.edit().putStringSet(KEYS, kept).remove(REVOKED).commit();
            }
        }
        complete(callback, error);
    }

    /** Key server side: marks a key revoked; the device drops it at its next endpoint update. */
    synchronized void revoke(String cardNumber) {
        Set<String> revoked = new HashSet<>(prefs.getStringSet(REVOKED, Collections.<String>emptySet()));
        revoked.add(cardNumber);
        prefs.edit().putStringSet(REVOKED, revoked).commit();
    }

    private void complete(MobileKeysCallback callback, MobileKeysException error) {
        if (callback == null) {
            return;
        }
        mainHandler.post(() -> {
            if (error == null) {
                callback.handleMobileKeysTransactionCompleted();
            } else {
                callback.handleMobileKeysTransactionFailed(error);
            }
        });
    }

    private static String cardNumberOf(String code) {
        return String.format(Locale.ROOT, "%08d", (code.hashCode() & 0x7fffffff) % 100000000);
    }

    private static String seosIdOf(String code) {
        return String.valueOf(1000000L + ((code + "#endpoint").hashCode() & 0x7fffffff) % 9000000L);
    }
}
