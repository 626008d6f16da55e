// Stand-in for the felhr UsbSerial library (com.felhr.usbserial, not served by Maven Central):
// the CDC driver as com.elderex.iot.uart.USBService constructs it.
package com.felhr.usbserial;

import android.hardware.usb.UsbDevice;
import android.hardware.usb.UsbDeviceConnection;

public class CDCSerialDevice extends UsbSerialDevice {
    public CDCSerialDevice(UsbDevice device, UsbDeviceConnection connection, int interfaceIndex) {
        super(device, connection, interfaceIndex);
    }
}
