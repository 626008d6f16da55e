/*
 * Configures a BeaconParser with one of two layouts chosen by a variant number and, for variant 0,
 * enriches parsed beacons into ExtendedBeacon objects. Variant 1 selects the layout with a
 * trailing data field; every other variant uses the layout under the "ubeacon" identifier. Parsing
 * for variant 0 reads the version, battery level and status bits from fixed positions in the raw
 * record and packs bits of the major and minor; other variants return a plain AltBeacon.
 */
package beacon;

import android.bluetooth.BluetoothDevice;

import org.altbeacon.beacon.BeaconParser;

import org.altbeacon.beacon.AltBeacon;
import org.altbeacon.beacon.Beacon;

public class UbeaconParser extends BeaconParser {

    public final int variant;

    public UbeaconParser(int variant) {
        this.variant = variant;
        int[] codes;
        String str;
        switch (variant) {
            default:
                // These manufacturer codes go to hardware-assisted scan filtering; the layout
                // matches bytes 2–3 and reads a 16-byte identifier, two 2-byte identifiers and a
                // power byte.
                codes = new int[]{280, 76};
                setHardwareAssistManufacturerCodes(codes);
                str = "m:2-3=0215,i:4-19,i:20-21,i:22-23,p:24-24";
                setBeaconLayout(str);
                str =  "ubeacon";
                mIdentifier = str;
                break;

            case 1:
                codes = new int[]{280};
                setHardwareAssistManufacturerCodes(codes);
                // Same identifiers as the default layout, plus one data byte at offset 25.
                str = "m:2-3=beac,i:4-19,i:20-21,i:22-23,p:24-24,d:25-25";
                setBeaconLayout(str);
                str = "altbeacon";
                mIdentifier = str;
                break;
        }

    }

    @Override
    public Beacon fromScanData(byte[] scanRecord, int startByte, BluetoothDevice device, long distance) {

        switch (variant) {
            default:
                return fromScanData(scanRecord, startByte, device, distance, new AltBeacon.Builder().build());
            case 0:
                ExtendedBeacon eBeacon = null;
                // The whole record as a hex string, two characters per byte, used to locate the
                // service marker.
                String sanitizedHex = BeaconParser.bytesToHex(scanRecord);
                eBeacon = (ExtendedBeacon) fromScanData(scanRecord, startByte, device, distance, new ExtendedBeacon
                        (new BufferedBeacon(null, null, 3), 0, null, 0, false, false, 0));
                if (eBeacon != null) {
                    int serviceIndex = sanitizedHex.indexOf("0a18");
                    // The marker counts only at hex index 104 (byte 52); the version is then hex
                    // characters 110–111, that is byte 55, so "03" there gives version 3.
                    if (serviceIndex == 104 && sanitizedHex.length() >= serviceIndex + 8) {
                        final int parsedVersion = Integer.parseInt(sanitizedHex.substring(serviceIndex + 6, serviceIndex + 8), 16);

                        // A zero version leaves the default of 0 unchanged.
                        if (parsedVersion > 0) {
                            eBeacon.version = parsedVersion;
                        }
                    }
                    // The record must have at least 57 bytes before byte 56 is read; byte 54 is
                    // the battery level as an unsigned value from 0 to 255.
                    if (scanRecord.length > 56) {
                        eBeacon.batteryLevel = scanRecord[54] & 255;
                        // In byte 56, bit value 8 marks the beacon active and bit value 16 marks a
                        // button.
                        eBeacon.isActive = (scanRecord[56] & 8) == 8;
                        eBeacon.hasButton = (scanRecord[56] & 16) == 16;
                    }
                    eBeacon.rawData = scanRecord;
                    // Low byte of the major becomes the high byte and high byte of the minor the
                    // low byte; major 0x1234 and minor 0x5678 give 0x3456.
                    eBeacon.packedIds = (eBeacon.getMajor() & 0xff) << 8 | (eBeacon.getMinor() & 0xff00) >> 8;
                }
                return eBeacon;
        }
    }
}
