/*
 * Offers one shared, stateless EventParameters whose custom event value comes from
 * MobileKeysManager.
 */
package app.mobilekeys;

import com.assaabloy.mobilekeys.api.EventParameters;

public final class DefaultEventParameters implements EventParameters {

    public static final DefaultEventParameters INSTANCE = new DefaultEventParameters();


    @Override
    public final Short customEventValue() {
        // Fetched on every call rather than stored in the instance.
        Short defaultShortValue = MobileKeysManager.getDefaultShortValue();
        return defaultShortValue;
    }
}
