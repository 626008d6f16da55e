/*
 * Supplies a tap-type opening: the controller owns one TapTrigger built with an Android Context,
 * returns it from createTrigger and decides each scan's action in getOpeningAction. A scan arrives
 * at TapTrigger.onScanReceived, which wraps the reader in a ReaderHolder and calls back into
 * getOpeningAction. That method asks the SDK's own tap logic through scanAction and wraps the
 * answer in an OrigoOpeningTriggerAction, whose AAMS reference the trigger then returns. Because
 * the class extends ProximityOpeningHost, constructing it also constructs a proximity trigger.
 * Lifecycle callbacks are forwarded to the controller's handle methods.
 */
package app.ble;

import android.content.Context;

import com.assaabloy.mobilekeys.api.ble.OpeningStatus;
import com.assaabloy.mobilekeys.api.ble.OpeningTrigger;
import com.assaabloy.mobilekeys.api.ble.OpeningTriggerAction;
import com.assaabloy.mobilekeys.api.ble.OpeningType;
import com.assaabloy.mobilekeys.api.ble.Reader;
import com.assaabloy.mobilekeys.api.ble.TapOpeningTrigger;
import com.hid.origo.api.ble.OrigoOpeningStatus;
import com.hid.origo.api.ble.OrigoOpeningTriggerAction;
import com.hid.origo.api.ble.OrigoOpeningType;

import app.action.OpeningActions;

import java.util.Objects;

public class TapOpeningController extends ProximityOpeningHost {
    public final TapTrigger tapTrigger;

    public static int j = 0;
    /**
     * These are the controller's counters. TapTrigger declares its own i and j, which shadow these
     * inside the inner class, so its callbacks update separate values.
     */
    public static int i = 1;

    public TapOpeningController(final Context context) {
        tapTrigger = new TapTrigger(context);
    }

    @Override
    public OpeningTrigger createTrigger() {
        int common = j & 61;
        // sum reduces to j + 61 and the later check to j + 63. Both are odd when j is even, so an
        // even j returns the tap trigger.
        int sum = common - ~((j ^ 61) | common) - 1;
        i = sum % 128;
        if (sum % 2 != 0) {
            TapOpeningTrigger trigger = getTapTrigger();
            int shared = j & 63;
            int next = ((j | 63) & ~shared) + (shared << 1);
            i = next % 128;
            if (next % 2 != 0) {
                return trigger;
            }
            Objects.requireNonNull(null);
            throw null;
        } else {
            getTapTrigger();
            Objects.requireNonNull(null);
            throw null;

        }
    }

    @Override
    public OrigoOpeningTriggerAction getOpeningAction(final ReaderHolder holder) {
        // sum is j + 51, which is odd when j is even.
        int common = j & 51;
        int sum = common + ((j ^ 51) | common);
        i = sum % 128;
        OrigoOpeningTriggerAction result = null;
        if (sum % 2 != 0) {
            // scanAction reaches the SDK's onScanReceived rather than the overridden one. Calling
            // tapTrigger.onScanReceived here would call back into this method without end.
            final OpeningTriggerAction openingTriggerAction = tapTrigger.scanAction(holder.getReader());
            if (openingTriggerAction.action() != OpeningTriggerAction.OpeningAction.NONE)
            {

                // Any action other than NONE is wrapped and returned directly, and only i is
                // updated, so j is left unchanged.
                OrigoOpeningTriggerAction origoAction = new OrigoOpeningTriggerAction(openingTriggerAction);
                int found = (j & 117) + (j | 117);
                i = found % 128;

                return origoAction;
            }
            // On the NONE path j becomes i + 43, where i is still (j + 51) % 128. From j = 0 this
            // gives i = 51 and j = 94.
            int shared = i & 43;
            int mixed = (i ^ 43) | shared;
            int next = (shared & mixed) + (mixed | shared);
            j = next % 128;
            // The static fields of OrigoOpeningTriggerAction and OpeningActions.counter are
            // advanced alongside the fallback no-opening action.
            int actionState = OrigoOpeningTriggerAction.c;
            int actionNext = (actionState & 87) + (actionState | 87);
            OrigoOpeningTriggerAction.b = actionNext % 128;
            OpeningTriggerAction noOpening = OpeningTriggerAction.noOpening();
            int mapperState = OpeningActions.counter;
            int mapperNext = (mapperState & 13) + (mapperState | 13);
            int mapperRest = mapperNext % 128;
            if (noOpening != null) {
                // The SDK's noOpening action is wrapped here. If noOpening returns null, result
                // stays null.
                result = new OrigoOpeningTriggerAction(noOpening);
                int check = (mapperState & 89) + (mapperState | 89);
                if (check % 2 == 0) {
                    Objects.requireNonNull(null);
                    throw null;
                }
            } else {
                int flipped = mapperRest ^ 79;
                int doubled = ((mapperRest & 79) | flipped) << 1;
                int negated = -flipped;
                int check = (doubled & negated) + (negated | doubled);
                OpeningActions.counter = check % 128;
                if (check % 2 != 0) {
                    throw null;
                }
            }
            int actionCounter = OrigoOpeningTriggerAction.b;
            // actionCheck reduces to actionCounter + 13.
            int actionCheck = (((actionCounter ^ 13) | (actionCounter & 13)) << 1) - ~-((~actionCounter & 13) | (actionCounter & ~13)) - 1;
            OrigoOpeningTriggerAction.c = actionCheck % 128;
            if (actionCheck % 2 == 0) {
                int ignored = 6 / 0;
            }
            int last = (i ^ 52) + ((i & 52) << 1);
            // step is last - 1, that is i + 51. With i = 51 it is 102, which is even, so result is
            // returned and j stays even, and later calls stay on the odd-sum path at the top.
            int step = ~last + ((last & ~0) << 1);
            j = step % 128;
            if (step % 2 != 0) {
                int ignored = 34 / 0;
            }
            return result;

        } else {
            final OpeningTriggerAction openingTriggerAction = tapTrigger.scanAction(holder.getReader());
            openingTriggerAction.action();
            throw null;
        }
    }


    public final TapOpeningTrigger getTapTrigger() {
            // sum (j + 33) is overwritten. i ends as j + 45, and the trigger field is returned
            // unchanged.
            int common = j & 33;
            int rest = ~common & (j | 33);
            int shifted = common << 1;
            int sum = (rest & shifted) + (shifted | rest);
            TapOpeningTrigger tapTrigger1 = tapTrigger;
            int next = (j ^ 46) + ((j & 46) << 1) - 1;
            i = sum % 128;
            i = next % 128;
            return tapTrigger1;
    }


    public final class TapTrigger extends TapOpeningTrigger {

        // Counters mixed on every callback; the parity of each result picks the path that throws.
        public static int j = 1;
        public static int i = 0;
        /**
         * Holds the owning controller, captured at construction so that callbacks can reach its
         * handle methods and getOpeningAction.
         */
        public TapOpeningController controller;

        public TapTrigger(final Context context) {
            super(context);
            controller = TapOpeningController.this;
        }


        @Override
        public final void onCreate() {
            // sum is i + 39 and next is j + 37. The SDK's onCreate runs before the controller's
            // handleCreate.
            int sum = ((i | 39) << 1) - (i ^ 39);
            j = sum % 128;

            {
                super.onCreate();
                controller.handleCreate();
            }
            int next = (j & 37) + (j | 37);
            i = next % 128;
            if (next % 2 == 0) {
                return;
            }
            int ignored = 32 / 0;
        }

        @Override
        public final void onDestroy() {
            // sum is j + 75, which is even when j is odd. In both branches handleDestroy runs
            // before the SDK's onDestroy.
            int sum = (j & 75) + (j | 75);
            i = sum % 128;
            if (sum % 2 == 0) {
                controller.handleDestroy();
                super.onDestroy();
            } else {
                controller.handleDestroy();
                super.onDestroy();
                throw null;
            }

        }

        @Override
        public final void onReadersInRange()  {
            // sum reduces to i + 99.
            int common = i & 99;
            int sum = common + ((i ^ 99) | common);
            j = sum % 128;
            if (sum % 2 == 0) {
                controller.handleReadersInRange();
                int ignored = 67 / 0;
            } else {
                controller.handleReadersInRange();

            }

        }

        @Override
        public final void onNoReadersInRange() {
            // i is set to j + 5. After the host call it is set to next - 1, that is j + 67.
            int sum = (j & 5) + (j | 5);
            i = sum % 128;
            {
                controller.handleNoReadersInRange();

            }
            int next = ((j | 68) << 1) - (j ^ 68);
            int step = (next & ~0) + (next | -1);
            i = step % 128;
        }

        @Override
        public final OpeningTriggerAction onScanReceived(final Reader reader) {
            // The controller chooses the action and the SDK receives its AAMS reference. Afterward
            // i becomes j + 117.
            OpeningTriggerAction action = controller.getOpeningAction(new ReaderHolder(reader)).getAamsRef();
            int common = j & 117;
            int mixed = (j ^ 117) | common;
            int sum = (common ^ mixed) + ((mixed & common) << 1);
            i = sum % 128;
            return action;
        }

        @Override
        public final void onSessionFinished(final String sessionId, final OpeningStatus status,
                                      final OpeningType openingType) {
            // sum reduces to i + 17, and its parity is taken before the host is notified.
            int flipped = (i & ~17) | (~i & 17);
            int carry = (i & 17) << 1;
            int sum = ((flipped | carry) << 1) - (carry ^ flipped);
            j = sum % 128;
            boolean odd = sum % 2 != 0;
            OrigoOpeningStatus.openingStatus(status);
            OrigoOpeningType.openingType(openingType);
            controller.handleSessionFinished();
            if (odd) {
                return;
            }
            throw null;
        }

        @Override
        public final void onStart() {
            // sum is j + 117, which is even when j is odd.
            int sum = (j & 117) + (j | 117);
            i = sum % 128;
            if (sum % 2 == 0) {
                super.onStart();
                controller.handleStart();
            } else {
                super.onStart();
                controller.handleStart();
                Objects.requireNonNull(null);
                throw null;
            }
        }

        @Override
        public final void onStop() {
            // i becomes j + 35, then j + 125 once the host and SDK stop calls are done.
            int sum = (j & 35) + (j | 35);
            i = sum % 128;
            controller.handleStop();
            super.onStop();
            int flipped = (j & ~125) | (~j & 125);
            int carry = -(-((j & 125) << 1));
            int next = (flipped ^ carry) + ((carry & flipped) << 1);
            i = next % 128;

        }

        public final OpeningTriggerAction scanAction(final Reader reader) {
            // j becomes i + 27 before the call and i + 85 after it. super.onScanReceived is the
            // SDK's TapOpeningTrigger handling, not the override above, which lets
            // getOpeningAction use it without calling itself.
            int sum = (i ^ 28) + ((i & 28) << 1) + 0 - 1;
            j = sum % 128;
            OpeningTriggerAction onScanReceived = super.onScanReceived(reader);
            int next = i + 86 - 1;
            j = next % 128;
            return onScanReceived;
        }
    }
}
