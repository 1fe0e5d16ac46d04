// Stand-in for the data binding runtime (androidx.databinding), which no served package provides.
package androidx.databinding;

/** Holds the binding adapters of instance form; the app declares none, so it stays empty. */
public interface DataBindingComponent {
}
