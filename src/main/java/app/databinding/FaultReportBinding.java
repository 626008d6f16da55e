/*
 * Binding for a form screen: a scrolling area with an email field and a spinner, two text views,
 * and a second layout with a close text view, all under a RelativeLayout root. The public
 * constructor maps seven ids plus the root into an eight-slot array. The private one reorders the
 * slots into the superclass's parameter order and registers itself on the root. A lock-guarded
 * dirty flag tracks pending rebinds, and those rebinds write nothing to the views.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.textfield.TextInputEditText;
import com.weiwangcn.betterspinner.library.BetterSpinner;


public class FaultReportBinding extends FormSpinnerBinding
{

    public static final SparseIntArray VIEWIDS = new SparseIntArray();
    /**
     * Set to -1 at initialisation so hasPendingBindings reports true before the first
     * invalidateAll; executeBindings resets it to 0.
     */
    public long dirtyFlags = -1L;

    static
    {
        VIEWIDS.put(com.jalletia.woodsquare.R.id.createFaultReportLayout, 1);
        VIEWIDS.put(com.jalletia.woodsquare.R.id.etEmail, 2);
        VIEWIDS.put(com.jalletia.woodsquare.R.id.spinnerTicketType, 3);
        VIEWIDS.put(com.jalletia.woodsquare.R.id.tvValidDate, 4);
        VIEWIDS.put(com.jalletia.woodsquare.R.id.tvIssue, 5);
        VIEWIDS.put(com.jalletia.woodsquare.R.id.successfullySubmittedLayout, 6);
        VIEWIDS.put(com.jalletia.woodsquare.R.id.tvClose, 7);
    }

    public FaultReportBinding(DataBindingComponent bindingComponent, View root)
    {
        this(bindingComponent, root,
                ViewDataBinding.mapBindings(bindingComponent, root, 8, null, VIEWIDS));
    }

    private FaultReportBinding(DataBindingComponent bindingComponent, View root, Object[] objects)
    {

        // Arguments follow the superclass order, not slot order: slots 1, 2 and 3, then 6 and 7,
        // then 5 before 4. Swapping the two TextView slots would swap what the superclass fields
        // point to.
        super(bindingComponent,
                root,
                0,
                (NestedScrollView) objects[1],
                (TextInputEditText) objects[2],
                (BetterSpinner) objects[3],
                (RelativeLayout) objects[6],//Success layout
                (TextView) objects[7],//Close text view
                (TextView) objects[5],
                (TextView) objects[4]);


        // Main parent layout
        ((RelativeLayout) objects[0]).setTag(null);

        root.setTag(androidx.databinding.library.R.id.dataBinding, this);
        invalidateAll();
    }//Constructor

    @Override
    public boolean hasPendingBindings()
    {
        synchronized (this)
        {
            if (dirtyFlags != 0L)
                return true;
        }
        return false;
    }

    @Override
    public void invalidateAll()
    {
        synchronized (this)
        {
            dirtyFlags = 1L;
        }
        requestRebind();
    }

    @Override
    public void executeBindings()
    {
        synchronized (this)
        {
            dirtyFlags = 0L;
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
