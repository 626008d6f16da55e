/*
 * Subclasses q_2 so that constructing it calls super with 1 and then passes seven classes from
 * app.device to b, one call per class, in alphabetical order.
 */
package app.registry;

import androidx.lifecycle.q_2;

import app.device.AndroidDevice;
import app.device.BleDevice;
import app.device.CardDevice;
import app.device.DoorDevice;
import app.device.EmulatedDevice;
import app.device.FobDevice;
import app.device.GateDevice;

public class DeviceClassRegistry extends q_2 {

    public DeviceClassRegistry() {
        super(1);
        b(AndroidDevice.class);
        b(BleDevice.class);
        b(CardDevice.class);
        b(DoorDevice.class);
        b(EmulatedDevice.class);
        b(FobDevice.class);
        b(GateDevice.class);
    }
}
