// Stand-in for the HID Origo SDK's global configuration holder (not served; the tree names it
// sdk.SdkConfig): keeps the application context for the SDK's parts.
package sdk;

import android.content.Context;

public final class SdkConfig {
    private static final SdkConfig INSTANCE = new SdkConfig();
    private Context context;

    public static SdkConfig getInstance() {
        return INSTANCE;
    }

    public synchronized void init(Context context) {
        this.context = context.getApplicationContext() != null ? context.getApplicationContext() : context;
    }

    public synchronized Context getContext() {
        return context;
    }
}
