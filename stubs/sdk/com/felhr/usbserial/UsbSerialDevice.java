// Stand-in for the felhr UsbSerial library (com.felhr.usbserial, not served by Maven Central):
// only the members com.elderex.iot.uart.USBService calls, written from that caller. A device is
// opened by claiming its data interface and its bulk endpoints; the line settings go out as a
// CDC SET_LINE_CODING request.
package com.felhr.usbserial;

import android.hardware.usb.UsbConstants;
import android.hardware.usb.UsbDevice;
import android.hardware.usb.UsbDeviceConnection;
import android.hardware.usb.UsbEndpoint;
import android.hardware.usb.UsbInterface;

/**
 * One CDC path serves every driver here: line settings go out as SET_LINE_CODING and reads are raw
 * bulk transfers, whereas the felhr library's FTDI, CP210x and CH34x drivers set the line with
 * their own vendor-specific control requests, and its FTDI driver strips the two modem status
 * bytes from each packet it reads.
 */
public abstract class UsbSerialDevice implements UsbSerialInterface {
    public final UsbDevice device;
    public final UsbDeviceConnection connection;
    public final int interfaceIndex;
    public boolean disableLogger;
    protected UsbInterface dataInterface;
    protected UsbEndpoint inEndpoint;
    protected UsbEndpoint outEndpoint;
    protected int baudRate = 9600;
    protected int dataBits = DATA_BITS_8;
    protected int stopBits = STOP_BITS_1;
    protected int parity = PARITY_NONE;
    protected int flowControl = FLOW_CONTROL_OFF;
    protected UsbCTSCallback ctsCallback;
    protected UsbDSRCallback dsrCallback;

    protected UsbSerialDevice(UsbDevice device, UsbDeviceConnection connection, int interfaceIndex) {
        this.device = device;
        this.connection = connection;
        this.interfaceIndex = interfaceIndex;
    }

    /** The interface holding the bulk endpoints: the given index, else the first that has both. */
    protected UsbInterface findDataInterface() {
        if (interfaceIndex >= 0 && interfaceIndex < device.getInterfaceCount()) {
            return device.getInterface(interfaceIndex);
        }
        for (int i = 0; i < device.getInterfaceCount(); i++) {
            UsbInterface candidate = device.getInterface(i);
            if (findEndpoint(candidate, UsbConstants.USB_DIR_IN) != null
                    && findEndpoint(candidate, UsbConstants.USB_DIR_OUT) != null) {
                return candidate;
            }
        }
        return null;
    }

    private static UsbEndpoint findEndpoint(UsbInterface usbInterface, int direction) {
        for (int i = 0; i < usbInterface.getEndpointCount(); i++) {
            UsbEndpoint endpoint = usbInterface.getEndpoint(i);
            if (endpoint.getType() == UsbConstants.USB_ENDPOINT_XFER_BULK && endpoint.getDirection() == direction) {
                return endpoint;
            }
        }
        return null;
    }

    public boolean syncOpen() {
        if (connection == null) {
            return false;
        }
        dataInterface = findDataInterface();
        if (dataInterface == null || !connection.claimInterface(dataInterface, true)) {
            return false;
        }
        inEndpoint = findEndpoint(dataInterface, UsbConstants.USB_DIR_IN);
        outEndpoint = findEndpoint(dataInterface, UsbConstants.USB_DIR_OUT);
        if (inEndpoint == null || outEndpoint == null) {
            return false;
        }
        sendLineCoding();
        return true;
    }

    public void syncClose() {
        if (connection != null) {
            if (dataInterface != null) {
                connection.releaseInterface(dataInterface);
            }
            connection.close();
        }
    }

    public int syncRead(byte[] buffer, int timeout) {
        if (connection == null || inEndpoint == null) {
            return -1;
        }
        return connection.bulkTransfer(inEndpoint, buffer, buffer.length, timeout);
    }

    public void setBaudRate(int baudRate) {
        this.baudRate = baudRate;
        sendLineCoding();
    }

    public void setDataBits(int dataBits) {
        this.dataBits = dataBits;
        sendLineCoding();
    }

    public void setStopBits(int stopBits) {
        this.stopBits = stopBits;
        sendLineCoding();
    }

    public void setParity(int parity) {
        this.parity = parity;
        sendLineCoding();
    }

    public void setFlowControl(int flowControl) {
        // The value is only stored and no request goes to the device, so the adapter keeps
        // whatever flow control it already had.
        this.flowControl = flowControl;
    }

    public void getCTS(UsbCTSCallback callback) {
        this.ctsCallback = callback;
    }

    public void getDSR(UsbDSRCallback callback) {
        this.dsrCallback = callback;
    }

    /** CDC SET_LINE_CODING: baud rate (4 bytes, little endian), stop bits, parity, data bits. */
    protected void sendLineCoding() {
        if (connection == null || dataInterface == null) {
            return;
        }
        byte[] coding = {
                (byte) baudRate, (byte) (baudRate >> 8), (byte) (baudRate >> 16), (byte) (baudRate >> 24),
                (byte) (stopBits == STOP_BITS_1 ? 0 : stopBits), (byte) parity, (byte) dataBits};
        connection.controlTransfer(0x21, 0x20, 0, dataInterface.getId(), coding, coding.length, 0);
    }
}
