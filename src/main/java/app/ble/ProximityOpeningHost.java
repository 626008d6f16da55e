/*
 * Provides an abstract base for an opening whose range-based proximity trigger sends its SDK
 * callbacks back to the host. The inner trigger is built with 10000L and OpeningType.PROXIMITY and
 * holds its enclosing host. Each lifecycle callback calls the matching handle method on that host.
 * A received scan is turned into an action by the host's getOpeningAction, with the reader wrapped
 * in a ReaderHolder. Every callback also advances the static counters i and y, which all trigger
 * instances share.
 */
package app.ble;

import com.assaabloy.mobilekeys.api.ble.OpeningStatus;
import com.assaabloy.mobilekeys.api.ble.OpeningTriggerAction;
import com.assaabloy.mobilekeys.api.ble.OpeningType;
import com.assaabloy.mobilekeys.api.ble.RangeBasedOpeningTrigger;
import com.assaabloy.mobilekeys.api.ble.Reader;
import com.hid.origo.api.ble.OrigoOpeningStatus;
import com.hid.origo.api.ble.OrigoOpeningType;

import java.util.Objects;

public abstract class ProximityOpeningHost extends OpeningBase {

    /**
     * Subclasses run this constructor first, so constructing any of them also constructs one
     * trigger bound to the new host.
     */
    public ProximityOpeningHost() {
        // The trigger is built and dropped right away; only its construction runs.
        new ProximityTrigger();
    }

    public final class ProximityTrigger extends RangeBasedOpeningTrigger {

        // Counters mixed on every callback; the parity of each result picks the path that throws.
        public static int i = 1;
        public static int y = 0;
        /**
         * Holds the enclosing host, captured in the constructor so that callbacks can reach its
         * handle methods and getOpeningAction.
         */
        public ProximityOpeningHost outer;

        public ProximityTrigger() {
            super(10000L, OpeningType.PROXIMITY);
            outer = ProximityOpeningHost.this;
        }

        @Override
        public final boolean isInRange(final Reader reader) {
            // first reduces to y + 17 and second to i + 93. From y = 0, i becomes 17 and y becomes
            // 110, which is even, so the reader is reported as in range.
            int first = ((y | 17) << 1) - (y ^ 17);
            i = first % 128;
            int second = (i & 93) + ((i ^ 93) | (i & 93));
            y = second % 128;
            if (second % 2 == 0) {
                return true;
            }
            throw null;
        }

        @Override
        public final void onCreate() {
            // sum works out to i + 97. With the initial i = 1 it is 98, which is even, so the
            // SDK's onCreate runs before the host's handleCreate.
            int flipped = (i & ~97) | (~i & 97);
            int carry = (i & 97) << 1;
            int sum = (flipped ^ carry) + ((carry & flipped) << 1);
            y = sum % 128;
            if (sum % 2 == 0) {
                super.onCreate();
                outer.handleCreate();
                // step simplifies to next - 1, that is y + 19, so this path returns normally only
                // when y is even.
                int next = (y ^ 20) + ((y & 20) << 1);
                int step = ((next | -1) << 1) - ~next;
                i = step % 128;
                if (step % 2 != 0) {
                    return;
                }
                throw null;
            }
            super.onCreate();
            outer.handleCreate();
            throw null;
        }

        @Override
        public final void onDestroy() {
            // sum works out to i + 103. Here the host's handleDestroy runs before the SDK's
            // onDestroy, the reverse of the order in onCreate.
            int doubled = ((i ^ 103) | (i & 103)) << 1;
            int negated = -((~i & 103) | (i & ~103));
            int sum = (doubled ^ negated) + ((negated & doubled) << 1);
            y = sum % 128;
            if (sum % 2 == 0) {
                outer.handleDestroy();
                super.onDestroy();
                int common = y & 11;
                int next = ((y | 11) & ~common) + (common << 1);
                i = next % 128;
                return;
            }
            outer.handleDestroy();
            super.onDestroy();
            throw null;
        }


        @Override
        public final OpeningTriggerAction onScanReceived(final Reader reader)
        {
            // The host picks the action from the wrapped reader, and the SDK receives the AAMS
            // reference of the Origo action it returns. y becomes i + 43 afterward.
            final OpeningTriggerAction openingTriggerAction = outer.getOpeningAction(new ReaderHolder(reader)).getAamsRef();
            int next = i + 43;
            y = next % 128;
            if (next % 2 != 0) {
                int ignored = 2 / 0;
            }
            return openingTriggerAction;
        }

        @Override
        public final void onReadersInRange() {
            // sum is y + 81. Its parity is stored before handleReadersInRange runs, so the host
            // call cannot change which branch follows.
            int sum = (y ^ 81) + ((y & 81) << 1);
            i = sum % 128;
            boolean odd = sum % 2 != 0;
            outer.handleReadersInRange();
            if (odd) {
                return;
            }
            throw null;
        }

        @Override
        public final void onNoReadersInRange() {
            // The first sum reduces to y + 45 and is overwritten below. next reduces to (y & 7) +
            // (y | 7), that is y + 7, which is odd exactly when y is even.
            int doubled = ((y ^ 45) | (y & 45)) << 1;
            int negated = -((~y & 45) | (y & ~45));
            int sum = ((doubled | negated) << 1) - (negated ^ doubled);
            i = sum % 128;
            outer.handleNoReadersInRange();

            int low = y & 7;
            int high = -(-(y | 7));
            int next = (low & high) + (high | low);
            i = next % 128;
            if (next % 2 != 0) {
                return;
            }
            int ignored = 44 / 0;
        }

        @Override
        public final void onSessionFinished(String sessionId, OpeningStatus openingStatus, OpeningType openingType) {
            // sum reduces to y + 93, which is odd when y is even. Both branches convert the status
            // and type through the Origo helpers, discard the results and then notify the host.
            int common = y & 93;
            int doubled = ((y ^ 93) | common) << 1;
            int negated = -((y | 93) & ~common);
            int sum = ((doubled | negated) << 1) - (negated ^ doubled);
            i = sum % 128;
            if (sum % 2 != 0) {
                OrigoOpeningStatus.openingStatus(openingStatus);
                OrigoOpeningType.openingType(openingType);
                outer.handleSessionFinished();
                int shared = i & 67;
                int rest = (i | 67) & ~shared;
                int shifted = shared << 1;
                int next = ((rest | shifted) << 1) - (rest ^ shifted);
                y = next % 128;
                return;
            }
            OrigoOpeningStatus.openingStatus(openingStatus);
            OrigoOpeningType.openingType(openingType);
            outer.handleSessionFinished();
            throw null;
        }

        @Override
        public final void onStart() {
            // sum is i + 111. The SDK's onStart and the host's handleStart run before any branch
            // is taken.
            int doubled = ((i ^ 111) | (i & 111)) << 1;
            int negated = -((~i & 111) | (i & ~111));
            int sum = (doubled & negated) + (negated | doubled);
            y = sum % 128;
            {
                super.onStart();
                outer.handleStart();
            }
            int next = (i ^ 6) + ((i & 6) << 1);
            // step is next - 1, that is i + 5, so the method returns normally when i is odd.
            int step = ~next + ((next & ~0) << 1);
            y = step % 128;
            if (step % 2 == 0) {
                return;
            }
            Objects.requireNonNull(null);
            throw null;
        }

        @Override
        public final void onStop() {
            int next = y + 8;
            // step is next - 1, so i becomes y + 7. In both branches the host's handleStop runs
            // before the SDK's onStop.
            int step = (next & ~0) + (next | -1);
            i = step % 128;
            if (step % 2 == 0) {
                outer.handleStop();
                super.onStop();
                int ignored = 87 / 0;
            } else {
                outer.handleStop();
                super.onStop();
            }
        }
    }
}
