package androidx.databinding;

/**
 * The app's binding component (normally generated into the app). No binding adapter of this app
 * needs an instance, so it declares no getter.
 */
public interface DataBindingComponent {
}
