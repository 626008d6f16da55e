/*
 * A concrete selectable group that sets flags directly by index and provides the CREATOR that
 * Android uses to rebuild it from a Parcel. Parceling adds nothing beyond the parent's fields. A
 * group written by writeToParcel is therefore read back by the Parcel constructor with the same
 * selection array.
 */
package app.selection;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

// A simple selectable group, implements methods from SelectableGroup.
public class SimpleSelectableGroup extends SelectableGroup {

    public SimpleSelectableGroup(String grouName, List children) {
        super(grouName, children);
    }

    // Convert to a parcelable
    @Override
    public int describeContents() {
        // 0 declares no special contents such as file descriptors.
        return 0;
    }
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
    }

    // Parcel constructor
    public SimpleSelectableGroup(Parcel in) {
        super(in);
    }

    // For making a child selected or unselected
    @Override
    public void setChildSelected(int childPosition, boolean isSelected) {
        // Stores isSelected at that index. A group of 3 children accepts positions 0 to 2, and any
        // other position throws ArrayIndexOutOfBoundsException.
        if (isSelected) {
            selectedChildren[childPosition] = true;
        } else {
            selectedChildren[childPosition] = false;
        }
    }


    // Converting to a parcelable
    public static final Parcelable.Creator<SimpleSelectableGroup> CREATOR =
            new Parcelable.Creator<SimpleSelectableGroup>() {

                @Override
                public SimpleSelectableGroup createFromParcel(Parcel source) {
                    // Delegates to the Parcel constructor, which reads the parent's fields and
                    // then the flags.
                    return new SimpleSelectableGroup(source);
                }

                @Override
                public SimpleSelectableGroup[] newArray(int size) {
                    // Returns an array of the requested size with every slot null.
                    return new SimpleSelectableGroup[size];
                }
            };

}
