/*
 * Rebuilds a Scope from a SafeParcel-encoded Parcel: it validates the object header to get the end
 * position, then reads field headers until it reaches that position, keeping field 2 as the scope
 * text and skipping unknown ids. Finally it checks that reading stopped exactly at the end.
 */
package app.status;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.api.Scope;
import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;

public final class ScopeCreator implements Parcelable.Creator {

    @Override
    public final Object createFromParcel(Parcel parcel) {
        int end = SafeParcelReader.validateObjectHeader(parcel);
        int i = 0;
        String scopeText = null;
        while (parcel.dataPosition() < end) {
            int readInt = parcel.readInt();
            // Casting the header to char keeps its low 16 bits, which hold the field id.
            switch ((char) readInt) {
                case 1:
                    i = SafeParcelReader.readInt(parcel, readInt);
                    break;
                case 2:
                    scopeText = SafeParcelReader.createString(parcel, readInt);
                    break;
                default:
                    SafeParcelReader.skipUnknownField(parcel, readInt);
            }
        }
        SafeParcelReader.ensureAtEnd(parcel, end);
        // Scope(int, String) is not public in play-services-basement 18; the public constructor
        // sets the version code itself.
        return new Scope(scopeText);
    }

    @Override
    public final Object[] newArray(int i) {
        // The array's elements start out null.
        return new Scope[i];
    }

}
