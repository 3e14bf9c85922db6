package androidx.databinding;

/**
 * The component type that ViewDataBinding and DataBindingUtil take. The binding compiler normally
 * writes this interface into the app, with one getter per class holding instance binding adapters.
 * The app declares no such adapters, so it has no members.
 */
public interface DataBindingComponent {
}
