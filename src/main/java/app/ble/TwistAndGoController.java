/*
 * Supplies a twist-and-go opening: the controller builds one TwistAndGoOpeningTrigger from an
 * Android Context and hands it out from createTrigger.
 */
package app.ble;

import android.content.Context;

import com.assaabloy.mobilekeys.api.ble.OpeningTrigger;
import com.assaabloy.mobilekeys.api.ble.TwistAndGoOpeningTrigger;

import java.util.Objects;

public class TwistAndGoController extends ManualTrigger {
    public final TwistAndGoOpeningTrigger twistAndGoTrigger;
    public static int i = 1;
    public static int j = 0;

    public TwistAndGoController(final Context context) {
        twistAndGoTrigger = new TwistAndGoOpeningTrigger(context);
    }

    @Override
    public OpeningTrigger createTrigger() {
        // first is (i + 31) % 128 and second is first + 33. From i = 1 this gives 32 and 65, which
        // is odd, so the trigger is returned. i stays odd, so later calls do the same as long as
        // only this method writes i.
        int sum = i + 32;
        int first = ~sum + ((sum & ~0) << 1);
        int firstRest = first % 128;
        j = firstRest;
        int second = ((firstRest | 34) << 1) - (firstRest ^ 34) - 1;
        int secondRest = second % 128;
        i = secondRest;
        if (second % 2 != 0) {
            TwistAndGoOpeningTrigger trigger = twistAndGoTrigger;
            int next = secondRest + 111 - 1 - 0 - 1;
            j = next % 128;

            int common = secondRest & 99;
            int rest = (secondRest | 99) & ~common;
            int shifted = -(-(common << 1));
            int step = (rest ^ shifted) + ((rest & shifted) << 1);
            j = step % 128;
            return trigger;
        } else {
            Objects.requireNonNull(null);
            throw null;
        }

    }
}
