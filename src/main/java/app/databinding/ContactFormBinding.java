/*
 * Declares a binding base that keeps public final references to the text fields, check box, image
 * views and layouts of one inflated view tree, so callers can reach each view directly without a
 * lookup. A concrete subclass finds the views and hands them to the constructor. The constructor
 * forwards the binding component, root and local field count to ViewDataBinding, then stores the
 * views. Because the fields are final, the references stay fixed for the life of the binding.
 */
package app.databinding;

import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.jalletia.woodsquare.customview.ClearableEditText;

public abstract class ContactFormBinding extends ViewDataBinding {
    public final TextView btnAddress;
    public final LinearLayout checkboxLayout;
    public final CheckBox checkbox;
    public final ClearableEditText etAddress;
    public final ClearableEditText etName;
    public final ClearableEditText etPhone;
    public final ClearableEditText etPostalCode;
    public final LinearLayout halfframe;
    public final ImageView imgAddContact1;
    public final ImageView imgAddContact2;
    public final TextView tvError;
    public final TextView tvFirstRow;

    /**
     * Views arrive in the order the subclass passes them. Several arguments share a type, such as
     * the four ClearableEditText and the two ImageView. Swapping two of them still compiles but
     * wires the wrong view into a field.
     */
    public ContactFormBinding(Object _bindingComponent, View _root, int _localFieldCount, TextView btnAddress, LinearLayout checkboxLayout, CheckBox checkbox, LinearLayout editContactLayout, ClearableEditText etAddress, ClearableEditText etName, ClearableEditText etPhone, ClearableEditText etPostalCode, LinearLayout halfframe, ImageView imgAddContact1, ImageView imgAddContact2, TextView tvError, TextView tvFirstRow) {
        super(_bindingComponent, _root, _localFieldCount);
        this.btnAddress = btnAddress;
        this.checkboxLayout = checkboxLayout;
        this.checkbox = checkbox;
        this.etAddress = etAddress;
        this.etName = etName;
        this.etPhone = etPhone;
        this.etPostalCode = etPostalCode;
        this.halfframe = halfframe;
        this.imgAddContact1 = imgAddContact1;
        this.imgAddContact2 = imgAddContact2;
        this.tvError = tvError;
        this.tvFirstRow = tvFirstRow;
    }
}
