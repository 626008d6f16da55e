/*
 * Extends a named child group with one selection flag per child, kept in an array parallel to the
 * children list. The flags travel through a Parcel after the parent's fields. Subclasses decide
 * how setChildSelected changes them.
 */
package app.selection;

import android.os.Parcel;

import java.util.List;

public abstract class SelectableGroup extends app.group.ChildItemGroup {

    /**
     * Index i holds the flag for child i; the length is fixed when the group is built.
     */
    public boolean[] selectedChildren;

    public SelectableGroup(String grouName, List children) {
        super(grouName, children);

        selectedChildren = new boolean[children.size()];
        for (int i = 0;i < children.size();i++) {
            selectedChildren[i] = false;
        }
    }

    // Sets a child as selected or unselected.
    public abstract void setChildSelected(int childPosition, boolean isSelected);


    // Convert to a parcelable
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        // Written after the parent's data so the Parcel constructor can read it back in the same
        // order.
        dest.writeBooleanArray(selectedChildren);
    }
    // Parcel constructor
    public SelectableGroup(Parcel in) {
        super(in);
        // Must follow super(in) so the parent's fields are consumed before the flags.
        selectedChildren = in.createBooleanArray();
    }

    @Override
    public int describeContents() {
        return 0;
    }
}
