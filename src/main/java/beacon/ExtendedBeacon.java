/*
 * Adds protocol data to a buffered beacon: firmware version, the raw scan record, packed major and
 * minor bits, button and activity flags and battery level. UbeaconParser fills these fields after
 * the base layout is parsed. Beacons compare and hash by Bluetooth address alone, which the
 * scanner's buffer relies on to replace a re-seen beacon. Parcelling writes the base beacon and
 * then each field, and the creator reads them back in the same order.
 */
package beacon;

import android.os.Parcel;
import android.os.Parcelable;

import org.altbeacon.beacon.Identifier;

import kotlin.jvm.internal.Intrinsics;

import java.util.Collection;

public class ExtendedBeacon extends BufferedBeacon{

    public final BufferedBeacon baseBeacon;
    public int version;
    public byte[] rawData;
    public int packedIds;
    public boolean hasButton;
    public boolean isActive;
    public int batteryLevel;

    public ExtendedBeacon(BufferedBeacon bufferedBeacon, int version, byte[] rawData, int packedIds, boolean hasButton, boolean isActive, int batteryLevel) {
         // Flag 2 stamps detectedAt with the construction time, so each new ExtendedBeacon counts
         // as just detected.
         super(bufferedBeacon, null, 2);

         this.baseBeacon = bufferedBeacon;
         this.version = version;
         this.rawData = rawData;
         this.packedIds = packedIds;
         this.hasButton = hasButton;
         this.isActive = isActive;
         this.batteryLevel = batteryLevel;
    }

    public ExtendedBeacon() {
        // The empty default object that the parser fills from scan data.
        this(new BufferedBeacon(null, null, 3), 0, null, 0, false, false, 0);
    }

    @Override
    public int describeContents() {

        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        // Field order here must match the argument order in ExtendedBeaconCreator; booleans are
        // written as 1 or 0.
        parcel.writeParcelable(baseBeacon, flags);
        parcel.writeInt(version);
        parcel.writeByteArray(rawData);
        parcel.writeInt(packedIds);
        parcel.writeInt(hasButton ? 1 : 0);
        parcel.writeInt(isActive ? 1 : 0);
        parcel.writeInt(batteryLevel);
    }

    public final void setMajor(int value) {
        // Identifier index 1 is the major; index 0 holds the 16-byte identifier of the layout.
        this.mIdentifiers.set(1, Identifier.fromInt(value));
    }

    public final void setMinor(int value) {
        this.mIdentifiers.set(2, Identifier.fromInt(value));
    }

    public final int getMajor() {
        Collection identifiers = this.getIdentifiers();
        // An empty identifier list yields 0 instead of reading index 1.
        return !identifiers.isEmpty() ? this.getIdentifier(1).toInt() : 0;
    }

    public final int getMinor() {
        Collection identifiers = this.getIdentifiers();
        return !identifiers.isEmpty() ? this.getIdentifier(2).toInt() : 0;
    }

    @Override
    public int hashCode() {
        // Only the Bluetooth address, the one field equals compares, so equal beacons hash alike.
        return this.mBluetoothAddress != null ? this.mBluetoothAddress.hashCode() : 0;
    }

    @Override
    public boolean equals( Object other) {
        if (!(other instanceof ExtendedBeacon)) {
            return false;
        }
        // The null-safe comparison treats two beacons that both have no address as equal.
        return Intrinsics.areEqual(this.mBluetoothAddress, ((ExtendedBeacon) other).mBluetoothAddress);
    }

    public static final class ExtendedBeaconCreator implements Parcelable.Creator<ExtendedBeacon> {
        @Override
        public ExtendedBeacon createFromParcel( Parcel in)
        {
            // Java evaluates arguments left to right, so the reads happen in the order
            // writeToParcel wrote the fields.
            ExtendedBeacon extendedBeacon=new ExtendedBeacon((BufferedBeacon)
                    in.readParcelable(ExtendedBeacon.class.getClassLoader()),
            in.readInt(),
            in.createByteArray(), in.readInt(),
            in.readInt()!=0,
           in.readInt()!=0,in.readInt());
            return extendedBeacon;
        }

        @Override
        public ExtendedBeacon[] newArray(int size) {
            return new ExtendedBeacon[size];
        }

    }

    public static final Parcelable.Creator<ExtendedBeacon> CREATOR = new ExtendedBeaconCreator();

}
