package androidx.databinding;

/**
 * The app's binding component, as the data binding compiler writes it for an app that declares no
 * binding adapters.
 */
public interface DataBindingComponent {
}
