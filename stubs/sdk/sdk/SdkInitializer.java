// Stand-in for the HID Origo SDK's initializer (not served; the tree names it sdk.SdkInitializer):
// makes sure the SDK configuration holds a context.
package sdk;

import android.content.Context;

public final class SdkInitializer {
    public SdkInitializer(Context context) {
        if (SdkConfig.getInstance().getContext() == null) {
            SdkConfig.getInstance().init(context);
        }
    }
}
