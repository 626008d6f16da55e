// Stand-in for the HID Origo SDK's application property (not served): a named value the app gives
// the SDK.
package com.hid.origo.api;

public final class OrigoApplicationProperty {
    public final String name;
    public final String value;

    public OrigoApplicationProperty(String name, String value) {
        this.name = name;
        this.value = value;
    }
}
