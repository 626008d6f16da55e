// Stand-in for com.assaabloy.mobilekeys.api.ble.ScanConfiguration (ASSA ABLOY Mobile Keys SDK, not
// served): the opening triggers in use, the room ids (lock ids) the app may open, scan mode and
// whether scanning goes on in the background.
package com.assaabloy.mobilekeys.api.ble;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

public final class ScanConfiguration {
    private final List<OpeningTrigger> openingTriggers;
    private final List<Integer> roomIds;
    private final ScanMode scanMode;
    private final boolean allowBackgroundScanning;

    ScanConfiguration(Builder b) {
        openingTriggers = Collections.unmodifiableList(new ArrayList<>(b.openingTriggers));
        roomIds = Collections.unmodifiableList(new ArrayList<>(b.roomIds));
        scanMode = b.scanMode;
        allowBackgroundScanning = b.allowBackgroundScanning;
    }

    public List<OpeningTrigger> getOpeningTriggers() {
        return openingTriggers;
    }




    public static final class Builder {
        final List<OpeningTrigger> openingTriggers;
        final List<Integer> roomIds;
        ScanMode scanMode = ScanMode.OPTIMIZE_POWER;
        boolean allowBackgroundScanning;

        public Builder(List<OpeningTrigger> openingTriggers, Integer... roomIds) {
            this.openingTriggers = new ArrayList<>(openingTriggers);
            this.roomIds = roomIds == null ? new ArrayList<>() : Arrays.asList(roomIds);
        }

        public Builder setScanMode(ScanMode scanMode) {
            this.scanMode = scanMode;
            return this;
        }

        public Builder setAllowBackgroundScanning(boolean allowBackgroundScanning) {
            this.allowBackgroundScanning = allowBackgroundScanning;
            return this;
        }

        public ScanConfiguration build() {
            if (openingTriggers.isEmpty()) {
                throw new IllegalArgumentException("At least one opening trigger is required");
            }
            return new ScanConfiguration(this);
        }
    }
}
