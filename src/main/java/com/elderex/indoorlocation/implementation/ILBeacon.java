/*
 * A beacon entry that combines the major and minor numbers and site positions read from JSON with
 * an optional live scan result. The device, distance and signal-strength readings come from the
 * wrapped scanned beacon when one is attached, and fall back to fixed values otherwise. Identity
 * is the major and minor pair, used both by equals and by matches against a scanned beacon.
 */
package com.elderex.indoorlocation.implementation;

import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;

import com.bluelinelabs.logansquare.annotation.JsonField;
import com.bluelinelabs.logansquare.annotation.JsonObject;
import com.elderex.indoorlocation.ElderexCoordinates2D;
import com.elderex.indoorlocation.ElderexPoint;

import beacon.ExtendedBeacon;
import location.Beacon;

@JsonObject
public class ILBeacon implements Beacon {

    @JsonField
    public double calibration;
    @JsonField
    public int major;
    @JsonField
    public int minor;
    @JsonField
    public double xm;
    @JsonField
    public double ym;
    @JsonField
    public double zm;

    public ElderexPoint position;
    public ElderexCoordinates2D geoPosition;

    public double averageDistance = 0.0;

    @JsonField(name = "pos_x")
    public double posX;
    @JsonField(name = "pos_y")
    public double posY;

    @JsonField(name = "uwb")
    public boolean uwb;

    public ExtendedBeacon sourceBeacon;

    public String address;

    public boolean filtered = false;

    public ILBeacon() {

    }

    /**
     * Wraps a scanned beacon and copies its major and minor; the position fields are not filled
     * here.
     */
    public ILBeacon(ExtendedBeacon sourceBeacon) {
        this.major = sourceBeacon.getMajor();
        this.minor = sourceBeacon.getMinor();
        this.sourceBeacon = sourceBeacon;
    }

    /**
     * Both limits are strict; for example RSSI -70 with distance 5 passes, while RSSI -75 fails.
     * Without a source beacon, the fallback values 0 and -1 meet both limits.
     */
    public static boolean isReliable(ILBeacon beacon) {
        return beacon.getRssi() > -75.0 && beacon.getDistance() < 12.0;
    }

    @Override
    public BluetoothDevice getDevice() {

        if (sourceBeacon != null) {

            // Looks up the device by the scanned beacon's Bluetooth address through the default
            // adapter.
            return BluetoothAdapter.getDefaultAdapter().getRemoteDevice(sourceBeacon.getBluetoothAddress());
        } else return null;
    }

    @Override
    public double getDistance() {
        if (sourceBeacon != null) {
            return sourceBeacon.getDistance();
        }

        return -1;
    }

    @Override
    public double getRssi() {
        if (sourceBeacon != null) {

            // The running average is returned when it differs from the latest raw reading; when
            // the two are equal, the raw value is returned.
            if (sourceBeacon.getRunningAverageRssi() != sourceBeacon.getRssi()) {

                return sourceBeacon.getRunningAverageRssi();
            } else {

                return sourceBeacon.getRssi();
            }
        } else {

            return 0;
        }
    }

    public boolean matches(ExtendedBeacon sourceBeacon) {
        return this.major == sourceBeacon.getMajor() && this.minor == sourceBeacon.getMinor();
    }

    @Override
    public boolean equals(Object obj) {
        if (obj == null) {
            return false;
        }
        if (this.getClass() != obj.getClass()) {
            return false;
        }
        final ILBeacon other = (ILBeacon) obj;

        // Equality uses only major and minor, so two entries with different positions but the same
        // pair are equal.
        return this.major == other.major && this.minor == other.minor;
    }
}
