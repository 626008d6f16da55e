package app.group;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;
import java.util.List;

/**
 * A titled group of child items shown by the expandable lists (filters, circulars); parcelled as
 * its title followed by its items.
 */
public abstract class ChildItemGroup implements Parcelable {

    private final String title;

    private final List items;

    public ChildItemGroup(String title, List items) {
        this.title = title;
        this.items = items;
    }

    protected ChildItemGroup(Parcel in) {
        title = in.readString();
        items = new ArrayList();
        in.readList(items, getClass().getClassLoader());
    }

    public String getTitle() {
        return title;
    }

    public List getItems() {
        return items;
    }

    public int getItemCount() {
        return items == null ? 0 : items.size();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(title);
        dest.writeList(items);
    }

    @Override
    public int describeContents() {
        return 0;
    }
}
