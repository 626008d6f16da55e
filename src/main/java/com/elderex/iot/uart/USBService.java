/*
 * An Android service that finds an attached USB device, asks the user for permission, picks a
 * serial driver and opens the device as a 115200 8N1 port, reporting each step as a broadcast.
 * Control runs from onStartCommand (FIND_DEVICE, CONNECT, DISCONNECT) to usbReceiver, which opens
 * the connection once permission is granted and starts ConnectThread. ConnectThread chooses and
 * opens the driver, then starts ReadThread. The main thread and the two worker threads share the
 * device, connection and serialDriver fields and the volatile connected flag. Clearing connected
 * on disconnect or detach is what ends the ReadThread loop.
 */
package com.elderex.iot.uart;

import android.app.PendingIntent;
import android.app.Service;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.hardware.usb.UsbConstants;
import android.hardware.usb.UsbDevice;
import android.hardware.usb.UsbDeviceConnection;
import android.hardware.usb.UsbManager;
import android.os.Binder;
import android.os.Build;
import android.os.IBinder;

import androidx.core.content.ContextCompat;

import java.util.HashMap;
import java.util.Map;

import com.felhr.deviceids.CH34xIds;
import com.felhr.deviceids.CP210xIds;
import com.felhr.deviceids.FTDISioIds;
import com.felhr.deviceids.PL2303Ids;
import com.felhr.usbserial.CDCSerialDevice;
import com.felhr.usbserial.CH34xSerialDevice;
import com.felhr.usbserial.CP2102SerialDevice;
import com.felhr.usbserial.FTDISerialDevice;
import com.felhr.usbserial.PL2303SerialDevice;
import com.felhr.usbserial.UsbSerialDevice;
import com.felhr.usbserial.UsbSerialInterface;

public class USBService extends Service {
    public static final int DEFAULT_INDEX = 0;
    public Context context;
    public IBinder binder = new LocalBinder();
    /**
     * Volatile because ReadThread polls it on its own thread, while disconnect and DISCONNECT
     * clear it on the main thread. It becomes true only after serialDriver has opened, so a true
     * value implies a non-null driver.
     */
    public volatile boolean connected;

    public UsbManager usbManager;
    public UsbDeviceConnection connection;
    /**
     * Written by findUsbDevice and read later by usbReceiver and ConnectThread, so the device that
     * gets opened is the one from the last scan.
     */
    public UsbDevice device;
    public UsbSerialDevice serialDriver;
    public Thread readThread;


    /**
     * Scans the attached devices in HashMap order, stores the candidate in the device field, and
     * returns the first one that passes the filter. The filter is conjunctive: vendor 0x1234 with
     * product 0x5678 passes, while any device with product 1, 2 or 3 is rejected whatever its
     * vendor. An empty device list returns null without clearing a device found earlier.
     */
    public final UsbDevice findUsbDevice() {
        HashMap<String, UsbDevice> usbDevices = usbManager.getDeviceList();
        if (!usbDevices.isEmpty()) {
            for (Map.Entry<String, UsbDevice> entry : usbDevices.entrySet()) {
                device = entry.getValue();
                int deviceVID = device.getVendorId();
                int devicePID = device.getProductId();

                // Take the first device that has neither vendor 0x1D6B nor product 1, 2 or 3
                if (deviceVID != 0x1D6B && devicePID != 1 && devicePID != 2 && devicePID != 3) {
                    return device;
                }
                // Clearing these on each rejected device means a scan that finds nothing leaves
                // both device and connection null.
                connection = null;
                device = null;
            }
        }
        return null;
    }

    @Override
    public IBinder onBind(Intent arg0) {
        return binder;
    }

    @Override
    public void onCreate() {
        // Kept for ConnectThread, which sends its broadcasts through it.
        this.context = this;
        connected = false;
        // Listen for the permission result and for attached or detached devices
        IntentFilter filter = new IntentFilter();
        filter.addAction("com.android.example.USB_PERMISSION");
        filter.addAction(UsbManager.ACTION_USB_DEVICE_DETACHED);
        filter.addAction(UsbManager.ACTION_USB_DEVICE_ATTACHED);

        // Not exported, so other apps cannot deliver these actions. The permission result still
        // arrives because its PendingIntent is sent on this app's behalf.
        ContextCompat.registerReceiver(this, usbReceiver, filter, ContextCompat.RECEIVER_NOT_EXPORTED);
        // findUsbDevice depends on usbManager, so it is usable only after onCreate, which the
        // system runs before any onStartCommand.
        usbManager = (UsbManager) getSystemService(Context.USB_SERVICE);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    /**
     * Unknown actions and null intents are ignored. START_NOT_STICKY means the system does not
     * recreate the service just to redeliver a null intent.
     */
    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        if (intent != null && intent.getAction() != null) {
            if (intent.getAction().equals("com.felhr.connectivityservices.FIND_DEVICE")) {
                // Only reports the result, but as a side effect it still sets the device field.
                UsbDevice device = findUsbDevice();
                if (device != null)
                    sendBroadcast(new Intent("com.felhr.connectivityservices.DEVICE_FOUND"));
                else
                    sendBroadcast(new Intent("com.felhr.usbservice.NO_USB"));
            } else if (intent.getAction().equals("com.felhr.connectivityservices.CONNECT")) {
                // The permission answer arrives as a broadcast with this action and is handled in
                // usbReceiver. The system adds the device and the answer, so from Android 12 the
                // intent is mutable, and from 14 a mutable one must name this package.
                PendingIntent permissionIntent = PendingIntent.getBroadcast(this, 0, new Intent("com.android.example.USB_PERMISSION").setPackage(getPackageName()),
                        Build.VERSION.SDK_INT >= Build.VERSION_CODES.S ? PendingIntent.FLAG_MUTABLE : 0);
                // The device stored here is the one usbReceiver opens once permission is granted.
                UsbDevice device = findUsbDevice();
                if (device != null)
                    usbManager.requestPermission(device, permissionIntent);
                else
                    sendBroadcast(new Intent("com.felhr.usbservice.NO_USB"));
            } else if (intent.getAction().equals("com.felhr.connectivityservices.DISCONNECT")) {
                // The broadcast is sent before the port is closed. The connected check keeps
                // syncClose from running on a driver that was never opened.
                sendBroadcast(new Intent("com.felhr.connectivityservices.ACTION_DISCONNECTED"));
                if (connected) {
                    serialDriver.syncClose();
                }
                connected = false;
            }
        }
        return START_NOT_STICKY;
    }

    /**
     * Runs on the main thread. Attach only announces DEVICE_FOUND without applying the
     * findUsbDevice filter, and detach disconnects whichever device was removed.
     */
    public final BroadcastReceiver usbReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            if (intent.getAction().equals("com.android.example.USB_PERMISSION")) {
                boolean granted = intent.getExtras().getBoolean(UsbManager.EXTRA_PERMISSION_GRANTED);    // User accepted our USB connection. Try to open the device as a serial port
                if (granted) {
                    context.sendBroadcast(new Intent("com.felhr.usbservice.USB_PERMISSION_GRANTED"));
                    try {
                        // Only a thrown exception routes to disconnect. The call's return value
                        // goes to ConnectThread unchecked.
                        connection = usbManager.openDevice(device);
                    } catch (Exception e) {
                        disconnect(context);
                        return;
                    }

                    // Driver selection, the blocking syncOpen and a 2 s sleep run here, off the
                    // main thread that delivers broadcasts.
                    Thread connectThread = new ConnectThread();
                    connectThread.start();

                } else { // User did not accept our USB connection
                    context.sendBroadcast(new Intent("com.felhr.usbservice.USB_PERMISSION_NOT_GRANTED"));
                }
            } else if (intent.getAction().equals(UsbManager.ACTION_USB_DEVICE_ATTACHED)) {
                Intent startIntent = new Intent("com.felhr.connectivityservices.DEVICE_FOUND");
                sendBroadcast(startIntent);
            } else if (intent.getAction().equals(UsbManager.ACTION_USB_DEVICE_DETACHED)) {
                disconnect(context);
            }
        }
    };

    /*
     *  This thread picks a driver for the device and opens it as a serial port
     */
    public class ConnectThread extends Thread {
        /**
         * Copies device and connection into locals first, so a later scan that rewrites the fields
         * does not change this attempt.
         */
        public void run() {
            UsbDevice usbdevice = device;
            UsbDeviceConnection usbconnection = connection;

            int Vid = usbdevice.getVendorId();
            int Pid = usbdevice.getProductId();

            boolean found = false;
            int i = 0;

            // Each id table is asked whether it holds the vendor and product id.
            // Tables are tried in the fixed order FTDI, CP210x, PL2303, CH34x, and the first match picks
            // the driver.
            found = FTDISioIds.isDeviceSupported(Vid, Pid);

            if (found) {
                serialDriver = new FTDISerialDevice(usbdevice, usbconnection, -1);
            } else {
                found = false;
                i = 0;
                found = CP210xIds.isDeviceSupported(Vid, Pid);

                if (found) {
                    serialDriver = new CP2102SerialDevice(usbdevice, usbconnection, -1);
                } else {
                    i = 0;
                    found = false;
                    found = PL2303Ids.isDeviceSupported(Vid, Pid);

                    if (found) {
                        serialDriver = new PL2303SerialDevice(usbdevice, usbconnection, -1);
                    } else {
                        i = 0;
                        found = false;
                        found = CH34xIds.isDeviceSupported(Vid, Pid);

                        if (found) {
                            serialDriver = new CH34xSerialDevice(usbdevice, usbconnection, -1);
                        } else {
                            // With no table match, any interface of class CDC data selects the CDC driver.
                            // Otherwise serialDriver stays null.
                            int interfaceCount = usbdevice.getInterfaceCount();
                            found = false;
                            i = 0;
                            // Checks interfaces 0 to count-1 and stops at the first CDC data one.
                            // With two interfaces where index 1 is CDC data, it checks 0, then 1,
                            // and sets found. A device with no interfaces skips the loop.
                            while (i <= interfaceCount - 1 && !found) {
                                if (usbdevice.getInterface(i).getInterfaceClass() == UsbConstants.USB_CLASS_CDC_DATA) {
                                    found = true;
                                }
                                i++;
                            }

                            if (found) {
                                serialDriver = new CDCSerialDevice(usbdevice, usbconnection, -1);
                            } else {
                                serialDriver = null;
                            }
                        }
                    }
                }
            }

            if (serialDriver != null) // There is a device connected to our Android device, try to open it as a Serial Port.
            {
                // syncOpen returns whether the port opened. Only on success is connected set and
                // the line configured.
                if (serialDriver.syncOpen()) {

                    // Set before ReadThread starts, because its loop exits at once while connected
                    // is false.
                    connected = true;
                    // Together with the next four calls this gives 115200 baud, 8 data bits, 1
                    // stop bit, no parity and no flow control.
                    serialDriver.setBaudRate(115200);
                    serialDriver.setDataBits(8);
                    serialDriver.setStopBits(1);
                    serialDriver.setParity(0);
                    serialDriver.setFlowControl(0);

                    if (serialDriver.disableLogger) {
                        // This case reaches a null reference
                        throw new NullPointerException();
                    }

                    // Both registered callbacks have empty bodies, so CTS and DSR changes are
                    // ignored.
                    serialDriver.getCTS(readCallback);
                    serialDriver.getDSR(errorCallback);


                    readThread = new ReadThread();
                    readThread.start();

                    try {
                        // USB_READY is held back 2 s after the read thread starts. An interrupt
                        // only logs, and the broadcast still goes out.
                        Thread.sleep(2000);
                    } catch (InterruptedException e) {
                        e.printStackTrace();
                    }
                    // Everything went as expected. Send the ready broadcast
                    Intent intent = new Intent("com.felhr.connectivityservices.USB_READY");
                    context.sendBroadcast(intent);
                } else {
                    // Serial port could not be opened
                    if (serialDriver instanceof CDCSerialDevice) {
                        Intent intent = new Intent("com.felhr.connectivityservices.ACTION_CDC_DRIVER_NOT_WORKING");
                        context.sendBroadcast(intent);
                    } else {
                        Intent intent = new Intent("com.felhr.connectivityservices.ACTION_USB_DEVICE_NOT_WORKING");
                        context.sendBroadcast(intent);
                    }
                }
            } else {
                // No driver for the given device
                Intent intent = new Intent("com.felhr.usbservice.USB_NOT_SUPPORTED");
                context.sendBroadcast(intent);
            }
        }


    }


    /**
     * Reads raw bytes, appends them to a text buffer, and splits the buffer on "\r\n" to find
     * complete lines while keeping any partial tail.
     */
    public class ReadThread extends Thread {
        public String delimiterString;
        public String buffer;

        public ReadThread() {
            this.delimiterString = "\r\n";
            this.buffer = "";
        }

        public void run() {
            // Reads until disconnect or detach clears connected.
            while (connected) {
                // A fresh 4096-byte array is read into on each pass. Reads that return 0 or less
                // add nothing, and the loop reads again.
                byte[] inBuffer = new byte[(int)1024*4];
                int n = serialDriver.syncRead(inBuffer, 0);
                if (n > 0) {
                    byte[] received = new byte[n];
                    System.arraycopy(inBuffer, 0, received, 0, n);

                    // Decoded with the platform default charset. Bytes of one character that
                    // arrive in two reads are decoded separately.
                    buffer = buffer + new String(received);

                    if (buffer.contains(delimiterString)) {
                        String[] list = buffer.split(delimiterString);

                        if (list.length > 1) {
                            for (int a = 0; a < list.length - 1; a++) {
                                String msg = list[a];
                                // Handing a complete line on reaches a null reference
                                throw new NullPointerException();
                            }

                            buffer = list[list.length-1];

                        } else {
                            // String.split drops trailing empty strings, so a buffer of exactly
                            // "\r\n" gives a length-0 array and the buffer is reset to "". A
                            // buffer of "abc\r\n" gives the single element "abc".
                            if (list.length > 0) {
                                throw new NullPointerException();
                            }
                            buffer = "";
                        }
                        delimiterString = "\r\n";
                    }
                }
            }
        }
    }

    /**
     * Used for detach and for a failed openDevice. Clearing connected ends the ReadThread loop
     * once its current read returns.
     */
    private void disconnect(Context context){
        context.sendBroadcast(new Intent("com.felhr.usbservice.USB_DISCONNECTED"));
        if (connected) {
            serialDriver.syncClose();
        }
        connected = false;
    }

    /**
     * Returned from onBind but declares no methods, so a bound client gets no access to the
     * service through it.
     */
    public class LocalBinder extends Binder {
    }

    public UsbSerialInterface.UsbReadCallback openListener = new UsbSerialInterface.UsbReadCallback() {
        @Override
        public void onReceivedData(byte[] data) {
        }
    };

    /**
     * Passed to getCTS in ConnectThread. The empty body ignores every CTS change.
     */
    public UsbSerialInterface.UsbCTSCallback readCallback = new UsbSerialInterface.UsbCTSCallback() {

        @Override
        public void onCTSChanged(boolean canRead) {
        }
    };

    /**
     * Passed to getDSR in ConnectThread. The empty body ignores every DSR change.
     */
    public UsbSerialInterface.UsbDSRCallback errorCallback = new UsbSerialInterface.UsbDSRCallback() {

        @Override
        public void onDSRChanged(boolean hasError) {
        }
    };
}
