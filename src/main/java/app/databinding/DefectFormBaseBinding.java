/*
 * Base holder for a defect-entry form's views. A subclass locates the views and calls the
 * constructor, which first initialises ViewDataBinding with the binding component, root view and
 * observable-field count, then stores each view in a public final field. The fields are assigned
 * once, so callers can read them directly after construction.
 */
package app.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.weiwangcn.betterspinner.library.BetterSpinner;

public abstract class DefectFormBaseBinding extends ViewDataBinding {

    /**
     * Each field holds whatever the subclass passed in. A null argument leaves the field null for
     * every later reader.
     */
    public final LinearLayout cameraLayout;
    public final AppCompatEditText etDescription;
    public final LinearLayout galleryLayout;
    public final RecyclerView recyclerViewImage;
    public final BetterSpinner spinnerCategory;
    public final BetterSpinner spinnerDescription;
    public final LinearLayout rootLayout;
    public final TextView tvRemove;
    public final TextView tvTitleDefect;
    public final LinearLayout uploadImageLayout;

    public DefectFormBaseBinding(Object _bindingComponent, View _root, int _localFieldCount
        , LinearLayout cameraLayout
        , LinearLayout descriptionLayout
        , AppCompatEditText etDescription
        , LinearLayout galleryLayout
        , RecyclerView recyclerViewImage
        , BetterSpinner spinnerCategory
        , BetterSpinner spinnerDescription
        , LinearLayout rootLayout
        , TextView tvRemove
        , TextView tvTitleDefect
        , LinearLayout uploadImageLayout
    ) {
        // The ViewDataBinding constructor must run before any field is assigned, as Java requires
        // of a super call.
        super(_bindingComponent, _root, _localFieldCount);
        this.cameraLayout = cameraLayout;
        this.etDescription = etDescription;
        this.galleryLayout = galleryLayout;
        this.recyclerViewImage = recyclerViewImage;
        this.spinnerCategory = spinnerCategory;
        this.spinnerDescription = spinnerDescription;
        this.rootLayout = rootLayout;
        this.tvRemove = tvRemove;
        this.tvTitleDefect = tvTitleDefect;
        this.uploadImageLayout = uploadImageLayout;
    }

}
