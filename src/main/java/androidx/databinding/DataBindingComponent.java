package androidx.databinding;

/**
 * The data-binding compiler writes this interface for the app, with a getter for every
 * instance binding adapter the layouts use. The app's layouts use none, so it has no members.
 * The binding classes and DataBindingUtil take it as their component type.
 */
public interface DataBindingComponent {
}
