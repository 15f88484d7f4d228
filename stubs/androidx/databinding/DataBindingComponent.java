// Stand-in for the data-binding runtime (not served by any registry here), written from its callers.
package androidx.databinding;

/** Holder of binding adapters passed to the bindings; the app defines no adapter, so it is empty. */
public interface DataBindingComponent {
}
