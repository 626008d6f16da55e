/*
 * Abstract base for a contact-invite binding that keeps final references to two TextViews, a
 * ConstraintLayout, a RecyclerView and an empty-state TextView. Subclasses supply the views in
 * constructor order after ViewDataBinding gets the root and observable-field count.
 */
package app.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public abstract class InviteContactsBaseBinding extends ViewDataBinding {
  public InviteContactsBaseBinding(Object bindingComponent, View root, int localFieldCount,
      TextView titleText, TextView subtitleText, ConstraintLayout mainLayout,
      LinearLayout progressLayout, RecyclerView contactList, TextView emptyText) {
    super(bindingComponent, root, localFieldCount);
    this.titleText = titleText;
    this.subtitleText = subtitleText;
    this.mainLayout = mainLayout;
    this.contactList = contactList;
    this.emptyText = emptyText;
  }

  public final TextView titleText;

  public final TextView subtitleText;

  /**
   * A subclass may pass the layout root here, as InviteContactsBinding does with slot 0.
   */
  public final ConstraintLayout mainLayout;

  public final RecyclerView contactList;

  public final TextView emptyText;
}
