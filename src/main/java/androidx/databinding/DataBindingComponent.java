package androidx.databinding;

/**
 * The component interface the data-binding compiler writes per app: one getter for each class of
 * instance binding adapters. The app's layouts use no such adapters, so it has no members.
 */
public interface DataBindingComponent {
}
