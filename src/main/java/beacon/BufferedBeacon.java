/*
 * Extends the library's Beacon with the time it was detected and the Beacon it was copied from, so
 * scanned beacons can be aged out. A flag constructor can replace the beacon with an empty one or
 * stamp the current time. It is parcelled as the wrapped beacon followed by the date, and its
 * creator reads them back in that order.
 */
package beacon;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.Date;

import org.altbeacon.beacon.Beacon;

public class BufferedBeacon extends Beacon {
     public static final Parcelable.Creator<BufferedBeacon> CREATOR = new
             BufferedBeaconCreator();
    public final Beacon beacon;
    public Date detectedAt;

    public BufferedBeacon(Beacon beacon, Date detectedAt) {
        // The library's copy constructor copies the source beacon's identifiers and measurements
        // into this object.
        super(beacon);

        this.beacon = beacon;
        this.detectedAt = detectedAt;
    }

    // bit 1 of flags substitutes a fresh beacon, bit 2 stamps the current time
    public BufferedBeacon(Beacon beacon, Date date, int flags) {
        this((flags & 1) != 0 ? new Beacon.Builder().build() : beacon, (flags & 2) != 0 ? new Date() : null);
    }

    public BufferedBeacon() {
        // Flags 3 set both bits, giving an empty beacon detected now.
        this(null, null, 3);
    }

    @Override
    public  void writeToParcel( Parcel parcel, int flags) {
        // The write order, beacon then date, must match the read order in createFromParcel.
        parcel.writeParcelable(beacon, flags);
        parcel.writeSerializable(detectedAt);
    }


    public static final class BufferedBeaconCreator implements Parcelable.Creator<BufferedBeacon> {
        @Override
         public BufferedBeacon createFromParcel( Parcel in) {
            return
                    new BufferedBeacon((Beacon) in.readParcelable(BufferedBeacon.class.getClassLoader()),
                            (Date) in.readSerializable());
        }

        @Override
         public BufferedBeacon[] newArray(int size) {
            return new BufferedBeacon[size];
        }
    }

}
