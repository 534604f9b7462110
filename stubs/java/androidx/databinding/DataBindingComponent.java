// Stand-in for androidx.databinding:databinding-runtime (not served by the registry): the component
// interface the generated bindings pass around. No binding adapters exist in this app, so it is empty.
package androidx.databinding;

public interface DataBindingComponent {
}
