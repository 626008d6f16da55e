package app.status;

import android.app.PendingIntent;
import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.api.Status;
import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;

public final class StatusCreator implements Parcelable.Creator {

    @Override
    public final Object createFromParcel(Parcel parcel) {
        int end = SafeParcelReader.p(parcel);
        // Any field absent from the parcel leaves its default, 0 or null, in the new Status.
        int i = 0;
        int statusCode = 0;
        String message = null;
        PendingIntent pendingIntent = null;
        ConnectionResult connectionResult = null;
        while (parcel.dataPosition() < end) {
            int readInt = parcel.readInt();
            // The char cast keeps the low 16 bits as the field id, so 1000 still fits.
            switch ((char) readInt) {
                case 1:
                    statusCode = SafeParcelReader.l(parcel, readInt);
                    break;
                case 2:
                    message = SafeParcelReader.d(parcel, readInt);
                    break;
                case 3:
                    pendingIntent = SafeParcelReader.c(parcel, readInt, PendingIntent.CREATOR);
                    break;
                case 4:
                    connectionResult = SafeParcelReader.c(parcel, readInt, ConnectionResult.CREATOR);
                    break;
                // Field 1000 is read into i, which becomes the first constructor argument even
                // though its case comes last.
                case 1000:
                    i = SafeParcelReader.l(parcel, readInt);
                    break;
                default:
                    // Ids not listed above are passed here and stored nowhere.
                    SafeParcelReader.o(parcel, readInt);
            }
        }
        SafeParcelReader.h(parcel, end);
        // The argument order differs from the field ids: id 1000 goes first, then ids 1 to 4.
        return new Status(i, statusCode, message, pendingIntent, connectionResult);
    }

    @Override
    public final Object[] newArray(int i) {
        // The new array has length i, and every slot is null.
        return new Status[i];
    }
}
