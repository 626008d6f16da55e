package app.mobilekeys;

import android.app.Notification;

import com.assaabloy.mobilekeys.api.ReaderConnectionController;

/**
 * {@link ReaderConnection} wraps a {@link ReaderConnectionController} and forwards
 * HCE and scanning calls to it.
 */
public class ReaderConnection {

    public final ReaderConnectionController controller;

    public ReaderConnection(final ReaderConnectionController controller) {
        this.controller = controller;
    }

    /**
     * Enables Host Card Emulation for NFC.
     */
    public void enableHce() {
        this.controller.enableHce();
    }

    public boolean isScanning() {
        return this.controller.isScanning();
    }

    public void startScanning() {
        this.controller.startScanning();
    }

    public void startForegroundScanning(Notification notification) {
        this.controller.startForegroundScanning(notification);
    }

    public void stopScanning() {
        this.controller.stopScanning();
    }
}
