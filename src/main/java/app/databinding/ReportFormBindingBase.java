/*
 * Abstract base binding for a report form with category and description spinners, a description
 * field, image upload controls and action texts. Its constructor forwards setup to ViewDataBinding
 * and stores views as public final fields, which subclasses such as DefectReportBinding fill.
 */
package app.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.weiwangcn.betterspinner.library.BetterSpinner;

public abstract class ReportFormBindingBase extends ViewDataBinding {

    /**
     * Fourteen views arrive in a fixed order; DefectReportBinding supplies them from its slots,
     * e.g. cameraLayout from slot 12 and uploadLayout from slot 10. Two spinners and five
     * TextViews share types, so an order mistake compiles but binds the wrong view.
     */
    public ReportFormBindingBase(Object bindingComponent, View root, int localFieldCount,
            final LinearLayout cameraLayout, final LinearLayout descriptionLayout, final AppCompatEditText descriptionEdit,
            final LinearLayout galleryLayout, final RecyclerView imageRecyclerView, final BetterSpinner categorySpinner,
            final BetterSpinner descriptionSpinner, final LinearLayout stepLayout, final TextView deleteText,
            final TextView editText, final TextView removeText, final TextView statusText,
            final TextView titleText, final LinearLayout uploadLayout) {
        super(bindingComponent, root, localFieldCount);

        this.cameraLayout = cameraLayout;
        this.descriptionEdit = descriptionEdit;
        this.galleryLayout = galleryLayout;
        this.imageRecyclerView = imageRecyclerView;
        this.categorySpinner = categorySpinner;
        this.descriptionSpinner = descriptionSpinner;
        this.deleteText = deleteText;
        this.editText = editText;
        this.statusText = statusText;
        this.titleText = titleText;
        this.uploadLayout = uploadLayout;
    }

    public final LinearLayout cameraLayout;
    public final AppCompatEditText descriptionEdit;
    public final LinearLayout galleryLayout;
    public final RecyclerView imageRecyclerView;
    public final BetterSpinner categorySpinner;
    public final BetterSpinner descriptionSpinner;
    public final TextView deleteText;
    public final TextView editText;
    public final TextView statusText;
    public final TextView titleText;
    public final LinearLayout uploadLayout;

}
