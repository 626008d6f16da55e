/*
 * Builds a scan session from a set of openings. The builder asks each OpeningBase for its trigger
 * and passes the list and the room ids to the SDK's ScanConfiguration.Builder. It then applies the
 * scan mode and background scanning, and build wraps the resulting configuration in a ScanSession.
 * The builder's static counters i and f are shared by every builder instance and updated by each
 * method, so their values carry over from one builder to the next.
 */
package app.ble;

import com.assaabloy.mobilekeys.api.ble.OpeningTrigger;
import com.assaabloy.mobilekeys.api.ble.ScanConfiguration;
import com.hid.origo.api.ble.OrigoScanMode;

import java.util.ArrayList;
import java.util.Objects;

public class ScanSession {
    public static int i = 0;

    public static class ScanConfigBuilder {
        public static int i = 0;
        public ScanConfiguration.Builder builder;
        public static int f = 1;

        public ScanConfigBuilder(OpeningBase[] array, Integer... roomIds) {
            ArrayList<OpeningTrigger> openingTriggers = new ArrayList<>();
            int low;
            int carry;
            // The index steps back by 89 and forward by 90, so it advances by one each pass.
            for (int index = 0, size = array.length; index < size; index = ((low | carry) << 1) - (low ^ carry)) {
                // Triggers are collected in array order, and an empty array yields an empty
                // trigger list.
                openingTriggers.add(array[index].createTrigger());
                index -= 89;
                int step = ~index + ((index & ~0) << 1);
                low = step ^ 91;
                carry = -(-((step & 91) << 1));
            }
            builder = new ScanConfiguration.Builder(openingTriggers, roomIds);
        }

        public ScanConfigBuilder withScanMode(OrigoScanMode scanMode) {
            // sum is i + 67, and then f is overwritten with i + 31, which is odd whenever i is
            // even.
            int common = ScanConfigBuilder.i & 67;
            int sum = common + ((ScanConfigBuilder.i ^ 67) | common);
            ScanConfigBuilder.f = sum % 128;
            // The Origo scan mode is passed to the SDK builder as its AAMS reference.
            builder.setScanMode(scanMode.getAamsRef());
            int next = ScanConfigBuilder.i + 32 - 1;
            ScanConfigBuilder.f = next % 128;
            if (next % 2 != 0) {
                return this;
            }
            Objects.requireNonNull(null);
            throw null;
        }

        public ScanConfigBuilder withBackgroundScanning(boolean allowBackgroundScanning) {
            // sum reduces to f + 27 and is then replaced by f + 89.
            int sum = ((ScanConfigBuilder.f | 28) << 1) - (ScanConfigBuilder.f ^ 28) - 1;
            ScanConfigBuilder.i = sum % 128;

            builder.setAllowBackgroundScanning(allowBackgroundScanning);
            int next = ScanConfigBuilder.f + 89;
            ScanConfigBuilder.i = next % 128;
            if (next % 2 != 0) {
                int ignored = 21 / 0;
            }

            return this;
        }


        public ScanSession build() {
            // sum reduces to f + 55. Trace from i = 0 and f = 1 through withScanMode (f becomes
            // 31) and withBackgroundScanning (i becomes 120): sum is 86, which is even, so the
            // configuration is built. Then i + 101 = 187 is odd, so the session is returned.
            int flipped = ScanConfigBuilder.f ^ 55;
            int doubled = ((ScanConfigBuilder.f & 55) | flipped) << 1;
            int negated = -flipped;
            int sum = (doubled ^ negated) + ((doubled & negated) << 1);
            ScanConfigBuilder.i = sum % 128;
            if (sum % 2 == 0) {
                final ScanConfiguration scanConfiguration = builder.build();

                if (scanConfiguration != null)
                {

                    ScanSession scanSession = new ScanSession(scanConfiguration);
                    int next = ScanConfigBuilder.i + 102 - 1;
                    ScanConfigBuilder.f = next % 128;
                    if (next % 2 != 0) {
                        return scanSession;
                    }
                    int ignored = 92 / 0;
                    return scanSession;

                } else {
                    // When the SDK builder returns null, 83 and then 105 are added to f. From f =
                    // 31 this gives 114 and then 219, which is odd, so null is returned to the
                    // caller.
                    int next = (ScanConfigBuilder.f & 83) + (ScanConfigBuilder.f | 83);
                    int rest = next % 128;
                    ScanConfigBuilder.i = rest;
                    int step = ((rest & ~105) | (~rest & 105)) + ((rest & 105) << 1);
                    ScanConfigBuilder.f = step % 128;
                    if (step % 2 != 0) {
                        return null;
                    }
                    throw null;
                }


            } else {
                builder.build();

                Objects.requireNonNull(null);
                throw null;

            }


        }

    }


    public ScanConfiguration scanConfiguration;


    public ScanSession(final ScanConfiguration scanConfiguration) {
        this.scanConfiguration = scanConfiguration;
    }

}
