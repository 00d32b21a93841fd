// Stand-in for the unserved androidx.databinding runtime: the component handed to bindings (no adapters here).
package androidx.databinding;

public interface DataBindingComponent {
}
