/*
 * Binds a settings and info panel onto SubmitStatusBaseBinding: thirteen view ids map to slots 1
 * to 13, and the private constructor passes each slot to a superclass parameter whose name does
 * not describe the view placed in it. The FrameLayout root in slot 0 only has its plain tag
 * cleared. As in the other bindings, mDirtyFlags tracks pending work: invalidateAll sets it to 1,
 * and executeBindings resets it to 0 without writing to any view.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingComponent;


public class SettingsInfoBinding extends SubmitStatusBaseBinding {
    /**
     * The slot values here must match the casts in the private constructor one for one; the
     * largest, 13, must stay below the array size 14.
     */
    public static final SparseIntArray sSettingsViewIds = new SparseIntArray();
    /**
     * Replaced by 1 when the constructor calls invalidateAll.
     */
    public long mDirtyFlags = -1L;

    // layout view ids and their positions in the bindings array
    static {
        sSettingsViewIds.put(com.jalletia.woodsquare.R.id.infoView, 1);
        sSettingsViewIds.put(com.jalletia.woodsquare.R.id.tvMeetingInfoTitle, 2);
        sSettingsViewIds.put(com.jalletia.woodsquare.R.id.tvMeetingInfoDivider, 3);
        sSettingsViewIds.put(com.jalletia.woodsquare.R.id.tvSeosID, 4);
        sSettingsViewIds.put(com.jalletia.woodsquare.R.id.tvAppInstallationDate, 5);
        sSettingsViewIds.put(com.jalletia.woodsquare.R.id.tvCardNumber, 6);
        sSettingsViewIds.put(com.jalletia.woodsquare.R.id.tvOrigoVersion, 7);
        sSettingsViewIds.put(com.jalletia.woodsquare.R.id.btn_advance_settings, 8);
        sSettingsViewIds.put(com.jalletia.woodsquare.R.id.btnClose, 9);
        sSettingsViewIds.put(com.jalletia.woodsquare.R.id.settingView, 10);
        sSettingsViewIds.put(com.jalletia.woodsquare.R.id.cbTwistAndGo, 11);
        sSettingsViewIds.put(com.jalletia.woodsquare.R.id.tvTitle, 12);
        sSettingsViewIds.put(com.jalletia.woodsquare.R.id.ivClose, 13);
    }

    public SettingsInfoBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // 14 is thirteen mapped ids plus slot 0 for the root.
        this(bindingComponent, root, mapBindings(bindingComponent,
        		root, 14, null, sSettingsViewIds));
        }
    private SettingsInfoBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The superclass names the fields, not these views: titleText receives
        // btn_advance_settings (slot 8), subtitleText btnClose (9), termsCheckBox cbTwistAndGo
        // (11), bottomLayout infoView (1), imageView ivClose (13) and signOffLayout settingView
        // (10). Slot 3 is cast to plain View, so any view class placed there passes.
        super(bindingComponent, root,0
                , (android.widget.TextView) bindings[8]
                , (android.widget.TextView) bindings[9]
                , (androidx.appcompat.widget.AppCompatCheckBox) bindings[11]
                , (android.widget.LinearLayout) bindings[1]
                , (android.widget.ImageView) bindings[13]
                , (android.widget.LinearLayout) bindings[10]
                , (android.widget.TextView) bindings[5]
                , (android.widget.TextView) bindings[6]
                , (android.view.View) bindings[3]
                , (android.widget.TextView) bindings[2]
                , (android.widget.TextView) bindings[7]
                , (android.widget.TextView) bindings[4]
                , (android.widget.TextView) bindings[12]
        );
        ((android.widget.FrameLayout) bindings[0]).setTag(null);
        // Makes this binding retrievable from the root view through the data-binding tag key.
        root.setTag(androidx.databinding.library.R.id.dataBinding, this);
        invalidateAll();
    }
    // clears the dirty flags
    @Override
    public void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // whether any bindings are still dirty
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    // marks all bindings dirty and requests a rebind
    @Override
    public void invalidateAll() {
        synchronized(this) {
            mDirtyFlags = 0x1l;
        }
        // The requested pass calls executeBindings, which only resets the flag.
        requestRebind();
    }
    

    /**
     * Any variableId yields true, and the value is not kept.
     */
    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        return variableSet;
    }

    /**
     * Returns false unconditionally; with localFieldCount 0 there is no observed field to react
     * to.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
