/*
 * Abstract base whose single constructor forwards only the binding component, root view and local
 * field count to ViewDataBinding. It accepts thirteen views and an int so LoanBinding can pass its
 * mapped views, but no field holds them.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public abstract class LoanItemBaseBinding extends ViewDataBinding {
  public LoanItemBaseBinding(Object _bindingComponent, View _root, int _localFieldCount, CardView cardView,
      CardView cardView2, CardView cardView3, ImageView cardView4, LinearLayout cardView5, RecyclerView recyclerView,
      RelativeLayout successfullySubmittedLayout, TextView tvCardStatus, TextView tvCategoryTitle, TextView tvName,
      TextView tvReferenceNo, TextView tvReferenceNo2, TextView tvTextThank, int variant) {
    super(_bindingComponent, _root, _localFieldCount);
  }
}
