package androidx.databinding;

/**
 * What the data-binding compiler generates for an app with no instance binding adapters: an empty
 * component interface. The app's bindings take it as their component type.
 */
public interface DataBindingComponent {
}
