package location;

import android.bluetooth.BluetoothDevice;

/**
 * A beacon as the indoor-location SDK reports it to the app.
 */
public interface Beacon {
    BluetoothDevice getDevice();

    double getDistance();

    double getRssi();
}
