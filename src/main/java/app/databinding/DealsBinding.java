/*
 * Abstract base for a deals layout that keeps a LinearLayout, ten TextViews and two RecyclerViews
 * as public final fields, so subclasses and callers can reach them without further lookups.
 */
package app.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public abstract class DealsBinding extends ViewDataBinding {

    public final LinearLayout linearLayout;
    public final TextView textView1;
    public final TextView textView10;
    public final TextView textView2;
    public final TextView textView3;
    public final TextView textView4;
    public final TextView textView5;
    public final TextView textView6;
    public final TextView textView7;
    public final TextView textView8;
    public final TextView textView9;
    public final RecyclerView recyclerView1;
    public final RecyclerView recyclerView2;

    /**
     * Arguments map to fields by name, not by position. textView2 through textView9 follow the two
     * RecyclerViews in the parameter list, and textView10 comes last, after otherTextView. A
     * subclass must pass views in exactly this parameter order. Otherwise a field points at the
     * wrong view, even though every argument has the right type.
     */
    public DealsBinding(Object bindingComponent, View root, int localFieldCount, LinearLayout linearLayout, NestedScrollView mainLayout, TextView textView1, LinearLayout linearLayout2, RecyclerView recyclerView1, RecyclerView recyclerView2, TextView textView2, TextView textView3, TextView textView4, TextView textView5, TextView textView6, TextView textView7, TextView textView8, TextView textView9, TextView otherTextView, TextView textView10) {
        super(bindingComponent, root, localFieldCount);
        this.linearLayout = linearLayout;
        this.textView1 = textView1;
        this.recyclerView1 = recyclerView1;
        this.recyclerView2 = recyclerView2;
        this.textView2 = textView2;
        this.textView3 = textView3;
        this.textView4 = textView4;
        this.textView5 = textView5;
        this.textView6 = textView6;
        this.textView7 = textView7;
        this.textView8 = textView8;
        this.textView9 = textView9;
        this.textView10 = textView10;
    }

};
